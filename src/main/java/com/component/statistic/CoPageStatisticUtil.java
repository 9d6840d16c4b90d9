/*
 * Builds JSON records for the carbon dioxide page: page end with its source page and back with its
 * source, both under current_page_id co_page. Page start has an empty body.
 */
package com.component.statistic;

import org.json.JSONObject;

public class CoPageStatisticUtil {

    public static void coShowPageStart() {
    }

    /**
     * 二氧化碳页_页面展示
     *
     * @param pageId 来源页面
     */
    public static void coShowPageEnd(String pageId) {
        // pageId is stored as source_page_id; a null value removes the key instead of storing
        // null.
        try {
            JSONObject jsonObj = new JSONObject();
            jsonObj.put("current_page_id", "co_page");
            jsonObj.put("source_page_id", pageId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 二氧化碳页_返回
     *
     * @param source 返回来源
     */
    public static void coBack(String source) {
        try {
            JSONObject jsonObj = new JSONObject();
            jsonObj.put("current_page_id", "co_page");
            jsonObj.put("from_source", source);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
