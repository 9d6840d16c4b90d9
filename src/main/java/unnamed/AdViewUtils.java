/*
 * Visibility helpers for ad views that do nothing on null, with 200 ms alpha fades for the
 * animated forms.
 */
package unnamed;

import android.view.View;

/**
 * Shows and hides a view, at once or fading.
 */
public class AdViewUtils {
    private static final long FADE_MILLIS = 200L;

    public static void show(View view) {
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
    }

    public static void hide(View view) {
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }

    public static void animateShow(View view) {
        if (view == null) {
            return;
        }
        // Cancels a running fade, such as a hide whose end action would set GONE, before fading
        // in; a view that is already visible fades up from its current alpha.
        view.animate().cancel();
        if (view.getVisibility() != View.VISIBLE) {
            view.setAlpha(0f);
            view.setVisibility(View.VISIBLE);
        }
        view.animate().alpha(1f).setDuration(FADE_MILLIS).start();
    }

    public static void animateHide(View view) {
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Alpha goes back to 1 after hiding, so a later plain show() displays the view fully
        // opaque.
        view.animate().alpha(0f).setDuration(FADE_MILLIS).withEndAction(() -> {
            view.setVisibility(View.GONE);
            view.setAlpha(1f);
        }).start();
    }
}
