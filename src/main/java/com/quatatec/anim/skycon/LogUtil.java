package com.quatatec.anim.skycon;

import android.util.Log;

/**
 * The animation module's log: each level to Android's log under the given tag.
 */
public final class LogUtil {
    private LogUtil() {
    }

    public static void verbose(String tag, String msg) {
        Log.v(tag, String.valueOf(msg));
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void info(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void error(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
