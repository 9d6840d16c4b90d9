/*
 * Builds ad event reports and hands them to JMessenger as a Bundle tagged with an int "type", with
 * the payload passed alongside. The tags are 0 to flush pending uploads, 1 for a DownloadEvent
 * record and 2 for a raw JSONObject. dispatch reads the same tag back and sends the payload to
 * both ReportSender and ReportUploader, so tag and payload type must match.
 */
package cn.jiguang.ads.core;

import android.content.Context;
import android.os.Bundle;

import cn.jiguang.ads.base.handler.JMessenger;

import org.json.JSONObject;

public class AdReportHelper2 {

    /**
     * Short form that uses appKey as the ad id, with an empty sequence and description and null
     * extras.
     */
    public static void reportEvent(Context context, String appKey, int event, int render) {
        reportEvent(context, appKey, event, "", render, "", null);
    }

    /**
     * 上报广告事件
     */
    public static void reportEvent(Context context, String adId, int event, String sequence, int render, String desc, JSONObject extra) {
        // Wraps the ad identity in a NativeAdInfo so the event carries it through reportRecord.
        NativeAdInfo baseInfo = new NativeAdInfo();
        baseInfo.setAdId(adId)
                .setSequence(sequence)
                .setRender(render);

        DownloadEvent e = new DownloadEvent();
        e.setInfo(baseInfo)
                .setCode(event)
                .setDesc(desc)
                .setExtras(extra);

        reportRecord(context, e);
    }

    public static void flushReports(Context context) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", 0);
        sendMessage(context, bundle, null);
    }

    public static void reportRecord(Context context, DownloadEvent record) {
        //小于等于0的无效
        if (record.getCode() <= 0) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putInt("type", 1);
        sendMessage(context, bundle, record);
    }

    public static void reportJson(Context context, JSONObject extra) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", 2);
        sendMessage(context, bundle, extra);
    }

    public static void sendMessage(Context context, Bundle bundle, Object extra) {
        JMessenger.getInstance().sendReportMessage(context, 0, 1106, bundle, extra);
    }

    public static void dispatch(Context context, Bundle bundle, Object extra) {
        // A bundle without "type" falls back to 0 and is handled as a flush, while unknown tags do
        // nothing.
        int type = bundle.getInt("type", 0);
        switch (type) {
            case 0:
                ReportUploader.getInstance().uploadPending(context);
                ReportUploader.getInstance().uploadRecords(context);
                break;
            case 1:
                // The casts assume the tag matched the payload; a tag 1 message carrying a
                // JSONObject would throw ClassCastException.
                ReportSender.getInstance().reportMessage(context, (DownloadEvent)extra);
                ReportUploader.getInstance().uploadEvent(context, (DownloadEvent)extra);
                break;
            case 2:
                ReportSender.getInstance().reportAdLoad(context, (JSONObject)extra);
                ReportUploader.getInstance().uploadJson(context, (JSONObject)extra);
                break;
        }

    }

}
