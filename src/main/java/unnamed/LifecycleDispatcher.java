package unnamed;

import android.app.Activity;

/**
 * What ForegroundCallbacks do by default with an activity's own start, stop and end: nothing.
 */
public final class LifecycleDispatcher {
    private LifecycleDispatcher() {
    }

    public static void onAppStart(ForegroundCallbacks callbacks, Activity activity) {
    }

    public static void onActivityStarted(ForegroundCallbacks callbacks, Activity activity) {
    }

    public static void onActivityStopped(ForegroundCallbacks callbacks, Activity activity) {
    }

    public static void onActivityDestroyed(ForegroundCallbacks callbacks, Activity activity) {
    }
}
