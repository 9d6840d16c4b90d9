/*
 * Builds report URLs from monitor links and hands them to JMessenger as report messages;
 * onReportResponse takes such a bundle and requests the URL through HttpClient. reportAll passes
 * each MonitorLinkInfo to reportLink. Errors in either step are logged and not rethrown.
 */
package cn.jiguang.ads.core;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import cn.jiguang.ads.base.handler.JMessenger;
import cn.jiguang.ads.base.log.Logger;

import java.util.ArrayList;
import java.util.Iterator;

public class MonitorLinkReporter {

    /**
     * 上报全部link信息
     */
    public static void reportAll(Context context, ArrayList<MonitorLinkInfo> monitorLinkInfo) {
        // A null or empty list sends nothing; each entry gets a fresh MonitorEvent with only its
        // type and link set, so type 2 placeholders take the event's own values.
        if(monitorLinkInfo != null && !monitorLinkInfo.isEmpty()) {
            Iterator<MonitorLinkInfo> iterator = monitorLinkInfo.iterator();
            while(iterator.hasNext()) {
                MonitorLinkInfo linkInfo = iterator.next();
                reportLink(context, new MonitorEvent()
                        .setLinkType(linkInfo.getLinkType())
                        .setMonitorLink(linkInfo.getMonitorLink()));
            }
        }
    }

    /**
     * 通过消息队列上报url
     */
    public static void reportLink(Context context, MonitorEvent event) {
        try {
            //保存原始的上报url
            String link = event.getMonitorLink();

            int linkType = event.getLinkType();
            String reportLink = "";
            // Type 1 is sent unchanged; any type other than 1 or 2 leaves reportLink empty, so the
            // check below drops it.
            switch (linkType) {
                case 1:
                    reportLink = link;
                    break;
                case 2:
                    // __ACTION_ID__ is replaced only for a positive transfer type, e.g. 3 gives
                    // "3" while 0 leaves the placeholder in the URL.
                    reportLink = link.replace("__ACTION_ID__", event.getTransferType() > 0 ? "" + event.getTransferType() : "__ACTION_ID__")
                            .replace("__IMPRESSION_DURATION__", "" + event.getExposureDuration())
                            .replace("__DOWN_X__", "" + event.getTouchDownX())
                            .replace("__DOWN_Y__", "" + event.getTouchDownY())
                            .replace("__UP_X__", "" + event.getTouchUpX())
                            .replace("__UP_Y__", "" + event.getTouchUpY());
                    break;
            }
            Logger.d("JAdMonitorLinkReporter", "monitor link report, link: " + link + ", type: " + linkType + ", reportLink: " + reportLink);
            if(TextUtils.isEmpty(reportLink)) return;
            Bundle bundle = new Bundle();
            bundle.putString("monitor_link", reportLink);
            // The URL travels under the key monitor_link, the same key that onReportResponse
            // reads.
            JMessenger.getInstance().sendReportMessage(context, 0, 1107, bundle, new Object());

        } catch (Throwable e) {
            Logger.w("JAdMonitorLinkReporter", "report failed, error: " + e.getMessage());
        }

    }


    /**
     * 处理上报消息，请求监控链接
     */
    public static void onReportResponse(Context context, Bundle bundle, Object param) {
        try {
            String link = bundle.getString("monitor_link");
            // A bundle without monitor_link passes null to HttpClient; any exception is only
            // logged.
            String resp = HttpClient.request(link, 3, 3000L);
            Logger.d("JAdMonitorLinkReporter", "onReport response: " + resp);
        } catch (Throwable e) {
            Logger.w("JAdMonitorLinkReporter", "onReport failed, error: " + e.getMessage());
        }
    }
}
