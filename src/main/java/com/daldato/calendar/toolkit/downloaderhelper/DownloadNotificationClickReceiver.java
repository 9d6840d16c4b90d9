/*
 * Handles the broadcast raised when a download notification is clicked. sendClickNotification
 * packs a FileInfo into an explicit intent aimed at this receiver. For status 46, onReceive
 * reports the event and checks the file's MD5; on a match, it installs the APK and posts a success
 * event on the EventBus.
 */
package com.daldato.calendar.toolkit.downloaderhelper;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.daldato.calendar.toolkit.downloaderhelper.bean.FileInfo;
import com.daldato.calendar.toolkit.downloaderhelper.utils.ApkFileUtils;

import java.io.File;

import org.simple.eventbus.EventBus;

import unnamed.AnalyticsTracker;
import unnamed.CalendarLogger;
import unnamed.DownloadSuccessEvent;

/**
 * Description : 用于接收下载完成之后对下载文件的校验、安装等操作。
 */
public final class DownloadNotificationClickReceiver extends BroadcastReceiver {

    public static final String ACTION_CLICK_NOTIFICATION = "CALENDAR_SDK_CLICK_NOTIFICATION";

    public static void sendClickNotification(Context context, FileInfo fileInfo) {
        Intent intent = new Intent();
        intent.setAction(ACTION_CLICK_NOTIFICATION);
        // The action string doubles as the extra key, which onReceive uses to read the FileInfo
        // back.
        intent.putExtra(ACTION_CLICK_NOTIFICATION, fileInfo);
        // Setting the component makes the broadcast explicit, so it reaches this receiver class in
        // the app's own package.
        intent.setComponent(new ComponentName(context.getPackageName(), DownloadNotificationClickReceiver.class.getName()));
        context.sendBroadcast(intent);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (ACTION_CLICK_NOTIFICATION.equals(intent.getAction())) {
            FileInfo fileInfo = (FileInfo) intent.getSerializableExtra(ACTION_CLICK_NOTIFICATION);
            // A missing extra ends handling here; any status other than 46 is also ignored below.
            if (fileInfo == null) {
                return;
            }
            // 46: download finished
            if (fileInfo.getDownloadStatus() == 46) {
                CalendarLogger.error("下载完成，上报下载完成埋点");
                // Completion is reported before the MD5 check, so it is recorded even when the
                // file then fails verification and is not installed.
                AnalyticsTracker.reportEvent("下载完成", fileInfo.getVersionCode());
                File file = new File(fileInfo.getFilePath());
                if (ApkFileUtils.isFileMd5Equal(context, file, fileInfo.getmApkMd5())) {
                    ApkFileUtils.installApk(context, file);
                    EventBus.getDefault().post(new DownloadSuccessEvent());
                }
            }
        }
    }
}
