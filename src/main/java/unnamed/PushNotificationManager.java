/*
 * Singleton that turns push messages into custom-layout notifications. init() must run first with
 * a non-null Context. It stores the context, the system NotificationManager and one shared
 * builder, and on Android O and later creates a high-importance channel. show() parses the
 * message's extra JSON into a PushEntity, picks a layout by style, fills the icon and texts, and
 * sets text colors from the saved night-mode value. It then posts the notification under a counter
 * id. The builder and RemoteViews fields are reused, and each show() call overwrites them.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.pelvivel.jk.weabxzl.R;
import com.google.gson.Gson;
import com.module.main.weather.app.MainApp;
import com.module.main.weather.jpush.entity.PushEntity;
import com.module.main.weather.receiver.MsgNotificationClickReceiver;
import com.quatatec.pushservice.bean.PushMsg;

//推送信息的notification管理类
public class PushNotificationManager {
    /**
     * Starts at 6 and grows after each successful post, so every message gets its own notification
     * instead of replacing the last one.
     */
    public static int notificationId = 6;
    public static String notificationServiceName = Context.NOTIFICATION_SERVICE;

    /**
     * Incremented for each PendingIntent. With FLAG_UPDATE_CURRENT, reusing one code would
     * overwrite the push_msg extra of earlier notifications.
     */
    public int pendingIntentRequestCode = 6540;
    /**
     * notification的通道id
     */
    public String channelId = "6321";

    public static class InstanceHolder {
        /**
         * Created on first getInstance() through class initialization, which the JVM runs once.
         */
        public static PushNotificationManager instance = new PushNotificationManager();
    }

    public PushNotificationManager() {

    }

    public static PushNotificationManager getInstance() {
        return InstanceHolder.instance;
    }

    public Context context = null;
    public NotificationManager notificationManager = null;
    public NotificationCompat.Builder builder = null;
    public RemoteViews remoteViews = null;

    private boolean isUnavailable() {
        // Stays true until init() receives a non-null context.
        return notificationManager == null || builder == null;
    }

    public void init(Context context) {
        if (context == null) {
            return;
        }
        this.context = context;
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        builder = new NotificationCompat.Builder(context);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(channelId, "推送通知", NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.setLightColor(context.getColor(R.color.color_FFB000));
            notificationChannel.enableLights(true);
            notificationChannel.enableVibration(true);
            notificationChannel.setLockscreenVisibility(NotificationCompat.VISIBILITY_PRIVATE);
            notificationManager.createNotificationChannel(notificationChannel);
            // Posts on the channel just created; the same channelId is used in both places.
            builder.setChannelId(channelId);
        }
    }

    public void show(PushMsg msg, Bitmap bitmap) {
        if (isUnavailable()) {
            return;
        }
        // A message without extra JSON produces no notification.
        String extraMsg = msg.getExtraMsg();
        if (TextUtils.isEmpty(extraMsg)) {
            return;
        }
        Gson gson = new Gson();
        // Gson returns null for empty JSON input; malformed JSON throws out of show().
        PushEntity pushEntity = gson.fromJson(extraMsg, PushEntity.class);
        if (pushEntity == null) {
            return;
        }
        // Only style is checked here; canShow's fuller checks are not applied on this path.
        if (TextUtils.isEmpty(pushEntity.style)) {
            return;
        }
        // Order matters: setupNotification creates remoteViews, which update and applyTextColors
        // then fill.
        setupNotification(context, msg, pushEntity);
        update(pushEntity, msg, bitmap);
        applyTextColors();
        Notification notification = builder.build();
        try {
            notificationManager.notify(notificationId, notification);
            // Incremented only when notify does not throw.
            notificationId++;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //设置Notification
    private void setupNotification(Context context, PushMsg pushMsg, PushEntity msgData) {
        //点击之后的广播
        Intent notificationIntent = new Intent(context, MsgNotificationClickReceiver.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("push_msg", pushMsg);
        notificationIntent.putExtras(bundle);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, pendingIntentRequestCode++, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        try {
            // Style "2" maps to layout two, "3" to layout three, and anything else, including "1",
            // to layout one.
            if ("2".equals(msgData.style)) {
                remoteViews = new RemoteViews(context.getPackageName(), R.layout.msg_notification_view_style_two);
            } else if ("3".equals(msgData.style)) {
                remoteViews = new RemoteViews(context.getPackageName(), R.layout.msg_notification_view_style_three);
            } else {
                remoteViews = new RemoteViews(context.getPackageName(), R.layout.msg_notification_view_style_one);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        builder.setCustomContentView(remoteViews);
        builder.setContentIntent(pendingIntent);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            builder.setSmallIcon(R.mipmap.weather_app_logo_icon);
        }
        builder.setAutoCancel(true);
    }

    private void update(PushEntity pushEntity, PushMsg pushMsg, Bitmap bitmap) {
        remoteViews.setImageViewBitmap(R.id.msg_notify_icon, bitmap);
        // Style 3 gets only the bitmap; its title and description are left as the layout defines
        // them.
        if (!"3".equals(pushEntity.style)) {
            remoteViews.setTextViewText(R.id.msg_notify_title, pushEntity.title);
            remoteViews.setTextViewText(R.id.msg_notify_desc, pushEntity.desc);
        }
    }

    /**
     * 是否满足展示条件
     */
    public boolean canShow(PushEntity pushEntity) {
        // Any link style needs a URL: download_url when is_download, otherwise open_url.
        if (TextUtils.isEmpty(pushEntity.style)) {
            return false;
        }
        if (pushEntity.is_download && TextUtils.isEmpty(pushEntity.download_url)) {
            return false;
        }
        if (!pushEntity.is_download && TextUtils.isEmpty(pushEntity.open_url)) {
            return false;
        }
        // Styles 1 and 2 need title, desc and icon_url; style 3 needs pic_url, and any other style
        // fails. For example, style "3" with open_url and pic_url set passes.
        if ("1".equals(pushEntity.style) || "2".equals(pushEntity.style)) {
            if (TextUtils.isEmpty(pushEntity.title) || TextUtils.isEmpty(pushEntity.desc)
                    || TextUtils.isEmpty(pushEntity.icon_url)) {
                return false;
            }
        } else {
            // 只支持样式1、2、3
            if (!"3".equals(pushEntity.style) || TextUtils.isEmpty(pushEntity.pic_url)) {
                return false;
            }
        }
        return true;
    }

    public void cancelNotification() {
        if (isUnavailable()) {
            return;
        }
        try {
            // Targets the most recently posted id, since notificationId was already advanced past
            // it; failures are ignored.
            notificationManager.cancel(notificationId - 1);
        } catch (Exception e) {
        }
    }


    private void applyTextColors() {
        // The saved mode decides the colors. NIGHT_NO defers to NotificationColors, NIGHT_YES
        // always uses light text, and any other value uses dark text.
        int currentNightMode = PrefsHelper.getInt("UI_Mode", Configuration.UI_MODE_NIGHT_NO);
        boolean useLightText = false;
        if (Configuration.UI_MODE_NIGHT_NO == currentNightMode) {
            useLightText = NotificationColors.getInstance().isLightTheme();
        } else {
            if (Configuration.UI_MODE_NIGHT_YES == currentNightMode) {
                useLightText = true;//深色模式
            }
        }
        if (useLightText) {
            remoteViews.setTextColor(R.id.msg_notify_title, MainApp.getContext().getResources().getColor(R.color.color_ffffff));
            remoteViews.setTextColor(R.id.msg_notify_desc, MainApp.getContext().getResources().getColor(R.color.white_70));
        } else {
            remoteViews.setTextColor(R.id.msg_notify_title, MainApp.getContext().getResources().getColor(R.color.color_262626));
            remoteViews.setTextColor(R.id.msg_notify_desc, MainApp.getContext().getResources().getColor(R.color.color_666666));
        }
    }

}
