/*
 * Builds JSON payloads for the PM10 page's close and back events, both under the fixed page id
 * "pm10_page". Exceptions while building are printed and dropped.
 */
package com.component.statistic;

import org.json.JSONObject;

/**
 * PM10页
 */
public class Pm10PageStatisticUtil {


    /**
     * PM10统计页开启
     */
    public static void pm10ShowPageStart() {

    }

    /**
     * PM10统计页关闭
     * @param source_page_id 上一个页面 ID
     */
    public static void pm10ShowPageEnd(String source_page_id) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("current_page_id", "pm10_page");
            jsonObject.put("source_page_id", source_page_id);

        } catch (Exception e) {
            e.printStackTrace();

        }
    }


    /***********     PM10页面按钮点击事件    **********/
    /**
     * 返回键点击
     *
     * @param from_source 回到首页传:to_home，电脑关机off_phone
     */
    public static void pm10Back(String from_source) {

        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("current_page_id", "pm10_page");
            // from_source is not checked against to_home or off_phone; whatever string arrives is
            // stored, and null removes the key.
            jsonObject.put("from_source", from_source);

        } catch (Exception e) {
            e.printStackTrace();

        }

    }
}
