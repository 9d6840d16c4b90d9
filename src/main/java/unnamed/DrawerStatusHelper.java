/*
 * Makes the main screen's status bar transparent with the page drawn beneath it, and switches the
 * status bar icons between dark and light as the drawer opens and closes. setStatusBar prepares
 * the window and starts with light icons. onDrawerOpened and onDrawerClosed then only flip the
 * icon flag through setDarkIcons.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.drawerlayout.widget.DrawerLayout;

/**
 * The main screen's status bar around its city drawer: transparent over the page, with dark icons
 * while the (light) drawer is open and light icons over the page.
 */
public final class DrawerStatusHelper {
    private DrawerStatusHelper() {
    }

    public static void setStatusBar(Activity activity, DrawerLayout drawerLayout, View topView) {
        Window window = activity.getWindow();
        // Translucency must be cleared and bar backgrounds drawn by the window, or
        // setStatusBarColor below has no effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        if (drawerLayout != null) {
            drawerLayout.setStatusBarBackgroundColor(Color.TRANSPARENT);
        }
        setDarkIcons(activity, false);
    }

    public static void onDrawerOpened(Activity activity) {
        setDarkIcons(activity, true);
    }

    public static void onDrawerClosed(Activity activity) {
        setDarkIcons(activity, false);
    }

    private static void setDarkIcons(Activity activity, boolean dark) {
        // The light-status-bar flag exists only from Android 6 (API 23); on older versions the
        // icons keep the system's colour.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        View decor = activity.getWindow().getDecorView();
        // The current flags are kept and the two layout flags are added again on every call, so
        // switching the icons never drops the full-screen layout.
        int flags = decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        flags = dark ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        decor.setSystemUiVisibility(flags);
    }
}
