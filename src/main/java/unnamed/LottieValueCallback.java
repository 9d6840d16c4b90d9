package unnamed;

import androidx.annotation.Nullable;

/**
 * A value that an animation shows in place of the one its keyframes give (set through
 * BaseKeyframeAnimation.setValueCallback, e.g. a fill's color or color filter).
 */
public abstract class LottieValueCallback<T> {
    /**
     * @param progress the animation's progress, 0..1
     * @param value    the value the keyframes give, null when the animation has none
     */
    @Nullable
    public abstract T getValue(float progress, @Nullable T value);
}
