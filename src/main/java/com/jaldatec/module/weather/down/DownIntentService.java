/*
 * A background service that handles two kinds of request: downloading an APK and installing one.
 * Callers build an intent with startDownload, which copies the URL and optional name fields from a
 * DownloadConfig into extras. The service then reads those extras on its worker thread. A download
 * first checks the helper's state: a paused task only shows a toast, and a completed one goes
 * straight to install. Otherwise it starts the transfer and mirrors its progress in a
 * notification. When the transfer succeeds, it installs the file; when it fails, it shows a
 * failure notification.
 */
package com.jaldatec.module.weather.down;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.URLUtil;

import unnamed.ApkInstaller;
import unnamed.DownloadCallback;
import unnamed.DownloadConfig;
import unnamed.DownloadHelper3;
import unnamed.DownloadNotifier2;
import unnamed.ToastUtils2;

/**
 * As an IntentService, incoming intents are queued and handled one at a time on a single worker
 * thread, not on the main thread.
 */
public class DownIntentService extends IntentService {

    public static final String TAG = "DownIntentService";

    /**
     * No code compares against ACTION_INSTALL. Any action other than ACTION_DOWNLOAD, including a
     * null action, falls into the install branch.
     */
    public static final String ACTION_INSTALL = "ACTION_INSTALL";
    public static final String ACTION_DOWNLOAD = "ACTION_DOWNLOAD";

    public static final String EXTRA_URL = "EXTRA_URL";
    public static final String EXTRA_PATH = "EXTRA_PATH";
    public static final String EXTRA_FILE_NAME = "EXTRA_FILE_NAME";
    public static final String EXTRA_ICON_URL = "EXTRA_ICON_URL";

    public DownIntentService() {
        super("DownIntentService");
    }

    @Override
    public void onHandleIntent(Intent intent) {
        if (intent != null) {
            final String action = intent.getAction();
            if (ACTION_DOWNLOAD.equals(action)) {
                final String url = intent.getStringExtra(EXTRA_URL);
                final String fileName = intent.getStringExtra(EXTRA_FILE_NAME);
                final String iconUrl = intent.getStringExtra(EXTRA_ICON_URL);
                downloadFile(url, fileName, iconUrl);
            } else {
                final String path = intent.getStringExtra(EXTRA_PATH);
                if (!TextUtils.isEmpty(path)) {
                    install(DownIntentService.this,path);
                }
            }
        }
    }

    /**
     * This is a static entry that forwards to the private install method. The download callback
     * calls it with the service instance.
     */
    public static void installViaService(DownIntentService service, Context context, String path) {
        service.install(context,path);
    }

    private void install(Context context, String path) {
        // This repeats the empty-path guard from onHandleIntent, because the download paths also
        // reach install with the helper's file path.
        if (TextUtils.isEmpty(path)) {
            return;
        }
        Log.d(TAG, "开始安装。。。");
        ApkInstaller.getInstance().install(context, path);
    }

    private void downloadFile(final String url, String fileName, final String iconUrl) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (TextUtils.isEmpty(fileName)) {
            // When no name was supplied, a name is derived from the URL. The empty
            // content-disposition means only the URL and the APK MIME type inform the guess.
            fileName = URLUtil.guessFileName(url, "", "application/vnd.android.package-archive");
        }
        final DownloadHelper3 helper = new DownloadHelper3.DownloadHelperBuilder(this, url)
                .setFileName(fileName).build();
        // A paused task is treated as still in progress: the user gets a toast, and the method
        // returns without starting the download again.
        if (helper.isPaused()) {
            Log.d(TAG, "下载中。。。");
            showToast(DownIntentService.this, "正在下载" + fileName);
            return;
        }
        // A finished file is installed from the helper's stored path instead of being downloaded
        // again.
        if (helper.isCompleted()) {
            Log.d(TAG, "下载完成");
            install(getApplicationContext(), helper.getFilePath());
            return;
        }
        showToast(DownIntentService.this, fileName + "正在下载中");
        final DownloadNotifier2 notifier = new DownloadNotifier2.Builder(getApplication())
                .setFileName(fileName).build();
        // Each download takes a fresh notification id. All progress, completion and failure
        // updates for this task go to that one notification.
        final int notificationId = DownloadNotifier2.nextNotificationId();
        helper.start(new DownloadCallback() {
            @Override
            public void progress(long currentOffset, long totalLength) {
                Log.d(TAG, "progress， currentOffset=" + currentOffset + ", totalLength=" + totalLength);
                // The callback passes current before total, but updateProgress takes total first,
                // so the arguments are swapped here. Both longs are narrowed to int.
                notifier.updateProgress(notificationId, (int) totalLength, (int) currentOffset);
            }

            @Override
            public void onTaskEnd(boolean isSuccess) {
                Log.d(TAG, "taskEnd");
                // On success, installation is started first, and then the notification switches to
                // completed with the file path. On failure, the notification keeps the URL
                // instead.
                if (isSuccess) {
                    installViaService(DownIntentService.this,getApplicationContext(),helper.getFilePath());
                    notifier.showCompletedNotification(notificationId, helper.getFilePath());
                } else {
                    notifier.showFailedNotification(notificationId, url);
                }
            }

            @Override
            public void taskStart() {
                Log.d(TAG, "taskStart");
            }
        });
    }

    private void showToast(Context context, final String message) {
        // Toasts must be shown on the main thread
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                ToastUtils2.showShortToastCenter(message);
            }
        });
    }


    /**
     * Optional extras are added only when they are non-empty. The service then reads them as null,
     * which sends an empty file name down the guessFileName path.
     */
    public static void startDownload(DownloadConfig builder) {
        Intent intent = new Intent(builder.getContext(), DownIntentService.class);
        intent.setAction(DownIntentService.ACTION_DOWNLOAD);
        intent.putExtra(DownIntentService.EXTRA_URL, builder.getUrl());
        String fileName = builder.getFileName();
        if (!TextUtils.isEmpty(fileName)) {
            intent.putExtra(DownIntentService.EXTRA_FILE_NAME, fileName);
        }
        String iconUrl = builder.getIconUrl();
        if (!TextUtils.isEmpty(iconUrl)) {
            intent.putExtra(DownIntentService.EXTRA_ICON_URL, iconUrl);
        }

        // The service starts with the config's own context. The URL is always put, even if empty,
        // and downloadFile then drops an empty URL.
        builder.getContext().startService(intent);
    }

}
