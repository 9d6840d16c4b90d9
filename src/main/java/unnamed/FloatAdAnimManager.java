package unnamed;

import android.view.View;
import android.view.ViewGroup;

/**
 * The floating ad at the edge of a page: its container shows the ad's view; while the page
 * scrolls (or is told to tuck the float away) the float slides half out of sight and fades, and it
 * slides back when the page rests. Its callers name the same few calls in several ways: show an
 * ad's view, remove it, tuck the float away or bring it back, switch the sliding on or off, and
 * hide it with its tab.
 */
public class FloatAdAnimManager {
    private static final long SLIDE_MILLIS = 300L;
    private final ViewGroup container;
    private boolean animationEnabled = true;
    private boolean tabHidden;

    public FloatAdAnimManager(ViewGroup container) {
        this.container = container;
    }

    private boolean hasAd() {
        return container != null && container.getChildCount() > 0;
    }

    /** Shows the ad's view in the float. */
    public void showAd(View adView) {
        if (container == null || adView == null) {
            return;
        }
        if (adView.getParent() instanceof ViewGroup) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
        container.removeAllViews();
        container.addView(adView);
        container.setTranslationX(0f);
        container.setAlpha(1f);
        container.setVisibility(tabHidden ? View.INVISIBLE : View.VISIBLE);
    }

    public void showAdView(View adView) {
        showAd(adView);
    }

    public void showFloatView(View adView) {
        showAd(adView);
    }

    /** Removes the ad and hides the float. */
    public void dismiss() {
        if (container == null) {
            return;
        }
        container.animate().cancel();
        container.removeAllViews();
        container.setVisibility(View.GONE);
    }

    public void dismissAd() {
        dismiss();
    }

    public void hideFloatView() {
        dismiss();
    }

    /** True when no ad shows, so one may be asked for. */
    public boolean shouldRequestAd() {
        return !hasAd();
    }

    /** Brings the float fully in (true) or tucks it half away (false), sliding when enabled. */
    public void showFloat(boolean show) {
        if (!hasAd()) {
            return;
        }
        float x = show ? 0f : container.getWidth() / 2f;
        float alpha = show ? 1f : 0.5f;
        container.animate().cancel();
        if (animationEnabled) {
            container.animate().translationX(x).alpha(alpha).setDuration(SLIDE_MILLIS).start();
        } else {
            container.setTranslationX(x);
            container.setAlpha(alpha);
        }
    }

    public void showFloatAd() {
        showFloat(true);
    }

    public void hideFloatAd() {
        showFloat(false);
    }

    /** The page's list came to rest (true) or started moving (false). */
    public void setScrollIdle(boolean idle) {
        showFloat(idle);
    }

    public void setFloatVisible(boolean visible) {
        showFloat(visible);
    }

    public void setAnimationEnabled(boolean enabled) {
        animationEnabled = enabled;
    }

    public void setEnabled(boolean enabled) {
        setAnimationEnabled(enabled);
    }

    /** Hides the float while its page's tab isn't shown. */
    public void setTabHidden(boolean hidden) {
        tabHidden = hidden;
        if (hasAd()) {
            container.setVisibility(hidden ? View.INVISIBLE : View.VISIBLE);
        }
    }
}
