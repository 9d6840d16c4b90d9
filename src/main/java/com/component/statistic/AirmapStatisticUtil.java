/*
 * Builds JSON records for air quality map events: page end, click and back. Each record has
 * current_page_id fixed to airmap plus one caller value, and airmapShowPageStart has an empty
 * body.
 */
package com.component.statistic;

import org.json.JSONObject;

public class AirmapStatisticUtil {

    public static void airmapShowPageStart() {}

    /**
     * 空气质量地图—页面展示结束
     *
     * @param source_page_id 来源页面
     */
    public static void airmapShowPageEnd(String source_page_id) {
        // The try is needed because JSONObject.put declares the checked JSONException; failures
        // print a stack trace and are not rethrown. A null source_page_id removes the key instead
        // of storing null.
        try {
            JSONObject jsonObj = new JSONObject();
            jsonObj.put("current_page_id", "airmap");
            jsonObj.put("source_page_id", source_page_id);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 空气质量地图_点击
     *
     * @param content_title 点击内容标题
     */
    public static void airmapClick(String content_title) {
        try {
            JSONObject jsonObj = new JSONObject();
            jsonObj.put("current_page_id", "airmap");
            jsonObj.put("content_title", content_title);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 空气质量地图_返回
     *
     * @param from_source 返回来源
     */
    public static void arirmapBack(String from_source) {
        try {
            JSONObject jsonObj = new JSONObject();
            jsonObj.put("current_page_id", "airmap");
            jsonObj.put("from_source", from_source);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
