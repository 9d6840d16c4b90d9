package unnamed;

import android.content.Context;

import com.jess.arms.integration.AppManager;

/**
 * Whether the app is running with a page open.
 */
public class AppStateUtils {
    public static boolean isRunning(Context context) {
        return !AppManager.getAppManager().activityList.isEmpty();
    }
}
