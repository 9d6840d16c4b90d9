/*
 * Runs one download per intent on the IntentService worker thread. onHandleIntent first posts a
 * foreground notification, then reads a DownLoadBean extra stored under the key
 * "DownloadIntentService". It checks that the bean, UpgradeConfig.context, the OSS file path and
 * the download type are all present, and passes path, size and type to OssManager. The shared
 * static flag UpgradeConfig.downloading is set before that call, so further intents do nothing
 * while it stays true.
 */
package com.common.upgrade.services;

import android.annotation.TargetApi;
import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationManagerCompat;

import com.common.upgrade.bean.DownLoadBean;
import com.common.upgrade.oss.OssManager;
import com.pelvivel.jk.weabxzl.R;

import unnamed.LogUtils;
import unnamed.UpgradeConfig;

/**
 * 静默下载
 */
public class SilentDownloadService extends IntentService {
    public Notification.Builder notificationBuilder = null;

    public NotificationManager notificationManager = null;

    public SilentDownloadService() {
        super("DownloadIntentService");
    }

    @TargetApi(26)
    private void showForegroundNotification() {
        // Both fields are reassigned on every call, so each handled intent gets a fresh manager
        // reference and builder.
        notificationManager = (NotificationManager) getBaseContext().getSystemService(NOTIFICATION_SERVICE);

        notificationBuilder = new Notification.Builder(getBaseContext());

        // Below API 26 no channel is created, nothing is posted and the service is not moved to
        // the foreground, although both fields are still assigned.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //创建NotificationChannel
            NotificationChannel mChannel = new NotificationChannel("download_apk", "通知",
                    NotificationManager.IMPORTANCE_HIGH);
            mChannel.enableLights(false);
            mChannel.enableVibration(false);
            mChannel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
            notificationManager.createNotificationChannel(mChannel);

            notificationBuilder.setChannelId("download_apk");

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                notificationBuilder.setSmallIcon(R.drawable.aipyou);
            }
            notificationBuilder.setAutoCancel(false);

            // notify and startForeground use the same id, 6666, so both calls address one
            // notification entry.
            NotificationManagerCompat.from(this).notify(6666, notificationBuilder.build());

            startForeground(6666, notificationBuilder.build());
        }
    }

    @Override
    public void onHandleIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        LogUtils.info("dkk", "==>> SilentDownloadService");
        // The notification is posted before the extras are checked, so it appears even when a
        // check below returns early.
        showForegroundNotification();

        DownLoadBean mBean = intent.getParcelableExtra("DownloadIntentService");
        if (mBean == null) {
            return;
        }

        if (UpgradeConfig.context == null) {
            return;
        }

        if (TextUtils.isEmpty(mBean.getOssFilePath())) {
            return;
        }

        if (TextUtils.isEmpty(mBean.getDownLoadType())) {
            return;
        }

        // The flag is only ever set to true in this class. Once it is true, every later intent
        // passes all the checks and then skips the download.
        if (!UpgradeConfig.downloading) {
            UpgradeConfig.downloading = true;
            OssManager.getInstance(UpgradeConfig.context).downLoad(mBean.getOssFilePath(),
                    mBean.getFileSize(), mBean.getDownLoadType());
        }

    }

}
