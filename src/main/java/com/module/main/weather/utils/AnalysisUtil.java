package com.module.main.weather.utils;

import android.os.SystemClock;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/**
 * Start-up timing: startTime and endTime bracket a step by its key, and the time between them is
 * logged.
 */
public final class AnalysisUtil {
    private static final String TAG = "AnalysisUtil";
    private static final Map<String, Long> START_TIMES = new HashMap<>();

    private AnalysisUtil() {
    }

    public static void print(String tag) {
        Log.d(TAG, tag + " at " + SystemClock.elapsedRealtime() + " ms");
    }

    public static synchronized void startTime(String key) {
        START_TIMES.put(key, SystemClock.elapsedRealtime());
    }

    public static synchronized void endTime(String key) {
        Long start = START_TIMES.remove(key);
        if (start != null) {
            Log.d(TAG, key + ": " + (SystemClock.elapsedRealtime() - start) + " ms");
        }
    }
}
