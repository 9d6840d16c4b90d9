// Stand-in for the JAd SDK's notification-channel helper (an ad service's SDK, not served by the
// registries here): the channel of a notification (id, name, sound, importance, group), made on
// Android 8 and later.
package cn.jiguang.ads.core;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

public final class NotificationChannelHelper {
    public static final String DEFAULT_CHANNEL = "JAd";

    private NotificationChannelHelper() {
    }

    public static void registerChannel(Context context, ChannelConfig config) {
        if (Build.VERSION.SDK_INT < 26) {
            return;
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null && manager.getNotificationChannel(config.channelId) == null) {
            int importance = config.priority > 0 ? NotificationManager.IMPORTANCE_HIGH : NotificationManager.IMPORTANCE_DEFAULT;
            manager.createNotificationChannel(new NotificationChannel(config.channelId,
                    TextUtils.isEmpty(config.name) ? config.channelId : config.name, importance));
        }
    }

    public static class ChannelConfig {
        public boolean enabled = true;
        public String channelId;
        public String name;
        public android.net.Uri sound;
        public int priority;
        public int defaults;
        public String group;

        public ChannelConfig(String channelId, String name, String sound, int priority, String group) {
            this.channelId = TextUtils.isEmpty(channelId) ? DEFAULT_CHANNEL : channelId;
            this.name = name;
            this.sound = TextUtils.isEmpty(sound) ? null : android.net.Uri.parse(sound);
            this.priority = priority;
            this.group = group;
        }
    }
}
