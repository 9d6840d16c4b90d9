/*
 * Static accessors over two SharedPreferences files, one for notify settings and one for native
 * settings. Each file is opened lazily through PreferenceUtils with the application context and
 * cached in a static field. Writes use apply, so the in-memory value changes at once and the disk
 * write is queued. Getters supply a default when a key has never been stored.
 */
package cn.jiguang.ads.core;

import android.content.Context;
import android.content.SharedPreferences;

import unnamed.PreferenceUtils;

public class SdkPrefs {

    public static SharedPreferences notifyPrefs;
    public static SharedPreferences nativePrefs;

    public static void setNotifyCancel(Context context, String value) {
        // The value is stored as given; the method does not parse or check it.
        getNotifyPrefs(context).edit().putString("notify_cancel", value).apply();
    }

    public static String getNotifyCancel(Context context) {
        return getNotifyPrefs(context).getString("notify_cancel", "");
    }

    public static void setNotifySchedule(Context context, String value) {
        getNotifyPrefs(context).edit().putString("notify_schedule", value).apply();
    }

    public static void setPushSspLastState(Context context, String value) {
        getNotifyPrefs(context).edit().putString("push_ssp_last_state", value).apply();
    }

    public static String getPushSspLastState(Context context) {
        // Defaults to "0,0" until a state has been stored.
        return getNotifyPrefs(context).getString("push_ssp_last_state", "0,0");
    }

    public static long getMinInterval(Context context) {
        // Defaults are 15000 for the minimum here and 120000 for the maximum below.
        return getNotifyPrefs(context).getLong("min_interval", 15000L);
    }

    public static long getMaxInterval(Context context) {
        return getNotifyPrefs(context).getLong("max_interval", 120000L);
    }

    public static long getConfigInterval(Context context) {
        // Both the config interval and the last config time default to 0 when not yet stored.
        return getNotifyPrefs(context).getLong("config_interval", 0L);
    }

    public static long getLastConfigTime(Context context) {
        return getNotifyPrefs(context).getLong("last_config_time", 0L);
    }

    public static void setConfigInterval(Context context, long value) {
        getNotifyPrefs(context).edit().putLong("config_interval", value).apply();
    }

    public static void setLastConfigTime(Context context, long value) {
        getNotifyPrefs(context).edit().putLong("last_config_time", value).apply();
    }

    public static void setMaxInterval(Context context, int interval) {
        // The int is widened and stored with putLong to match getMaxInterval's getLong; storing it
        // with putInt would make that read throw ClassCastException.
        getNotifyPrefs(context).edit().putLong("max_interval", interval).apply();
    }

    public static void setMinInterval(Context context, int interval) {
        // Stored as a long for the same reason as setMaxInterval.
        getNotifyPrefs(context).edit().putLong("min_interval", interval).apply();
    }

    public static boolean isCmd35Enabled(Context context) {
        // Both this flag and "enable" default to true, so features are on until explicitly
        // disabled.
        return getNotifyPrefs(context).getBoolean("cmd35_enable", true);
    }

    public static boolean isEnabled(Context context) {
        return getNotifyPrefs(context).getBoolean("enable", true);
    }

    public static void setCmd35Enabled(Context context, boolean isEnabled) {
        getNotifyPrefs(context).edit().putBoolean("cmd35_enable", isEnabled).apply();
    }

    public static void setEnabled(Context context, boolean isEnabled) {
        getNotifyPrefs(context).edit().putBoolean("enable", isEnabled).apply();
    }

    public static String getTopBannerState(Context context) {
        // This is the only getter reading the native file; it defaults to ",0".
        return getNativePrefs(context).getString("top_banner_state", ",0");
    }

    public static SharedPreferences getNotifyPrefs(Context context) {
        // Opened once and then reused, so later calls ignore the context argument.
        if (notifyPrefs == null) {
            notifyPrefs = PreferenceUtils.getSharedPreferences(context.getApplicationContext(), "cn.jiguang.ads.notify.prefs", Context.MODE_PRIVATE);
        }
        return notifyPrefs;
    }

    public static SharedPreferences getNativePrefs(Context context) {
        if (nativePrefs == null) {
            // Cached separately from notifyPrefs under its own file name.
            nativePrefs = PreferenceUtils.getSharedPreferences(context.getApplicationContext(), "cn.jiguang.ads.native.prefs", Context.MODE_PRIVATE);
        }
        return nativePrefs;
    }
}
