package unnamed;

import android.util.Log;

/**
 * Logs the app's trace points (foreground, background, ...).
 */
public final class TraceLogger {
    private TraceLogger() {
    }

    public static void log(String tag, String msg) {
        Log.i(tag, msg);
    }
}
