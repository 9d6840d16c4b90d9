package unnamed;

import android.view.View;

/**
 * The bounce of a news tab when it is selected.
 */
public class TabAnimUtils {
    public static void startAnimation(View view) {
        if (view == null) {
            return;
        }
        view.setScaleX(0.9f);
        view.setScaleY(0.9f);
        view.animate().scaleX(1f).scaleY(1f).setDuration(200).start();
    }
}
