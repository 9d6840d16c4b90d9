// Stand-in for the JAd SDK's notification-icon helper (an ad service's SDK, not served by the
// registries here): the small icon of the SDK's notifications is the app's own icon.
package cn.jiguang.ads.core;

import android.content.Context;

public final class NotificationIconHelper {
    private NotificationIconHelper() {
    }

    public static int getSmallIcon(Context context) {
        int icon = context.getApplicationInfo().icon;
        return icon != 0 ? icon : android.R.drawable.stat_sys_download;
    }
}
