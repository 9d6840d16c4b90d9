package unnamed;

import android.os.SystemClock;

/**
 * Tells a click that follows the last one within 500 ms, so that it can be ignored.
 */
public class FastClickUtils {
    public static long lastClickTime;

    public static synchronized boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        boolean fast = now - lastClickTime < 500;
        lastClickTime = now;
        return fast;
    }
}
