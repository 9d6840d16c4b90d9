// Stand-in for the JPush SDK's logger (a push service's SDK, not served by the registries here):
// writes to Android's log.
package cn.jpush.android.log;

import android.util.Log;

public final class JLogger {
    private JLogger() {
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void info(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void warn(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void error(String tag, String msg) {
        Log.e(tag, msg);
    }
}
