// Stand-in for the JAd SDK's notification-layout settings (an ad service's SDK, not served by the
// registries here). Layout settings come from the service's config, which is not rebuilt: the SDK's
// first layout set (version 0, style 0, no overrides), banner and large layouts allowed, feedback
// shown, no device black list, no grouping. It also keeps when ad notifications were shown, for
// the SDK's frequency limits (in the SDK's preferences).
package cn.jiguang.ads.core;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

public final class LayoutVersionProvider {
    private static final String PREFS = "cn.jiguang.ads.notify.frequency";

    private LayoutVersionProvider() {
    }

    public static int toPixels(Context context, float dp) {
        return PackageUtil.dpToPx(context, dp);
    }

    public static int getLayoutVersion(Context context) {
        return 0;
    }

    public static int getNotificationStyle() {
        return 0;
    }

    public static Map<String, Integer[]> getLayoutOverrides(int version) {
        return new HashMap<>();
    }

    public static boolean shouldGroupNotifications() {
        return false;
    }

    public static boolean isLargeLayoutSupported() {
        return true;
    }

    public static boolean isBannerSupported() {
        return true;
    }

    public static boolean isSubTitleEnabled() {
        return false;
    }

    public static boolean isFeedbackEnabled() {
        return true;
    }

    public static boolean isInBlackList() {
        return false;
    }

    /** Records one ad notification shown now (today's count and the last time). */
    public static void updateNotifyState(Context context) {
        SharedPreferences p = prefs(context);
        long now = System.currentTimeMillis();
        int count = DateUtils2.isSameDay(p.getLong("last", 0), now) ? p.getInt("count", 0) : 0;
        p.edit().putInt("count", count + 1).putLong("last", now).apply();
    }

    /** -1 when today's count reached limitCount, -2 when the last one is within limitInterval ms, else 1. */
    public static int checkFrequency(Context context, int limitCount, long limitInterval) {
        SharedPreferences p = prefs(context);
        long now = System.currentTimeMillis();
        long last = p.getLong("last", 0);
        int count = DateUtils2.isSameDay(last, now) ? p.getInt("count", 0) : 0;
        if (limitCount > 0 && count >= limitCount) {
            return -1;
        }
        if (limitInterval > 0 && last > 0 && now - last < limitInterval) {
            return -2;
        }
        return 1;
    }

    /**
     * 1 when an in-app message of that hash was shown within gapMillis, else 0. In-app messages are
     * shown (and recorded, key "inapp_HASH") by the push SDK's in-app part, which doesn't run here.
     */
    public static int checkInAppRecently(Context context, String hash, long gapMillis) {
        long last = prefs(context).getLong("inapp_" + hash, 0);
        return gapMillis > 0 && last > 0 && System.currentTimeMillis() - last < gapMillis ? 1 : 0;
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
