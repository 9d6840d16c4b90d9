/*
 * Builds one JSON payload for opening a push message, tagged with the fixed page id "push" plus
 * the caller's from_source. Build errors are printed, not thrown.
 */
package com.component.statistic;

import org.json.JSONObject;

/**
 * 推送
 */
public class PushStatisticUtil {


    /***********     推送按钮点击事件    **********/
    /**
     * 推送打开消息
     * @param from_source
     */
    public static void pushClick(String from_source) {

        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("current_page_id", "push");
            jsonObject.put("from_source", from_source);

        } catch (Exception e) {
            e.printStackTrace();

        }
    }
}
