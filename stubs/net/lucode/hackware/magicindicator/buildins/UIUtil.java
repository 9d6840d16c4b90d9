// Stand-in for MagicIndicator's UIUtil (net.lucode.hackware:MagicIndicator, served only outside the
// registries here): dp to px for the tab indicators.
package net.lucode.hackware.magicindicator.buildins;

import android.content.Context;

public final class UIUtil {
    private UIUtil() {
    }

    public static int dip2px(Context context, double dpValue) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * density + 0.5);
    }
}
