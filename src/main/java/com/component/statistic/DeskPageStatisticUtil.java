/*
 * Builds JSON records for adding and clicking desktop widgets, both under current_page_id
 * desk_page with the widget title; failures print a stack trace.
 */
package com.component.statistic;

import org.json.JSONObject;

public class DeskPageStatisticUtil {

    /**
     * 桌面挂件添加
     *
     * @param content_title 挂件标题
     */
    public static void widgetsAdd(String content_title) {
        // Add and click build identical objects, so only the method called distinguishes them; a
        // null title drops the key.
        try {
            JSONObject jsonObj = new JSONObject();
            jsonObj.put("current_page_id", "desk_page");
            jsonObj.put("content_title", content_title);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 桌面挂件点击
     *
     * @param content_title 挂件标题
     */
    public static void widgetsClick(String content_title) {
        try {
            JSONObject jsonObj = new JSONObject();
            jsonObj.put("current_page_id", "desk_page");
            jsonObj.put("content_title", content_title);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
