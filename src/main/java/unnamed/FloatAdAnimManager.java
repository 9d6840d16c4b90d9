package unnamed;

import android.view.View;
import android.view.ViewGroup;

/**
 * The floating ad of a page: shows the loaded ad's view in its container, hides it when the ad
 * fails or closes, and fades it out while the page scrolls.
 */
public class FloatAdAnimManager {
    private final ViewGroup container;

    public FloatAdAnimManager(ViewGroup container) {
        this.container = container;
    }

    /** Shows adView (detached from any earlier parent) as the only floating content. */
    public void showFloatView(View adView) {
        if (container == null || adView == null) {
            return;
        }
        if (adView.getParent() instanceof ViewGroup) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
        container.removeAllViews();
        container.addView(adView);
        container.setVisibility(View.VISIBLE);
    }

    public void hideFloatView() {
        if (container != null) {
            container.removeAllViews();
            container.setVisibility(View.GONE);
        }
    }

    /** Fades a shown ad in (visible) or out (while scrolling). */
    public void setFloatVisible(boolean visible) {
        if (container != null && container.getChildCount() > 0) {
            container.animate().alpha(visible ? 1f : 0f).setDuration(200).start();
        }
    }
}
