// Stand-in for the JAd SDK's status reporter (an ad service's SDK, not served by the registries
// here): each load status (type, code, ad position) goes to the SDK's report queue as JSON, like
// its other reports.
package cn.jiguang.ads.core;

import android.content.Context;

import org.json.JSONObject;

public final class AdReportHelper {
    private AdReportHelper() {
    }

    public static void report(Context context, int type, int code, String adPosition) {
        try {
            JSONObject json = new JSONObject();
            json.put("type", type);
            json.put("code", code);
            json.put("ad_position", adPosition == null ? "" : adPosition);
            json.put("time", System.currentTimeMillis());
            AdReportHelper2.reportJson(context, json);
        } catch (Throwable ignored) {
        }
    }

    public static void reportStatus(Context context, int type, int code, String adPosition) {
        report(context, type, code, adPosition);
    }
}
