package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * The status bar: its height, its color and the light or dark look of its icons, and room kept
 * for it above a page drawn beneath it.
 */
public class ScreenUtils {

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public static int dp2px(Context context, float dp) {
        return DensityUtils.dpToPx(context, dp);
    }

    /** Colors the status bar; alpha (0-255) darkens it. */
    public static void setStatusBarColor(Activity activity, int color, int alpha) {
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        int a = 255 - alpha;
        int mixed = 0xFF000000 | (((color >> 16 & 0xFF) * a / 255) << 16) | (((color >> 8 & 0xFF) * a / 255) << 8) | ((color & 0xFF) * a / 255);
        window.setStatusBarColor(mixed);
    }

    /** Lets the page draw beneath a transparent status bar, keeping the placeholder's room for it. */
    public static void setStatusBarColor(Activity activity, int color, View placeholder) {
        setStatusBarTranslucent(activity, placeholder);
    }

    public static void setStatusBarTranslucent(Activity activity, View placeholder) {
        setStatusBarTranslucent(activity);
        setStatusBarPlaceholder(activity, placeholder);
    }

    private static void setStatusBarTranslucent(Activity activity) {
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        Window window = activity.getWindow();
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(0);
    }

    /** Gives the placeholder the status bar's height. */
    public static void setStatusBarPlaceholder(Activity activity, View placeholder) {
        if (activity == null || placeholder == null) {
            return;
        }
        ViewGroup.LayoutParams params = placeholder.getLayoutParams();
        if (params != null) {
            params.height = getStatusBarHeight(activity);
            placeholder.setLayoutParams(params);
        }
    }

    /** A translucent bar over the drawer's content, with the placeholder's room kept. */
    public static void fitStatusBar(Activity activity, View drawer, View placeholder) {
        setStatusBarTranslucent(activity, placeholder);
    }

    /** Dark icons, for a light page. */
    public static void setStatusBarLightMode(Activity activity) {
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        View decor = activity.getWindow().getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    public static void setLightStatusBar(Activity activity) {
        setStatusBarLightMode(activity);
    }

    /** Light icons, for a dark page. */
    public static void setDarkStatusBar(Activity activity) {
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        View decor = activity.getWindow().getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
