package unnamed;

import android.util.Log;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Start-up fix run once the application is created: stops the runtime's finalizer watchdog, whose
 * time-out kills the app when a finalizer runs long on a slow device. Where the runtime has no such
 * daemon, nothing happens.
 */
public final class StartupTasks {
    private static final String TAG = "booster";

    private StartupTasks() {
    }

    public static void run() {
        try {
            Class<?> clazz = Class.forName("java.lang.Daemons$FinalizerWatchdogDaemon");
            Field field = clazz.getDeclaredField("INSTANCE");
            field.setAccessible(true);
            Object watchdog = field.get(null);
            Method stop = clazz.getSuperclass().getDeclaredMethod("stop");
            stop.setAccessible(true);
            stop.invoke(watchdog);
            Log.i(TAG, "FinalizerWatchdogDaemon stopped");
        } catch (Throwable t) {
            Log.i(TAG, "FinalizerWatchdogDaemon not stopped: " + t);
        }
    }
}
