package unnamed;

import android.view.View;

/**
 * Plays the short pop of a selected tab's background: it grows from 80% to full size while fading
 * in.
 */
public final class TabAnimationUtil {
    private TabAnimationUtil() {
    }

    public static void playAnimation(View view) {
        if (view == null) {
            return;
        }
        view.animate().cancel();
        view.setScaleX(0.8f);
        view.setScaleY(0.8f);
        view.setAlpha(0f);
        view.animate().scaleX(1f).scaleY(1f).alpha(1f).setDuration(300).start();
    }
}
