/*
 * Builds UpdateStatisticEvent objects from eight strings and serializes them to JSON with one
 * shared Gson instance.
 */
package com.component.statistic;

import com.google.gson.Gson;

/**
 * 更新提醒弹框
 */
public class UpdateStatisticUtils {
    /**
     * Gson instances are thread-safe, so this single shared copy serves every call.
     */
    public static Gson sGson = new Gson();

    /**
     * Copies each argument into the matching field. event_name and event_code stay null, so Gson's
     * default settings omit them from the JSON.
     */
    public static UpdateStatisticEvent getUpdateStatisticEvent(String current_page_id, String version_code, String alert_style, String download, String cycle, String ag_cycle, String update, String update_ts) {
        UpdateStatisticEvent updateStatisticEvent = new UpdateStatisticEvent();
        updateStatisticEvent.current_page_id = current_page_id;
        updateStatisticEvent.version_code = version_code;
        updateStatisticEvent.alert_style = alert_style;
        updateStatisticEvent.download = download;
        updateStatisticEvent.cycle = cycle;
        updateStatisticEvent.ag_cycle = ag_cycle;
        updateStatisticEvent.update = update;
        updateStatisticEvent.update_ts = update_ts;
        return updateStatisticEvent;
    }

    public static void updateShow(UpdateStatisticEvent updateStatisticEvent) {
        // A null event returns at once, before any serialization.
        if (updateStatisticEvent == null) {
            return;
        }
        try {
            sGson.toJson(updateStatisticEvent);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
