/*
 * Converts dp to pixels with the display density and gives the screen size in pixels or dp; the
 * int dp conversions round through dpToPxInt.
 */
package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * dp to px conversions and the screen size.
 */
public class DensityUtil {
    public static float dpToPx(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }

    public static int dpToPxInt(Context context, float dp) {
        // Adding 0.5 before the cast rounds positive values to the nearest pixel: 1.5 dp at
        // density 2.75 is 4.125, which gives 4.
        return (int) (dpToPx(context, dp) + 0.5f);
    }

    public static int dp2px(Context context, float dp) {
        return dpToPxInt(context, dp);
    }

    public static int dip2px(Context context, float dp) {
        return dpToPxInt(context, dp);
    }

    /** With inPx false the height is given in dp. */
    public static int getScreenHeight(Context context, boolean inPx) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // The dp size is truncated, so 2340 px at density 2.75 gives 850.
        return inPx ? metrics.heightPixels : (int) (metrics.heightPixels / metrics.density);
    }

    public static int getScreenWidth(Context context, boolean inPx) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return inPx ? metrics.widthPixels : (int) (metrics.widthPixels / metrics.density);
    }
}
