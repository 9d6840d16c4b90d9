/*
 * Keeps at most one weakly held activity per class in a synchronized static map, so recording
 * never keeps an activity alive; lookups treat collected or finishing activities as absent.
 */
package unnamed;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Records the live instance of the app's entry activities by class, so other entries can tell
 * whether one is open and close them all.
 */
public final class ActivityRecorder {
    private static final Map<Class<?>, WeakReference<Activity>> RECORDS = new LinkedHashMap<>();

    private ActivityRecorder() {
    }

    public static synchronized void register(Activity activity, Class<?> clazz) {
        // Recording a class again replaces its entry but keeps the entry's place in the
        // LinkedHashMap's order.
        RECORDS.put(clazz, new WeakReference<>(activity));
    }

    public static void record(Activity activity, Class<?> clazz) {
        register(activity, clazz);
    }

    public static synchronized void unregister(Activity activity) {
        // Also drops entries whose activity was already collected, so the map does not fill with
        // dead references.
        RECORDS.values().removeIf(ref -> ref.get() == null || ref.get() == activity);
    }

    public static synchronized boolean isActivityExist(Class<?> clazz) {
        WeakReference<Activity> ref = RECORDS.get(clazz);
        Activity activity = ref == null ? null : ref.get();
        return activity != null && !activity.isFinishing();
    }

    public static void finishAllActivities() {
        List<Activity> open = new ArrayList<>();
        // The map is read and cleared under the lock, but finish() runs only after the lock is
        // released.
        synchronized (ActivityRecorder.class) {
            for (WeakReference<Activity> ref : RECORDS.values()) {
                if (ref.get() != null) {
                    open.add(ref.get());
                }
            }
            RECORDS.clear();
        }
        for (Activity activity : open) {
            activity.finish();
        }
    }
}
