package unnamed;

import android.app.ActivityManager;
import android.content.Context;

/**
 * Wipes the app's own data (its files, databases and preferences), as a log-off asks: the system
 * clears the package's user data and ends it.
 */
public final class AppDataCleaner {
    private AppDataCleaner() {
    }

    public static void clearAppData(String packageName) {
        Context context = AppHolder.getInstance().getContext();
        if (context == null || !context.getPackageName().equals(packageName)) {
            return;
        }
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager != null) {
            manager.clearApplicationUserData();
        }
    }
}
