/*
 * Shows and removes the status-bar notification for a download entry. A shared instance builds a
 * custom RemoteViews layout through DownloadNotifyHelper and wraps it in a Notification suited to
 * the running API level. It attaches tap and dismiss intents and posts the notification under an
 * id derived from the entry's messageId. cancelNotification derives the id the same way, so it
 * removes the notification shown for that messageId, and showing the same entry again replaces it.
 * Unless asked to stay silent, each outcome of showNotification is reported through
 * AdReportHelper2 with its own code.
 */
package cn.jiguang.ads.core;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.widget.RemoteViews;

import cn.jiguang.ads.base.log.Logger;

import java.util.Locale;
import java.util.zip.Adler32;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 下载状态通知栏
 *
 */
public class DownloadNotification {
    public static volatile DownloadNotification instance;

    public static DownloadNotification getInstance() {
        if (instance == null) {
            synchronized (DownloadNotification.class) {
                if (instance == null) {
                    instance = new DownloadNotification();
                }
            }
        }
        return instance;
    }

    /**
     * Uses build() from API 16 and the older getNotification() below it; any failure yields null,
     * which showNotification treats as nothing to post.
     */
    @SuppressWarnings("deprecation")
    public static Notification buildNotification(Notification.Builder builder) {
        try {
            if (Build.VERSION.SDK_INT >= 16) {
                return builder.build();
            }
            return builder.getNotification();
        } catch (Throwable e) {
            Logger.ww("JDownloadNotification", "Build notification error:" + e.getMessage());
            return null;
        }
    }

    /**
     * 通知栏展示下载信息
     *
     * @param silently 是否不上报
     */
    public void showNotification(Context context, DownloadEntry entry, boolean silently) {
        try {
            int notificationId = getNotificationId(entry.messageId);
            // Large-icon info is built only when the entry has an app icon; otherwise null is
            // passed.
            Object obj = DownloadNotifyHelper.buildDownloadRemoteView(context, entry,
                    !TextUtils.isEmpty(entry.appIcon) ? NotifyAdHelper.buildLargeIconInfo(context, entry.appIcon, 300 * 1024) : null);
            if (obj instanceof RemoteViews) { // 使用自定义通知栏
                Notification notification = null;

                if (Build.VERSION.SDK_INT >= 11) {
                    Notification.Builder notificationBuilder = new Notification.Builder(context);

                    notificationBuilder
                            .setContentTitle(entry.appName)
                            .setTicker("")
                            .setDefaults(0)
                            .setVibrate(new long[]{0L})
                            .setSound(null);
                    if (Build.VERSION.SDK_INT >= 17) {
                        notificationBuilder.setShowWhen(true);
                    }
                    notificationBuilder.setContent((RemoteViews) obj);

                    // The display name depends on whether the default locale's language contains
                    // zh, and it takes effect only when the channel is first created.
                    String channelName = Locale.getDefault().getLanguage().contains("zh") ? "极光下载" : "JAdDownload";
                    if (Build.VERSION.SDK_INT >= 26) { // android 8.0
                        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                        // An existing channel is reused as is, so its name, sound and vibration
                        // settings are not changed after first creation.
                        NotificationChannel channel = nm != null ? nm.getNotificationChannel("junion_download_channel") : null;
                        if (channel == null) {
                            channel = new NotificationChannel("junion_download_channel", channelName, NotificationManager.IMPORTANCE_DEFAULT);
                            channel.enableVibration(false);
                            channel.setSound(null, null);
                            if (nm != null) {
                                nm.createNotificationChannel(channel);
                            }
                        }
                        notificationBuilder.setChannelId("junion_download_channel");
                    } else {
                        notificationBuilder.setPriority(Notification.PRIORITY_DEFAULT);
                    }

                    notificationBuilder.setSmallIcon(context.getApplicationInfo().icon);
                    notification = buildNotification(notificationBuilder);
                } else { // android 3.0 以下
                    notification = new Notification(NotificationIconHelper.getSmallIcon(context), "", System.currentTimeMillis());
                    notification.contentView = (RemoteViews) obj;
                }

                if (notification != null) {
                    // Assigning replaces any flags the builder set, leaving only FLAG_NO_CLEAR so
                    // a clear-all does not remove the notification.
                    notification.flags = Notification.FLAG_NO_CLEAR;
                    attachIntents(context, notification, entry);
                    NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                    nm.notify(notificationId, notification);
                }
                if (!silently) {
                    // 1485 means a notification was posted and 1259 that the builder returned
                    // null; a missing RemoteViews reports 1484, and a thrown error reports 1258
                    // with its message.
                    int reportCode = notification != null ? 1485 : 1259;
                    AdReportHelper2.reportRecord(context, new DownloadEvent().setInfo(entry.getBaseInfo()).setCode(reportCode));
                }
                return;
            } else {
                Logger.w("JDownloadNotification", "buildDiyRemoteView failed");
                if (!silently) {
                    AdReportHelper2.reportRecord(context, new DownloadEvent().setInfo(entry.getBaseInfo()).setCode(1484));
                }
            }
        } catch (Throwable e) {
            if (!silently) {
                try {
                    JSONObject extras = new JSONObject();
                    extras.put("install_errMsg", e.getMessage());
                    AdReportHelper2.reportRecord(context, new DownloadEvent().setInfo(entry.getBaseInfo()).setCode(1258).setExtras(extras));
                } catch (JSONException ignore) {}
            }
            Logger.w("JDownloadNotification", "showDownloadNotification failed, " + e.getMessage());
        }
    }

    /**
     * Both tap and dismiss open an activity, through intents built with codes -1201 and -1202. The
     * tap intent uses the current time as its request code plus FLAG_ONE_SHOT, so each posted
     * notification gets its own single-use PendingIntent. The dismiss intent always uses request
     * code 0 with FLAG_CANCEL_CURRENT, so a newer one replaces the previous one.
     */
    public final void attachIntents(Context context, Notification notification, DownloadEntry entry) {
        Intent intent = DownloadNotifyHelper.buildDownloadIntent(context, -1201, entry);
        notification.contentIntent = PendingIntent.getActivity(context, (int) System.currentTimeMillis(), intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);

        intent = DownloadNotifyHelper.buildDownloadIntent(context, -1202, entry);
        notification.deleteIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    /**
     * 生成通知栏ID
     */
    public final int getNotificationId(String messageId) {
        int notificationId;
        // Every empty id maps to notification id 0, so such entries share one notification.
        if (TextUtils.isEmpty(messageId)) {
            Logger.d("JDownloadNotification", "action:getNotificationID - empty messageId");
            return 0;
        }

        // Numeric ids are used as they are, e.g. "123" gives 123. Other text falls back to the
        // Adler32 checksum of its default-charset bytes, e.g. "abc" gives 38600999, and a negative
        // int result is made positive.
        try {
            notificationId = Integer.valueOf(messageId);
        } catch (Exception e) {
            Adler32 adler32 = new Adler32();
            adler32.update(messageId.getBytes());
            int temp = (int) adler32.getValue();
            notificationId = temp < 0 ? Math.abs(temp) : temp;
        }

        return notificationId;
    }

    /**
     * 取消通知栏展示
     */
    public void cancelNotification(Context context, DownloadEntry entry) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The id is recomputed rather than stored, so the same messageId used for showing must be
        // passed here.
        int nId = getNotificationId(entry.messageId);
        manager.cancel(nId);
        Logger.d("JDownloadNotification", "cancel notification, notifyId: " + nId);
    }
}
