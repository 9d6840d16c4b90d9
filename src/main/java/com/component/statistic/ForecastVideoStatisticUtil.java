/*
 * Builds JSON records for the forecast video page: page end with its source page and play with its
 * type, under current_page_id forecast_video.
 */
package com.component.statistic;

import org.json.JSONObject;

public class ForecastVideoStatisticUtil {
    public static void videoShowPageStart() {
    }

    public static void videoShowPageEnd(String pageId) {
        try {
            JSONObject jsonObj = new JSONObject();
            jsonObj.put("current_page_id", "forecast_video");
            jsonObj.put("source_page_id", pageId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * play_type is stored as given; a null value removes the key.
     */
    public static void videoPlay(String play_type) {
        try {
            JSONObject jsonObj = new JSONObject();
            jsonObj.put("current_page_id", "forecast_video");
            jsonObj.put("play_type", play_type);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
