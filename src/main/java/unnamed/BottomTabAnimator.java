package unnamed;

import android.view.View;

import me.majiajie.pagerbottomtabstrip.NavigationController;

/**
 * Slides the bottom tab bar out of sight below the screen, or back.
 */
public final class BottomTabAnimator {
    private static final long DURATION = 300;

    private BottomTabAnimator() {
    }

    public static void animate(View bottomTab, boolean show, NavigationController controller) {
        if (bottomTab == null) {
            return;
        }
        bottomTab.animate().cancel();
        bottomTab.animate()
                .translationY(show ? 0 : bottomTab.getHeight())
                .setDuration(DURATION)
                .start();
    }
}
