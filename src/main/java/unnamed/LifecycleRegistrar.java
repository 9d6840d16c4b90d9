package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Turns the activity lifecycle into ForegroundCallbacks: the first activity created is the app's
 * start; the first started after none was is a return to the foreground; the last stopped is a
 * move to the background; the last destroyed is the app's exit.
 */
public final class LifecycleRegistrar {
    private LifecycleRegistrar() {
    }

    public static void register(Application application, ForegroundCallbacks callbacks) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            private int created;
            private int started;
            private boolean appStarted;

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                created++;
                if (!appStarted) {
                    appStarted = true;
                    callbacks.onAppStart(activity);
                }
            }

            @Override
            public void onActivityStarted(Activity activity) {
                if (started++ == 0) {
                    callbacks.onForeground(activity);
                }
                callbacks.onActivityStarted(activity);
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
                callbacks.onActivityStopped(activity);
                if (started > 0 && --started == 0) {
                    callbacks.onBackground(activity);
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                callbacks.onActivityDestroyed(activity);
                if (created > 0 && --created == 0) {
                    appStarted = false;
                    callbacks.onAppExit(activity);
                }
            }
        });
    }
}
