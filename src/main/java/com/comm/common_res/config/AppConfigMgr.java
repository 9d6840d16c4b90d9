/*
 * Read-only static access to the "app_config" preferences: each getter opens the file through
 * AppHolder's context and reads one key, so every call sees the stored value and nothing is
 * cached. Booleans go through flag and ints through number with a default per key. Nothing here
 * writes the file; the values come from whatever code stores under the same keys.
 */
package com.comm.common_res.config;

import android.content.Context;
import android.content.SharedPreferences;

import unnamed.AppHolder;

/**
 * The app's switches and intervals from the server's base config, kept in the "app_config"
 * preferences; a value never received keeps its default (switches on; times in seconds).
 */
public final class AppConfigMgr {
    public static final String FILE_NAME = "app_config";

    /**
     * Private, so the class is never instantiated.
     */
    private AppConfigMgr() {
    }

    private static SharedPreferences prefs() {
        // Every getter needs AppHolder.getInstance().getContext() to return a context;
        // MODE_PRIVATE keeps the file to this app.
        return AppHolder.getInstance().getContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    private static boolean flag(String key) {
        // The default is returned when the key is missing; a key stored with another type makes
        // getBoolean throw ClassCastException.
        return prefs().getBoolean(key, true);
    }

    private static int number(String key, int defValue) {
        return prefs().getInt(key, defValue);
    }

    public static boolean getSwitchTabHotNews() {
        return flag("switchTabHotNews");
    }

    public static boolean getSwitchTabHealthy() {
        return flag("switchTabHealthy");
    }

    public static boolean getSwitchCalendar() {
        return flag("switchCalendar");
    }

    public static boolean getSwitchNewsHome() {
        return flag("switchNewsHome");
    }

    public static int getStartHotTime() {
        return number("startHotTime", 30);
    }

    public static int getStartPermissionNum() {
        return number("startPermissionNum", 1);
    }

    public static int getAdExpireTime() {
        // 30 * 60 = 1800 seconds, thirty minutes.
        return number("adExpireTime", 30 * 60);
    }

    public static int getAdRefeshTime() {
        return number("adRefeshTime", 30);
    }

    public static int getVersionCode() {
        // 0 until a version code has been stored.
        return number("versionCode", 0);
    }

    public static boolean getSwitchFish() {
        return flag("switchFish");
    }

    public static boolean getSwitchHomenewsStart() {
        return flag("switchHomenewsStart");
    }

    public static boolean getSwitchNewsAgriculture() {
        return flag("switchNewsAgriculture");
    }

    public static boolean getSwitchNewsEveryday() {
        return flag("switchNewsEveryday");
    }

    public static boolean getSwitchNewsFish() {
        return flag("switchNewsFish");
    }

    public static boolean getSwitchNewsLifeIndex() {
        return flag("switchNewsLifeIndex");
    }

    public static boolean getSwitchNewsMeteorology() {
        return flag("switchNewsMeteorology");
    }

    public static boolean getSwitchTyphoon() {
        return flag("switchTyphoon");
    }

    public static int getConfigRefeshTime() {
        // 600 seconds, ten minutes; the lock-card and weather intervals share it.
        return number("configRefeshTime", 600);
    }

    public static int getLockAdRefeshTime() {
        return number("lockAdRefeshTime", 30);
    }

    public static int getLockCardRefeshTime() {
        return number("lockCardRefeshTime", 600);
    }

    public static int getWeatherRefeshTime() {
        return number("weatherRefeshTime", 600);
    }
}
