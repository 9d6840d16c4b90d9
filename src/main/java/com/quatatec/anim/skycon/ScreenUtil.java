/*
 * Returns the display metrics of the given context's resources, the screen size and density in use
 * for that context.
 */
package com.quatatec.anim.skycon;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * The screen's metrics.
 */
public final class ScreenUtil {
    private ScreenUtil() {
    }

    public static DisplayMetrics getDisplayMetrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }
}
