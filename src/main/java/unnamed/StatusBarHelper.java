package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Status bar set-ups of the app's screens: transparent over the content, with dark (light mode) or
 * light icons.
 */
public final class StatusBarHelper {
    /** The view tag's key of the top padding a view had before the status bar's height was added. */
    private static final int TAG_OWN_TOP_PADDING = -123;

    private StatusBarHelper() {
    }

    public static int getStatusBarHeight(Context context) {
        Resources res = context.getResources();
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }

    /** Transparent status bar drawn over the content, light icons. */
    public static void setStatusBar(Activity activity) {
        setTransparent(activity);
    }

    /** Status bar in the given colour (0: transparent) over a page whose top view moves below it. */
    public static void setStatusBar(Activity activity, int color, View view) {
        setStatusBarColor(activity, color, view);
    }

    /** Transparent status bar over the page; the view moves down below it. */
    public static void setTranslucentStatusBar(Activity activity, int alpha, View view) {
        setTranslucentForView(activity, alpha, view);
    }

    public static void setTransparent(Activity activity) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        View decor = window.getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    /** Dark status bar icons, for light screens. */
    public static void setLightMode(Activity activity) {
        setIcons(activity, true);
    }

    /** Light status bar icons, for dark screens. */
    public static void setDarkMode(Activity activity) {
        setIcons(activity, false);
    }

    private static void setIcons(Activity activity, boolean dark) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        decor.setSystemUiVisibility(dark ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    /** Light status bar text. */
    public static void setWhiteStatusText(Activity activity) {
        setDarkMode(activity);
    }

    /** Dark status bar text. */
    public static void setDarkStatusText(Activity activity) {
        setLightMode(activity);
    }

    public static void setStatusBarLightMode(Activity activity) {
        setLightMode(activity);
    }

    public static void setTransparentStatusBar(Activity activity) {
        setTransparent(activity);
    }

    public static void setStatusBarTransparent(Activity activity) {
        setTransparent(activity);
    }

    public static void setTranslucent(Activity activity) {
        setTransparent(activity);
    }

    public static void setImmersive(Activity activity) {
        setTransparent(activity);
    }

    /** Transparent status bar; the view (a title bar) moves down below it. */
    public static void setTranslucentForView(Activity activity, int alpha, View view) {
        setTransparent(activity);
        applyTopPadding(activity, 0, view);
    }

    /** Status bar in the given colour (0: transparent); the view (a title bar) moves down below it. */
    public static void setStatusBarColor(Activity activity, int color, View view) {
        setTransparent(activity);
        if (color != 0) {
            activity.getWindow().setStatusBarColor(color);
        }
        applyTopPadding(activity, 0, view);
    }

    /**
     * The view's top padding is its own (from before the first call) plus the status bar's height
     * and the extra pixels, however often it is called.
     */
    public static void applyTopPadding(Activity activity, int extra, View view) {
        if (activity != null && view != null) {
            if (view.getTag(TAG_OWN_TOP_PADDING) == null) {
                view.setTag(TAG_OWN_TOP_PADDING, view.getPaddingTop());
            }
            view.setPadding(view.getPaddingLeft(), (Integer) view.getTag(TAG_OWN_TOP_PADDING) + getStatusBarHeight(activity) + extra,
                    view.getPaddingRight(), view.getPaddingBottom());
        }
    }

    /** Dark (or light) status bar icons; a full-screen page also draws under the bar. */
    public static void setStatusBarDarkMode(Activity activity, boolean dark, boolean fullScreen) {
        if (fullScreen) {
            setTransparent(activity);
        }
        setIcons(activity, dark);
    }

    /** The title bar of a screen drawn under a transparent status bar moves down below it. */
    public static void fitTitleLayout(Activity activity, int alpha, View titleLayout) {
        setTranslucentForView(activity, alpha, titleLayout);
    }

    public static void setTransparentForTitle(Activity activity, int alpha, View titleLayout) {
        setTranslucentForView(activity, alpha, titleLayout);
    }
}
