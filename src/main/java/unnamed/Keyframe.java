package unnamed;

import android.graphics.PointF;
import android.view.animation.Interpolator;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieComposition;

/**
 * One keyframe of an animated value: from its start value at startFrame to its end value at
 * endFrame, eased by interpolator (linear when null). pathCp1 and pathCp2 are a moving point's
 * control points (relative to the start and to the end point). A keyframe without a composition
 * holds one value for the whole animation.
 */
public class Keyframe<T> {
    @Nullable public final LottieComposition composition;
    @Nullable public final T startValue;
    @Nullable public final T endValue;
    @Nullable public final Interpolator interpolator;
    public final float startFrame;
    /** Set by KeyframesHelper.setEndFrames to the next keyframe's start frame. */
    @Nullable public Float endFrame;
    @Nullable public PointF pathCp1;
    @Nullable public PointF pathCp2;

    public Keyframe(@Nullable LottieComposition composition, @Nullable T startValue, @Nullable T endValue,
                    @Nullable Interpolator interpolator, float startFrame, @Nullable Float endFrame) {
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = interpolator;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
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
        return (startFrame - composition.getStartFrame()) / composition.getDurationFrames();
    }

    public float getEndProgress() {
        if (composition == null || endFrame == null) {
            return 1f;
        }
        return (endFrame - composition.getStartFrame()) / composition.getDurationFrames();
    }

    /** How far the animation's progress is through this keyframe (0..1), eased by interpolator. */
    public float getInterpolatedProgress(float progress) {
        float start = getStartProgress();
        float end = getEndProgress();
        float linear = end <= start ? 0f : (progress - start) / (end - start);
        linear = Math.max(0f, Math.min(1f, linear));
        return interpolator == null ? linear : interpolator.getInterpolation(linear);
    }
}
