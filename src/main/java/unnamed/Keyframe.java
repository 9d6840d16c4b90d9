package unnamed;

import android.graphics.PointF;
import android.view.animation.Interpolator;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieComposition;

/**
 * One keyframe of an animated value: from its start value at start frame e to its end value at
 * end frame f, eased by interpolator d (linear when null). b and c are the start and end values
 * under the obfuscated names PathKeyframe reads; m and n are a moving point's control points
 * (relative to the start and to the end point). A keyframe without a composition holds one value
 * for the whole animation.
 */
public class Keyframe<T> {
    @Nullable public final LottieComposition composition;
    @Nullable public final T startValue;
    @Nullable public final T endValue;
    @Nullable public final T b;
    @Nullable public final T c;
    @Nullable public final Interpolator d;
    public final float e;
    /** Set by KeyframesHelper.setEndFrames to the next keyframe's start frame. */
    @Nullable public Float f;
    @Nullable public PointF m;
    @Nullable public PointF n;

    public Keyframe(@Nullable LottieComposition composition, @Nullable T startValue, @Nullable T endValue,
                    @Nullable Interpolator interpolator, float startFrame, @Nullable Float endFrame) {
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.b = startValue;
        this.c = endValue;
        this.d = interpolator;
        this.e = startFrame;
        this.f = endFrame;
    }

    /** A keyframe that holds value throughout. */
    public Keyframe(T value) {
        this(null, value, value, null, 0f, null);
    }

    /** Where this keyframe starts, as a fraction of the composition's frames. */
    public float getStartProgress() {
        if (composition == null) {
            return 0f;
        }
        return (e - composition.getStartFrame()) / composition.getDurationFrames();
    }

    public float getEndProgress() {
        if (composition == null || f == null) {
            return 1f;
        }
        return (f - composition.getStartFrame()) / composition.getDurationFrames();
    }

    /** How far the animation's progress is through this keyframe (0..1), eased by d. */
    public float getInterpolatedProgress(float progress) {
        float start = getStartProgress();
        float end = getEndProgress();
        float linear = end <= start ? 0f : (progress - start) / (end - start);
        linear = Math.max(0f, Math.min(1f, linear));
        return d == null ? linear : d.getInterpolation(linear);
    }
}
