package unnamed;

import android.util.Log;

/**
 * The calendar SDK's log; debug and info lines only while debugging is on.
 */
public final class CalendarLogger {
    private static final String TAG = "CalendarSDK";
    private static volatile boolean debugEnabled;

    private CalendarLogger() {
    }

    public static void setDebugEnabled(boolean enabled) {
        debugEnabled = enabled;
    }

    public static void debug(String msg) {
        if (debugEnabled) {
            Log.d(TAG, msg);
        }
    }

    public static void info(String msg) {
        if (debugEnabled) {
            Log.i(TAG, msg);
        }
    }

    public static void error(String msg) {
        Log.e(TAG, msg);
    }
}
