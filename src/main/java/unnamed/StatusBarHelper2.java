package unnamed;

import android.app.Activity;
import android.os.Build;
import android.view.View;

/**
 * The status bar's look for a page: dark icons over a light page, and the page drawn beneath
 * the bar when it is full screen.
 */
public class StatusBarHelper2 {

    public static void setStatusBarMode(Activity activity, boolean darkIcons, boolean fullScreen) {
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        flags = darkIcons ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        if (fullScreen) {
            flags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            activity.getWindow().setStatusBarColor(0);
        }
        decor.setSystemUiVisibility(flags);
    }

    public static void setLightStatusBar(Activity activity, boolean darkIcons, boolean fullScreen) {
        setStatusBarMode(activity, darkIcons, fullScreen);
    }

    public static void setStatusBarStyle(Activity activity, boolean darkIcons, boolean fullScreen) {
        setStatusBarMode(activity, darkIcons, fullScreen);
    }
}
