/*
 * Builds JSON payloads for the share page's close, back, share-click and list-slide events. Each
 * is tagged with the fixed id "share_page", with any caller value under its own key. Every method
 * wraps the building in try/catch and only prints failures, so callers never see them.
 */
package com.component.statistic;

import org.json.JSONObject;

/**
 * 分享页
 */
public class SharePageStatisticUtil {

    /**
     * 分享页统计页开启
     */
    public static void shareShowPageStart() {

    }

    /**
     * 分享页统计页关闭
     * @param source_page_id 上一个页面 ID
     */
    public static void shareShowPageEnd(String source_page_id) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("current_page_id", "share_page");
            jsonObject.put("source_page_id", source_page_id);

        } catch (Exception e) {
            e.printStackTrace();

        }
    }


    /***********     分享页页面按钮点击事件    **********/
    /**
     * 返回键点击
     *
     * @param from_source au：启动、to_home：回首页
     */
    public static void shareBack(String from_source) {

        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("current_page_id", "share_page");
            // The javadoc names au and to_home, but from_source is stored unchecked, and null
            // drops the key.
            jsonObject.put("from_source", from_source);

        } catch (Exception e) {
            e.printStackTrace();

        }

    }

    /**
     * 分享点击
     *
     * @param content_title APP / SYSTEM
     */
    public static void shareClick(String content_title) {

        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("current_page_id", "share_page");
            // The javadoc expects APP or SYSTEM, but any string is accepted; null leaves the key
            // out, so the payload then shows no title at all.
            jsonObject.put("content_title", content_title);

        } catch (Exception e) {
            e.printStackTrace();

        }
    }


    /**
     * 分享列表滑动
     */
    public static void shareSlide() {
        try {
            JSONObject jsonObject = new JSONObject();
            // Carries only the page tag, so separate slide events produce identical payloads.
            jsonObject.put("current_page_id", "share_page");

        } catch (Exception e) {
            e.printStackTrace();

        }
    }
}
