package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;

/**
 * The application context for code that has none at hand. Nothing hands it in, so it is taken from
 * the process's current application on first use.
 */
public class AppContextHolder {
    @SuppressLint("StaticFieldLeak")
    private static Context context;

    public static Context getContext() {
        if (context == null) {
            try {
                Object application = Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null);
                if (application != null) {
                    context = ((Context) application).getApplicationContext();
                }
            } catch (ReflectiveOperationException e) {
                e.printStackTrace();
            }
        }
        return context;
    }
}
