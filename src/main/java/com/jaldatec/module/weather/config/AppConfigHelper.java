/*
 * Stores the current wall-clock time in milliseconds under the key held in TabVideoKey, through
 * PreferenceHelper's shared instance.
 */
package com.jaldatec.module.weather.config;

import unnamed.PreferenceHelper;

public class AppConfigHelper {
    public static String TabVideoKey = "tab_video_red_dot_key";

    public static void saveRedDotDismiss() {
        PreferenceHelper.getInstance().putLong(TabVideoKey,System.currentTimeMillis());
    }
}
