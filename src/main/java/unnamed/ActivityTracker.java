/*
 * Keeps an in-memory list of live activities, ordered by when each was last created or recorded,
 * by hooking application-wide lifecycle callbacks. register installs the shared callbacks object
 * once, first adding the passed activity if there is one. Only creation and destruction change the
 * list; start, resume, pause and stop events are ignored.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.util.LinkedList;

public class ActivityTracker {
    public static final ActivityStack callbacks = new ActivityStack();
    /**
     * Set only after a successful registration, so later register calls do nothing.
     */
    public static boolean registered;

    public static void register(Context context) {
        if (!registered && context != null) {
            if (!(context instanceof Application)) {
                if (context instanceof Activity) {
                    // This activity was created before the callbacks existed, so onActivityCreated
                    // will never report it; it is added by hand.
                    ActivityStack.recordActivity(callbacks, (Activity) context);
                }
                context = context.getApplicationContext();
            }

            Application application = (Application) context;
            if (application != null) {
                application.registerActivityLifecycleCallbacks(callbacks);
                registered = true;
            }
        }
    }

    public static class ActivityStack implements Application.ActivityLifecycleCallbacks {

        public final LinkedList<Activity> activities = new LinkedList();

        public ActivityStack() {
        }

        /**
         * Moves an activity to the tail, so the tail is the newest. Example: [A, B] plus A becomes
         * [B, A]; pushing A again changes nothing; null is ignored.
         */
        private void pushActivity(Activity activity) {
            if (activity == null) return;
            if (activities.contains(activity)) {
                if (activities.getLast().equals(activity)) return;
                activities.remove(activity);
            }
            activities.addLast(activity);
        }

        public static void recordActivity(ActivityStack stack, Activity activity) {
            stack.pushActivity(activity);
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            pushActivity(activity);
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            activities.remove(activity);
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }
    }
}
