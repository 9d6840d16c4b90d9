package unnamed;

import android.app.Activity;

/**
 * The app's passage between foreground and background, and its activities' start and end.
 */
public interface ForegroundCallbacks {
    void onAppStart(Activity activity);

    void onForeground(Activity activity);

    void onBackground(Activity activity);

    void onAppExit(Activity activity);

    void onActivityStarted(Activity activity);

    void onActivityStopped(Activity activity);

    void onActivityDestroyed(Activity activity);
}
