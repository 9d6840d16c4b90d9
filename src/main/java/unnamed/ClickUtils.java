package unnamed;

import android.os.SystemClock;

/**
 * Drops a click that follows the last one too closely.
 */
public class ClickUtils {
    private static final long INTERVAL = 500L;
    private static long lastClick;

    /** True for a click within half a second of the last one that counted. */
    public static synchronized boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClick < INTERVAL) {
            return true;
        }
        lastClick = now;
        return false;
    }

    public static boolean isFastDoubleClick() {
        return isFastClick();
    }
}
