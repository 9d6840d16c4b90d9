// Stand-in for the maker's "XN Plus" statistics SDK (an analytics service, not served by any registry):
// it records the events it is given, for nothing here to upload, and has no device ids.
package com.data.plus.statistic.plus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ProjectXNPlusAPI {
    private static final ProjectXNPlusAPI INSTANCE = new ProjectXNPlusAPI();
    private final List<String> events = Collections.synchronizedList(new ArrayList<>());
    private boolean started;

    public static ProjectXNPlusAPI getInstance() {
        return INSTANCE;
    }

    void start() {
        started = true;
    }

    /** The events recorded so far, as "type:code". */
    public List<String> getEvents() {
        return new ArrayList<>(events);
    }

    public String getOaid() {
        return "";
    }

    public String getCdid() {
        return "";
    }

    private void record(String type, String code) {
        events.add(type + ":" + code);
    }

    private void recordAd(String type, Map<String, Object> ad) {
        record(type, ad == null ? null : String.valueOf(ad.get("ad_id")));
    }

    public void onAdRequest(HashMap<String, Object> ad) {
        recordAd("ad_request", ad);
    }

    public void onAdRequestResult(HashMap<String, Object> ad) {
        recordAd("ad_request_result", ad);
    }

    public void onAdShow(HashMap<String, Object> ad) {
        recordAd("ad_show", ad);
    }

    public void onAdClick(HashMap<String, Object> ad) {
        recordAd("ad_click", ad);
    }

    public void onMonitorStart(String eventCode) {
        record("monitor_start", eventCode);
    }

    public void onMonitorEnd(String eventCode, HashMap<String, Object> property) {
        record("monitor_end", eventCode);
    }

    public void onViewPageStart(String pageId) {
        record("page_start", pageId);
    }

    public void onViewPageEnd(String pageId, String forePageId, Map<String, Object> property) {
        record("page_end", pageId);
    }

    public void onClick(String eventCode, HashMap<String, Object> events) {
        record("click", eventCode);
    }

    public void onShow(String eventCode, HashMap<String, Object> events) {
        record("show", eventCode);
    }

    public void onSlide(String eventCode, HashMap<String, Object> events) {
        record("slide", eventCode);
    }

    public void onCustom(String eventCode, HashMap<String, Object> events) {
        record("custom", eventCode);
    }

    public void onGrand(HashMap<String, Object> grant) {
        record("grand", grant.get("permission") + "=" + grant.get("permission_result"));
    }
}
