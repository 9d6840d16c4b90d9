/*
 * Shows and updates one system notification for a file download: progress while it runs, then a
 * tap-to-retry message on failure or a tap-to-install message on completion, each handing a
 * PendingIntent to DownIntentService. A Builder collects the context, url and file name; the
 * constructor copies them and at once sets up the notification manager, the shared
 * Notification.Builder and, on API 26 and up, the channel. Each later show or update call mutates
 * that one builder before posting it, and returns silently if the manager or builder is null.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.jaldatec.module.weather.down.DownIntentService;
import com.pelvivel.jk.weabxzl.R;

public class DownloadNotifier2 {

    public Context context;

    public String url;

    public String fileName;

    public int defaultNotificationId = 2345;

    /**
     * Shared by all instances: the first call to nextNotificationId returns 2000, the next 2001,
     * and the counter is never reset.
     */
    public static int notificationIdCounter = 2000;

    public static int nextNotificationId() {
        return notificationIdCounter++;
    }

    public void showFailedNotification(int notificationId, String url) {
        if (notificationBuilder == null) {
            return;
        }
        if (notificationManager == null) {
            return;
        }
        if (context == null) {
            return;
        }
        // The failed download's notification is removed, and the retry prompt is posted under a
        // fresh id instead of reusing that one.
        notificationManager.cancel(notificationId);

        //重新下载
        Intent intent = new Intent(context, DownIntentService.class);
        // The retry carries this notifier's own file name, while the url comes from the parameter
        // rather than the url field.
        intent.setAction("ACTION_DOWNLOAD");
        intent.putExtra("EXTRA_URL", url);
        intent.putExtra("EXTRA_FILE_NAME", fileName);
        // Intents that differ only in extras share one PendingIntent unless the request code
        // differs, so each failure uses its own notification id as the request code.
        int failedId = nextNotificationId();
        PendingIntent resultPending = PendingIntent.getService(context, failedId, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        notificationBuilder.setContentIntent(resultPending)
                .setContentText("下载失败， 请点击重试")
                .setOngoing(!NotificationHelper.isClearable()) //用户可清除
                .setAutoCancel(true);   //点击后消失
        notificationManager.notify(failedId, notificationBuilder.build());
    }

    public void showCompletedNotification(int notificationId, String fullName) {
        if (notificationBuilder == null) {
            return;
        }
        if (notificationManager == null) {
            return;
        }
        if (context == null) {
            return;
        }
        // Posts the builder in its current state first; the call below re-posts under the same id
        // with the install intent and text.
        notificationManager.notify(notificationId, notificationBuilder.build());

        //点击安装
        Intent intent = new Intent(context, DownIntentService.class);
        // No action is set here, so this PendingIntent stays distinct from the retry one. The
        // notification id is the request code, so each download keeps its own path.
        intent.putExtra("EXTRA_PATH", fullName);
        PendingIntent resultPending = PendingIntent.getService(context, notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        notificationBuilder.setContentIntent(resultPending)
                .setContentText("下载完成， 请点击安装")
                .setOngoing(!NotificationHelper.isClearable()) //用户可清除
                .setAutoCancel(true);   //点击后消失
        notificationManager.notify(notificationId, notificationBuilder.build());
    }

    public NotificationManager notificationManager = null;
    public Notification.Builder notificationBuilder = null;

    /**
     * Called from the constructor with the builder's context, which must be non-null because
     * getSystemService is called on it. The title reads the fileName field, so that field has to
     * be set before this runs; a null name shows as the text null.
     */
    public void initNotification(Context context) {
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationBuilder = new Notification.Builder(context);
        // Channels exist only from API 26, and a notification posted there without a channel id is
        // not shown; older versions use the priority set below instead.
        if (Build.VERSION.SDK_INT >= 26) {
            String channelId = "2000";
            String channelName = "下载进度";
            int importance = NotificationManager.IMPORTANCE_LOW;
            createNotificationChannel(context, notificationManager, channelId, channelName, importance);
            notificationBuilder.setChannelId(channelId);
        }
        notificationBuilder.setSmallIcon(R.mipmap.weather_app_logo_icon)
                .setContentTitle("正在下载" + fileName)
                .setPriority(Notification.PRIORITY_MAX)
                .setOngoing(!NotificationHelper.isClearable()) //用户可清除
                .setAutoCancel(false);
    }

    @TargetApi(Build.VERSION_CODES.O)
    private void createNotificationChannel(Context context, NotificationManager notificationManager, String channelId,
                                           String channelName, int importance) {
        // Once channel 2000 exists on a device, changing the importance, lights or vibration here
        // does not alter it.
        NotificationChannel channel = new NotificationChannel(channelId, channelName, importance);
        channel.setLightColor(context.getColor(R.color.color_FFB000));
        channel.enableLights(false);
        channel.enableVibration(false);
        channel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);

        notificationManager.createNotificationChannel(channel);
    }

    public void showNotification(int notificationId) {
        if (notificationBuilder == null) {
            return;
        }
        if (notificationManager == null) {
            return;
        }
        notificationManager.notify(notificationId, notificationBuilder.build());
    }

    public void updateProgress(int notificationId, int max, int progress) {
        if (notificationBuilder == null) {
            return;
        }
        if (notificationManager == null) {
            return;
        }

        // Determinate bar with progress out of max; the text shows both values through
        // FileSizeFormatter as progress/max. Each call rebuilds and re-posts the whole
        // notification.
        notificationBuilder.setProgress(max, progress, false)
                .setContentText(FileSizeFormatter.formatSize(progress) + "/" +
                        FileSizeFormatter.formatSize(max));
        notificationManager.notify(notificationId, notificationBuilder.build());
    }

    /**
     * Setup runs eagerly here, so constructing a notifier already reaches the notification service
     * and, on API 26 and up, creates the channel, even if nothing is ever shown.
     */
    public DownloadNotifier2(Builder builder) {
        this.context = builder.context;
        this.url = Builder.getUrl(builder);
        this.fileName = Builder.getFileName(builder);
        initNotification(this.context);
    }

    /**
     * Fluent holder for the constructor's inputs; url and fileName stay null unless their setters
     * are called, and each build call gives a fresh notifier.
     */
    public static class Builder {

        public String url;
        public String fileName;

        public final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public static String getUrl(Builder builder) {
            return builder.url;
        }

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        public static String getFileName(Builder builder) {
            return builder.fileName;
        }

        public Builder setFileName(String fileName) {
            this.fileName = fileName;
            return this;
        }

        public DownloadNotifier2 build() {
            return new DownloadNotifier2(this);
        }

    }


}
