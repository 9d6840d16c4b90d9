/*
 * Reads ad settings from the global Bundle that JAdGlobal.getBundle() returns, with a built-in
 * fallback for each one. Each string getter reads one key. It returns a Constants2.Keys default
 * when the value is missing or empty, or when the lookup throws, for example on a null bundle. The
 * int getters return 0 and isInternal returns false in those same cases. Every getter takes a
 * Context, but the bundle lookup ignores it.
 */
package cn.jiguang.ads.core;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import cn.jiguang.ads.base.dynamic.JAdDynamicImpl;
import cn.jiguang.ads.base.global.JAdGlobal;

/**
 * 广告全局配置（动态）
 */
public class AdConfig implements JAdDynamicImpl {

    /**
     * get global configuration
     */
    public static Bundle getConfigBundle(Context context) {
        // The context parameter is not used. Every getter below reads through this method, so a
        // change here affects all of them.
        return JAdGlobal.getBundle();
    }

    /**
     * analytics api url
     */
    public static String getAnalyticsUrl(Context context) {
        try {
            // A missing key and an explicitly empty value are treated the same way: both produce
            // the keyFirst default.
            String url = getConfigBundle(context).getString("global_analytics_url", "");
            return TextUtils.isEmpty(url) ? Constants2.Keys.keyFirst : url;
        } catch (Throwable e) {
            // Catches any Throwable, including the NullPointerException raised when the global
            // bundle is null, so no getter here ever throws.
            return Constants2.Keys.keyFirst;
        }
    }

    /**
     * event api url
     */
    public static String getEventUrl(Context context) {
        try {
            String url = getConfigBundle(context).getString("global_event_url", "");
            return TextUtils.isEmpty(url) ? Constants2.Keys.keySecond : url;
        } catch (Throwable e) {
            return Constants2.Keys.keySecond;
        }
    }

    /**
     * list api url
     */
    public static String getListUrl(Context context) {
        try {
            String url = getConfigBundle(context).getString("global_list_url", "");
            return TextUtils.isEmpty(url) ? Constants2.Keys.keyThird : url;
        } catch (Throwable e) {
            return Constants2.Keys.keyThird;
        }
    }

    /**
     * probe api url
     */
    public static String getProbeUrl(Context context) {
        try {
            String url = getConfigBundle(context).getString("global_probe_url", "");
            // This fallback is keyFifth, while getNativeConfigUrl below uses keyFourth.
            return TextUtils.isEmpty(url) ? Constants2.Keys.keyFifth : url;
        } catch (Throwable e) {
            return Constants2.Keys.keyFifth;
        }
    }

    /**
     * get native config remote url
     */
    public static String getNativeConfigUrl(Context context) {
        try {
            String url = getConfigBundle(context).getString("native_config_url", "");
            return TextUtils.isEmpty(url) ? Constants2.Keys.keyFourth : url;
        } catch (Throwable e) {
            return Constants2.Keys.keyFourth;
        }
    }

    /**
     * get native load timeout
     */
    public static int getNativeLoadTimeout(Context context) {
        try {
            // 0 comes back for an absent key, a failed lookup and a configured zero alike, so a
            // caller cannot tell these cases apart.
            return getConfigBundle(context).getInt("native_load_timeout", 0);
        } catch (Throwable e) {
            return 0;
        }
    }


    /**
     * get notify config remote url
     */
    public static String getNotifyConfigUrl(Context context) {
        try {
            String url = getConfigBundle(context).getString("notify_config_url", "");
            return TextUtils.isEmpty(url) ? Constants2.Keys.keySixth : url;
        } catch (Throwable e) {
            return Constants2.Keys.keySixth;
        }
    }

    /**
     * get notify load timeout
     */
    public static int getNotifyLoadTimeout(Context context) {
        try {
            // As with the native timeout, 0 stands for both "unset" and "lookup failed".
            return getConfigBundle(context).getInt("notify_load_timeout", 0);
        } catch (Throwable e) {
            return 0;
        }
    }

    /**
     * internal config
     */
    public static boolean isInternal(Context context) {
        try {
            // Bundle.getBoolean returns the default false when the key is absent or holds a
            // non-boolean value.
            return getConfigBundle(context).getBoolean("internal", false);
        } catch (Throwable e) {
            return false;
        }
    }
}
