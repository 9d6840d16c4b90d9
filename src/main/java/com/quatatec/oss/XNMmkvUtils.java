package com.quatatec.oss;

import android.app.Application;

import unnamed.PreferenceHelper;

/**
 * The OSS module's key-value settings: the app's preferences (PreferenceHelper), where the
 * settings' switches (such as the background animation's) and the downloaded files' paths are
 * kept.
 */
public class XNMmkvUtils {
    private static final XNMmkvUtils INSTANCE = new XNMmkvUtils();

    public static void init(Application application) {
    }

    public static XNMmkvUtils getInstance() {
        return INSTANCE;
    }

    public boolean getBoolean(String key, boolean defValue) {
        return PreferenceHelper.getInstance().getBoolean(key, defValue);
    }

    public String getString(String key, String defValue) {
        return PreferenceHelper.getInstance().getString(key, defValue);
    }
}
