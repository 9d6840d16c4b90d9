package com.jaldatec.module.weather.app;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * The weather module's hold on the running application, set by its AppLifecyclesImpl when the
 * application is created, and the main thread's handler. sBackgroudStatus tells whether the app
 * went to the background.
 */
public class MainApp {
    public static Application application;
    public static boolean sBackgroudStatus;
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static Context getContext() {
        return application == null ? null : application.getApplicationContext();
    }

    /** Runs the runnable on the main thread; a null one is ignored. */
    public static void post(Runnable runnable) {
        if (runnable != null) {
            mainHandler.post(runnable);
        }
    }

    public static void postDelay(Runnable runnable, long delay) {
        if (runnable != null) {
            mainHandler.postDelayed(runnable, delay);
        }
    }
}
