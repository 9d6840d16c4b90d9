package unnamed;

import android.content.Context;

import com.jaldatec.module.weather.app.MainApp;

/**
 * Dimensions in pixels: from dp values on a context's display, or from a dimension resource of
 * the app.
 */
public class DimenUtils {

    /** dp to pixels. */
    public static float getDimension(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }

    public static float dp2px(Context context, float dp) {
        return getDimension(context, dp);
    }

    /** A dimension resource of the app in pixels. */
    public static float getDimenPx(int resId) {
        return MainApp.getContext().getResources().getDimension(resId);
    }
}
