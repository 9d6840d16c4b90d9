/*
 * Page, item, click and report events each become one log line under the CalendarAnalytics tag,
 * built by joining the arguments with a word naming the kind of event.
 */
package unnamed;

import android.util.Log;

/**
 * Plain stand-in for the calendar's analytics service: events are written to the log only.
 */
public class AnalyticsTracker {
    public static final String TAG = "CalendarAnalytics";

    public static void onEvent(String page, String event) {
        Log.i(TAG, page + " event " + event);
    }

    public static void onItemEvent(String page, String item) {
        Log.i(TAG, page + " item " + item);
    }

    public static void onPageStart(String page) {
        Log.i(TAG, page + " start");
    }

    public static void onPageEnd(String page, String name) {
        Log.i(TAG, page + " end " + name);
    }

    public static void reportEvent(String event, String versionCode) {
        Log.i(TAG, "report " + event + " " + versionCode);
    }

    public static void trackClick(String page, String name) {
        Log.i(TAG, page + " click " + name);
    }

    /**
     * Writes exactly the same line as onEvent, so the two can't be told apart in the log.
     */
    public static void trackEvent(String page, String event) {
        Log.i(TAG, page + " event " + event);
    }
}
