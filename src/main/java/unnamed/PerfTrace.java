package unnamed;

import android.os.SystemClock;

import java.util.HashMap;
import java.util.Map;

/**
 * Times the steps of a page's start: begin a step by its name, end it to log how long it took.
 */
public class PerfTrace {
    private static final String TAG = "PerfTrace";
    private static final Map<String, Long> STARTS = new HashMap<>();

    public static synchronized void begin(String step) {
        STARTS.put(step, SystemClock.elapsedRealtime());
    }

    public static synchronized void end(String step) {
        Long start = STARTS.remove(step);
        if (start != null) {
            LogUtils.d(TAG, step + ": " + (SystemClock.elapsedRealtime() - start) + " ms");
        }
    }
}
