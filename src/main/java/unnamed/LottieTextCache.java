/*
 * Maps input text to display text through an optional per-string cache. It redraws the attached
 * Lottie view or drawable whenever entries are put or removed by hand. getCachedText is the lookup
 * path, while putCached, removeCached and clearCache edit the map directly.
 */
package unnamed;

import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;

import java.util.HashMap;
import java.util.Map;

public class LottieTextCache {
    /**
     * Each constructor sets at most one of the two targets, and the no-argument one sets neither,
     * so its edits redraw nothing.
     */
    @Nullable
    public final LottieAnimationView animationView;
    @Nullable
    public final LottieDrawable lottieDrawable;
    public final Map<String, String> cache = new HashMap<>();
    public boolean cacheEnabled = true;

    @VisibleForTesting
    public LottieTextCache() {
        animationView = null;
        lottieDrawable = null;
    }

    public LottieTextCache(LottieAnimationView animationView) {
        this.animationView = animationView;
        lottieDrawable = null;
    }

    public LottieTextCache(LottieDrawable lottieDrawable) {
        animationView = null;
        this.lottieDrawable = lottieDrawable;
    }

    /**
     * Returns its input unchanged, so only entries added with putCached make the output differ.
     */
    private String transformText(String text) {
        return text;
    }

    /**
     * Returns the transformed text, caching it when the cache is enabled.
     */
    public final String getCachedText(String text) {
        // Example: after putCached("A", "B"), this returns "B" while caching is on and "A" once it
        // is off.
        if (cacheEnabled && cache.containsKey(text)) {
            return cache.get(text);
        }
        String transformed = transformText(text);
        if (cacheEnabled) {
            cache.put(text, transformed);
        }
        return transformed;
    }

    public void clearCache() {
        cache.clear();
        invalidateViews();
    }

    public void removeCached(String text) {
        cache.remove(text);
        invalidateViews();
    }

    /**
     * Turning caching off keeps the stored entries and does not redraw; getCachedText simply stops
     * reading or writing them.
     */
    public void setCacheEnabled(boolean cacheEnabled) {
        this.cacheEnabled = cacheEnabled;
    }

    public void putCached(String text, String transformed) {
        cache.put(text, transformed);
        invalidateViews();
    }

    private void invalidateViews() {
        ImageView view = this.animationView;
        if (view != null) {
            view.invalidate();
        }
        LottieDrawable drawable = this.lottieDrawable;
        if (drawable != null) {
            drawable.invalidateSelf();
        }
    }
}
