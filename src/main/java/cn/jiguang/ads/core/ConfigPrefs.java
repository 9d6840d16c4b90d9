/*
 * Persists ad configuration values and render bookkeeping in one private SharedPreferences file.
 * Every getter and setter goes through getPrefs, which opens the file once from the application
 * context and caches it in a static field. Intervals and timestamps are stored as longs, render
 * counts as ints, and flags as booleans that default to true when absent. Per-key render counts
 * and times use the caller's key plus a fixed suffix, so the bulk clear methods can find them by
 * substring. Every write uses apply, so it is queued and not committed before the call returns.
 */
package cn.jiguang.ads.core;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

import unnamed.PreferenceUtils;

public class ConfigPrefs {

    /**
     * Cached preferences handle; null until the first getPrefs call, and public, so it can also be
     * reassigned from outside this class.
     */
    public static SharedPreferences prefs;


    public static void setConfigInterval(Context context, long interval) {
        getPrefs(context).edit().putLong("config_interval", interval).apply();
    }


    public static long getConfigInterval(Context context) {
        return getPrefs(context).getLong("config_interval", 0L);
    }


    public static void setLastConfigTime(Context context, long configTime) {
        getPrefs(context).edit().putLong("last_config_time", configTime).apply();
    }


    public static long getLastConfigTime(Context context) {
        return getPrefs(context).getLong("last_config_time", 0L);
    }

    public static void setData(Context context, long data) {
        getPrefs(context).edit().putLong("data", data).apply();
    }

    public static long getData(Context context) {
        return getPrefs(context).getLong("data", 0L);
    }

    /**
     * The int argument is widened and stored as a long, matching the getLong in getMaxInterval.
     */
    public static void setMaxInterval(Context context, int maxInterval) {
        getPrefs(context).edit().putLong("max_interval", maxInterval).apply();
    }

    public static long getMaxInterval(Context context) {
        SharedPreferences prefs = getPrefs(context);
        // Falls back to 120000 (1000 * 120) when nothing has been stored.
        return prefs.getLong("max_interval", 1000 * 120);
    }

    public static void setMinInterval(Context context, int minInterval) {
        getPrefs(context).edit().putLong("min_interval", minInterval).apply();
    }

    public static long getMinInterval(Context context) {
        // Falls back to 15000 (1000 * 15) when nothing has been stored.
        return getPrefs(context).getLong("min_interval", 1000 * 15);
    }

    /**
     * Opens the file lazily on first use. The application context is used so the cached handle
     * does not keep whichever activity context was passed in.
     */
    public static SharedPreferences getPrefs(Context context) {
        if (prefs == null) {
            prefs = PreferenceUtils.getSharedPreferences(context.getApplicationContext(), "cn.jiguang.ads.native.prefs", Context.MODE_PRIVATE);
        }
        return prefs;
    }

    public static boolean isEnabled(Context context) {
        return getPrefs(context).getBoolean("enable", true);
    }

    public static void setEnabled(Context context, boolean enable) {
        getPrefs(context).edit().putBoolean("enable", enable).apply();
    }

    public static int getRenderCount(Context context) {
        return getPrefs(context).getInt("render_count", 0);
    }

    /**
     * Reads the counter stored under key + "_render_count", so key "a" reads "a_render_count";
     * returns 0 when unset.
     */
    public static int getRenderCountFor(Context context, String key) {
        return getPrefs(context).getInt(key + "_render_count", 0);
    }

    public static long getRenderTime(Context context) {
        return getPrefs(context).getLong("render_time", 0L);
    }

    public static long getRenderTimeFor(Context context, String key) {
        return getPrefs(context).getLong(key + "_render_time", 0L);
    }

    public static boolean isCmd35Enabled(Context context) {
        return getPrefs(context).getBoolean("cmd35_enable", true);
    }

    public static void setCmd35Enabled(Context context, boolean enable) {
        getPrefs(context).edit().putBoolean("cmd35_enable", enable).apply();
    }

    public static void setRenderCount(Context context, int count) {
        getPrefs(context).edit().putInt("render_count", count).apply();
    }

    public static void setRenderCountFor(Context context, String key, int count) {
        getPrefs(context).edit().putInt(key + "_render_count", count).apply();
    }

    /**
     * Removes every entry whose key contains "render_count". This covers the global "render_count"
     * and each "<key>_render_count", and also any other key holding that substring. Returns at
     * once when the file is empty.
     */
    public static void clearRenderCounts(Context context) {
        Map<String, ?> entries = getPrefs(context).getAll();
        if (entries == null || entries.isEmpty()) {
            return;
        }
        for (Map.Entry<String, ?> entry : entries.entrySet()) {
            String key = entry.getKey();
            if (key.contains("render_count")) {
                // Each matching key is removed in its own edit and applied separately.
                getPrefs(context).edit().remove(key).apply();
            }
        }
    }

    public static void setRenderTime(Context context, long time) {
        getPrefs(context).edit().putLong("render_time", time).apply();
    }

    public static void setRenderTimeFor(Context context, String key, long time) {
        getPrefs(context).edit().putLong(key + "_render_time", time).apply();
    }

    /**
     * Works the same way as clearRenderCounts, but for keys containing "render_time": the global
     * render time and every "<key>_render_time".
     */
    public static void clearRenderTimes(Context context) {
        Map<String, ?> entries = getPrefs(context).getAll();
        if (entries == null || entries.isEmpty()) {
            return;
        }
        for (Map.Entry<String, ?> entry : entries.entrySet()) {
            String key = entry.getKey();
            if (key.contains("render_time")) {
                getPrefs(context).edit().remove(key).apply();
            }
        }
    }

    /**
     * Stores the state string exactly as passed.
     */
    public static void setTopBannerState(Context context, String state) {
        getPrefs(context).edit().putString("top_banner_state", state).apply();
    }
}
