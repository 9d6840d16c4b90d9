/*
 * Keeps one system notification for a file download up to date. The nested Builder collects the
 * context, URL and file name. The constructor copies them and calls init, which gets the
 * NotificationManager, creates a low-importance channel on Android O and later, and prepares a
 * single Notification.Builder titled with the file name. show, updateProgress,
 * showCompletedNotification and showFailedNotification all change that same builder and post it.
 * Because of this, settings made by one call, such as the progress bar, carry over into later
 * posts. Each of these methods returns silently if the builder or manager is missing.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.pelvivel.jk.weabxzl.R;
import com.jaldatec.module.weather.down.DownIntentService;

public class DownloadNotifier {

    public int notificationId = 2345;
    public NotificationManager notificationManager = null;
    public Notification.Builder builder = null;
    /**
     * Process-wide counter shared by every instance, read and advanced through nextId.
     */
    public static int nextNotificationId = 2000;
    public Context context;
    public String url;
    public String fileName;

    // 获取通知Id
    public static int nextId() {
        return nextNotificationId++; // 2000 2001 2002 ...
    }

    // 显示【下载失败】通知
    public void showFailedNotification(int notificationId, String link) {
        // The builder, manager and context are set only by the constructor's init, so these guards
        // return early if they are absent.
        if (builder == null)
            return;
        if (notificationManager == null)
            return;
        if (context == null)
            return;
        // 取消通知
        notificationManager.cancel(notificationId);

        // Tapping the failure notification starts DownIntentService with ACTION_DOWNLOAD, the link
        // passed in, and this notifier's stored file name.
        Intent intent = new Intent(context, DownIntentService.class);
        intent.setAction("ACTION_DOWNLOAD");
        intent.putExtra("EXTRA_URL", link);
        intent.putExtra("EXTRA_FILE_NAME", fileName);
        int flag = PendingIntent.FLAG_UPDATE_CURRENT;
        // The notification id serves as request code, so each failure notification keeps its
        // own PendingIntent and extras.
        int failedId = nextId();
        // With FLAG_UPDATE_CURRENT, an existing PendingIntent that has the same request code gets
        // its extras replaced. A fresh failedId avoids that.
        PendingIntent pendingIntent = PendingIntent.getService(context, failedId, intent, flag);

        builder.setContentIntent(pendingIntent)
                .setContentText("下载失败， 请点击重试")
                .setOngoing(!NotificationHelper.isClearable())
                .setAutoCancel(true);
        // The failure is posted under the new id, not the canceled one. For example, progress id
        // 2000 is canceled and the failure appears as 2001 if the counter stood there.
        notificationManager.notify(failedId, builder.build());
    }

    // 显示【下载完成】通知
    public void showCompletedNotification(int notificationId, String path) {
        if (builder == null)
            return;
        if (notificationManager == null)
            return;
        if (context == null)
            return;
        // Reposts the builder unchanged, with its last progress and text, before the completed
        // content is set.
        notificationManager.notify(notificationId, builder.build());

        Intent intent = new Intent(context, DownIntentService.class);
        // No action is set here; the service receives only EXTRA_PATH. The request code is the
        // notification's own id.
        intent.putExtra("EXTRA_PATH", path);
        int flag = PendingIntent.FLAG_UPDATE_CURRENT;
        PendingIntent pendingIntent = PendingIntent.getService(context, notificationId, intent, flag);

        builder.setContentIntent(pendingIntent)
                .setContentText("下载完成， 请点击安装")
                .setOngoing(!NotificationHelper.isClearable())
                .setAutoCancel(true);
        // The same id replaces the progress notification. The builder still carries the last
        // setProgress values, so the bar remains on the completed notification.
        notificationManager.notify(notificationId, builder.build());
    }

    public void init(Context context){
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        builder = new Notification.Builder(context);
        // Notification channels exist only from API 26. The builder is linked to channel "2000"
        // only on those versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelId = "2000";
            String channelName = "下载进度";
            NotificationChannel channel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_LOW);
            channel.setLightColor(context.getColor(R.color.color_FFB000));
            channel.enableLights(false);
            channel.enableVibration(false);
            channel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
            notificationManager.createNotificationChannel(channel);

            builder.setChannelId(channelId);
        }

        // When NotificationHelper.isClearable() is false, the notification is ongoing and cannot
        // be swiped away. PRIORITY_MAX affects only versions before O; from O on, the channel
        // importance applies instead.
        builder.setSmallIcon(R.mipmap.weather_app_logo_icon)
                .setContentTitle("正在下载" + fileName)
                .setPriority(Notification.PRIORITY_MAX)
                .setOngoing(!NotificationHelper.isClearable())
                .setAutoCancel(false);
    }

    // 显示通知
    public void show(int notificationId) {
        if (builder == null)
            return;
        if (notificationManager == null)
            return;
        notificationManager.notify(notificationId, builder.build());
    }

    // 更新通知
    public void updateProgress(int notificationId, int all, int cur) {
        if (builder == null)
            return;
        if (notificationManager == null)
            return;
        // setProgress takes the maximum first, then the current value. For example, all=2048 and
        // cur=1024 draws a half-filled bar, with text formatSize(1024) + "/" + formatSize(2048).
        builder.setProgress(all, cur, false)
                .setContentText(FileSizeFormatter.formatSize(cur) + "/" + FileSizeFormatter.formatSize(all));
        notificationManager.notify(notificationId, builder.build());
    }

    /**
     * Collects the constructor's inputs. Only the context is required when the Builder is created.
     */
    public static class Builder {

        public String url;
        public final Context context;
        public String fileName;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder setFileName(String fileName) {
            this.fileName = fileName;
            return this;
        }

        public DownloadNotifier build() {
            return new DownloadNotifier(this);
        }

        /**
         * Static accessors that the DownloadNotifier constructor uses to read the Builder's
         * fields.
         */
        public static String getUrl(Builder builder) {
            return builder.url;
        }

        public static String getFileName(Builder builder) {
            return builder.fileName;
        }
    }

    public DownloadNotifier(Builder builder) {
        super();
        context = builder.context;
        url = Builder.getUrl(builder);
        fileName = Builder.getFileName(builder);
        // init runs after fileName is copied, because the content title built in init uses it.
        init(context);
    }
}
