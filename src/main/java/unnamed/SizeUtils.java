/*
 * Converts dp to pixels by delegating to DensityUtils.dpToPx.
 */
package unnamed;

import android.content.Context;

/**
 * Sizes in pixels.
 */
public class SizeUtils {
    public static int dp2px(Context context, float dp) {
        return DensityUtils.dpToPx(context, dp);
    }
}
