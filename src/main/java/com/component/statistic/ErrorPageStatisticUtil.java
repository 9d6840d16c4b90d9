/*
 * Builds JSON records for the error page. Page end and retry build theirs from two arguments,
 * while back serializes a ParameterDataBean with Gson and then adds current_page_id error_page.
 * Each method that builds a record catches and prints failures.
 */
package com.component.statistic;

import com.google.gson.Gson;

import org.json.JSONObject;

public class ErrorPageStatisticUtil {

    /**
     * Separate from AdStatisticUtil's bean of the same name; Gson writes these three fields by
     * name and omits any left null.
     */
    public static class ParameterDataBean {
        public String source_page_id;
        public String category;
        public String from_source;

        public ParameterDataBean(String source_page_id, String category, String from_source) {
            this.source_page_id = source_page_id;
            this.category = category;
            this.from_source = from_source;
        }
    }

    /**
     * 错误页面展示开始
     */
    public static void errorShowPageStart() {
    }

    /**
     * 错误页面展示结束
     *
     * @param source_page_id 来源页面
     * @param category       分类
     */
    public static void errorShowPageEnd(String source_page_id, String category) {
        // Page end and retry build the same two-value record, so only the method called separates
        // them.
        try {
            JSONObject jsonObj = new JSONObject();
            jsonObj.put("current_page_id", "error_page");
            jsonObj.put("source_page_id", source_page_id);
            jsonObj.put("category", category);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 错误页面点击重试
     *
     * @param source_page_id 来源页面
     * @param category       分类
     */
    public static void errorRetry(String source_page_id, String category) {
        try {
            JSONObject jsonObj = new JSONObject();
            jsonObj.put("current_page_id", "error_page");
            jsonObj.put("source_page_id", source_page_id);
            jsonObj.put("category", category);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 错误页面_返回
     *
     * @param parameterDataBean 事件参数
     */
    public static void errorBack(ParameterDataBean parameterDataBean) {
        // A null bean makes Gson emit "null", which the JSONObject constructor rejects, so the
        // catch prints the error and no record is built. current_page_id is added after parsing
        // because the bean has no such field.
        try {
            Gson gson = new Gson();
            String jsonStr = gson.toJson(parameterDataBean);
            JSONObject jsonObj = new JSONObject(jsonStr);
            jsonObj.put("current_page_id", "error_page");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
