package unnamed;

import android.app.Activity;

import cn.jiguang.ads.core.NavigationBarUtils;

/**
 * The system bars' sizes of an activity's window, taken when it is made: the status bar's height
 * and the navigation bar's (0 while the window shows none or the system hides it).
 */
public class NavigationBarInfo {
    private final int statusBarHeight;
    private final int navigationBarHeight;

    public NavigationBarInfo(Activity activity) {
        statusBarHeight = StatusBarHelper.getStatusBarHeight(activity);
        navigationBarHeight = NavigationBarUtils.getNavBarHeight(activity);
    }

    public int getStatusBarHeight() {
        return statusBarHeight;
    }

    public int getNavigationBarHeight() {
        return navigationBarHeight;
    }
}
