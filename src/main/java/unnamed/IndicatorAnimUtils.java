package unnamed;

import android.view.View;

/**
 * Plays the pop of the selected day tab's background on the 15-day page, as on the alert tabs.
 */
public final class IndicatorAnimUtils {
    private IndicatorAnimUtils() {
    }

    public static void startAnimation(View view) {
        TabAnimationUtil.playAnimation(view);
    }
}
