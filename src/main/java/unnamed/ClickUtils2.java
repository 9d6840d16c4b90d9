package unnamed;

import android.os.SystemClock;

/**
 * Drops taps that follow the last accepted one too closely.
 */
public class ClickUtils2 {
    public static final long FAST_CLICK_INTERVAL = 500L;
    public static final long FAST_DOUBLE_CLICK_INTERVAL = 1000L;
    public static long lastClickTime = -1L;
    private static long lastDoubleClickTime = -1L;

    /**
     * True when the previous accepted tap came less than 500 ms ago; a second check within the
     * same tap (no time passed) is that tap again.
     */
    public static synchronized boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime >= 0 && now > lastClickTime && now - lastClickTime < FAST_CLICK_INTERVAL) {
            return true;
        }
        lastClickTime = now;
        return false;
    }

    /** True when the previous accepted tap came less than a second ago. */
    public static synchronized boolean isFastDoubleClick() {
        long now = SystemClock.elapsedRealtime();
        if (lastDoubleClickTime >= 0 && now - lastDoubleClickTime < FAST_DOUBLE_CLICK_INTERVAL) {
            return true;
        }
        lastDoubleClickTime = now;
        return false;
    }
}
