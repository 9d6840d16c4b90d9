/*
 * Builds JSON records for the city editing page: page end, a city list click with its title, and
 * back with its source, all under current_page_id editcity_page. Failures inside each try are
 * printed, not thrown.
 */
package com.component.statistic;

import org.json.JSONObject;

public class EditcityPageStatisticUtil {

    // 页面展示开始
    public static void editcityShowPageStart() {
    }

    /**
     * Unlike the page-end events in the other classes, this one takes no source page.
     */
    public static void editcityShowPageEnd() {
        try {
            JSONObject jsonObj = new JSONObject();
            jsonObj.put("current_page_id", "editcity_page");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 城市编辑页_城市列表
     *
     * @param content_title 点击内容标题
     */
    public static void editcityClick(String content_title) {
        try {
            JSONObject jsonObj = new JSONObject();
            jsonObj.put("current_page_id", "editcity_page");
            jsonObj.put("content_title", content_title);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores from_source under editcity_page; a null value removes the key.
     */
    public static void editcityBack(String from_source) {
        try {
            JSONObject jsonObj = new JSONObject();
            jsonObj.put("current_page_id", "editcity_page");
            jsonObj.put("from_source", from_source);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
