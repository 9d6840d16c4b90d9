/*
 * Holds start and end offsets on the X and Y axes, each with a flag that marks it as a fraction of
 * the view size or as pixels. It turns them into a TranslateAnimation, or into an AnimatorSet that
 * moves both axes together. The fluent setters, fromSides and toSides fill the values before
 * createAnimation or createAnimator reads them. reset clears all eight fields, and each preset
 * constant overrides reset to reapply its side.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.util.Property;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

public class TranslationConfig extends AnimationEffect<TranslationConfig> {
    public static final String TAG = "TranslationConfig";
    /**
     * The presets are shared static instances: a setter call on one of them changes it for every
     * user until reset() restores its side. Each preset's constructor already calls the overridden
     * reset, so the side is set from the start.
     */
    public static final TranslationConfig FROM_LEFT   = new TranslationConfig(true, true){
        @Override
        public void reset() {
            super.reset();
            fromSides(Gravity.LEFT);
        }
    };
    public static final TranslationConfig FROM_TOP    = new TranslationConfig(true, true){
        @Override
        public void reset() {
            super.reset();
            fromSides(Gravity.TOP);
        }
    };
    public static final TranslationConfig FROM_RIGHT  = new TranslationConfig(true, true){
        @Override
        public void reset() {
            super.reset();
            fromSides(Gravity.RIGHT);
        }
    };
    public static final TranslationConfig FROM_BOTTOM = new TranslationConfig(true, true){
        @Override
        public void reset() {
            super.reset();
            fromSides(Gravity.BOTTOM);
        }
    };
    public static final TranslationConfig TO_LEFT     = new TranslationConfig(true, true){
        @Override
        public void reset() {
            super.reset();
            toSides(Gravity.LEFT);
        }
    };
    public static final TranslationConfig TO_TOP      = new TranslationConfig(true, true){
        @Override
        public void reset() {
            super.reset();
            toSides(Gravity.TOP);
        }
    };
    public static final TranslationConfig TO_RIGHT    = new TranslationConfig(true, true){
        @Override
        public void reset() {
            super.reset();
            toSides(Gravity.RIGHT);
        }
    };
    public static final TranslationConfig TO_BOTTOM   = new TranslationConfig(true, true){
        @Override
        public void reset() {
            super.reset();
            toSides(Gravity.BOTTOM);
        }
    };
    /**
     * Each value is a fraction of the view's width or height when its matching flag is true, so -1
     * means one full size toward the left or top. Otherwise it is pixels.
     */
    public float fromX;
    public float toX;
    public float fromY;
    public float toY;

    public boolean isPercentageFromX;
    public boolean isPercentageToX;
    public boolean isPercentageFromY;
    public boolean isPercentageToY;

    /**
     * Calls reset() so that all eight fields start at zero and in pixels.
     */
    public TranslationConfig() {
        super(false, false);
        reset();
    }

    public TranslationConfig(boolean fromPercentage, boolean toPercentage) {
        super(fromPercentage, toPercentage);
        reset();
    }

    /**
     * Moves the view towards the given sides; the end values become percentages of the view size.
     */
    public TranslationConfig toSides(Gravity... gravities) {
        // A null array leaves the config unchanged. An empty array still zeroes toX and toY and
        // switches both end values to percentages.
        if (gravities == null) return this;
        toX = toY = 0; // clear the existing values
        int flags = 0;  // generate the gravity flags
        for (Gravity gravity : gravities) {
            flags |= gravity.flag;
        }
        // Worked example: toSides(LEFT, TOP) gives toX = -1 and toY = -1. LEFT and RIGHT together
        // cancel to 0, and CENTER_HORIZONTAL alone gives 0.5.
        if (Gravity.contains(Gravity.LEFT, flags)) toX += -1;
        if (Gravity.contains(Gravity.RIGHT, flags)) toX += 1;
        if (Gravity.contains(Gravity.CENTER_HORIZONTAL, flags)) toX += 0.5;
        if (Gravity.contains(Gravity.TOP, flags)) toY += -1;
        if (Gravity.contains(Gravity.BOTTOM, flags)) toY += 1;
        if (Gravity.contains(Gravity.CENTER_VERTICAL, flags)) toY += 0.5;

        // Only the end flags are set; the start values keep the unit they were set in.
        isPercentageToY = true;
        isPercentageToX = true;
        return this;

    }

    public TranslationConfig toXPercent(float toX) {
        setToX(toX, true);
        return this;
    }

    /**
     * Every to and from setter routes through setToX, setToY, setFromX or setFromY, which set the
     * value and its unit flag together.
     */
    public TranslationConfig setToX(float value, boolean isPercentage) {
        this.isPercentageToX = isPercentage;
        this.toX = value;
        return this;
    }

    /**
     * The int pixel value is widened to float.
     */
    public TranslationConfig toXPixel(int toX) {
        setToX(toX, false);
        return this;
    }

    public TranslationConfig toYPercent(float toY) {
        setToY(toY, true);
        return this;
    }

    public TranslationConfig setToY(float value, boolean isPercentage) {
        this.isPercentageToY = isPercentage;
        this.toY = value;
        return this;
    }

    public TranslationConfig toYPixel(int toY) {
        setToY(toY, false);
        return this;
    }

    @Override
    public Animation createAnimation(boolean reset) {
        // RELATIVE_TO_SELF reads the value as a multiple of the view's own size, and ABSOLUTE
        // reads it as pixels. Each of the four values takes its own unit.
        Animation animation = new TranslateAnimation(isPercentageFromX ? Animation.RELATIVE_TO_SELF
                : Animation.ABSOLUTE, fromX, isPercentageToX ? Animation.RELATIVE_TO_SELF
                : Animation.ABSOLUTE, toX, isPercentageFromY ? Animation.RELATIVE_TO_SELF
                : Animation.ABSOLUTE, fromY, isPercentageToY ? Animation.RELATIVE_TO_SELF
                : Animation.ABSOLUTE, toY);

        setupAnimation(animation);
        return animation;
    }

    @Override
    public Animator createAnimator(boolean reset) {
        AnimatorSet animatorSet = new AnimatorSet();

        // A custom property is used when both ends of the axis are percentages; it scales by
        // the width on every frame. With mixed units, a property animated from 0 to 1 converts
        // each end to pixels on every frame.
        final boolean mixedX = isPercentageFromX != isPercentageToX;
        final boolean mixedY = isPercentageFromY != isPercentageToY;
        // When neither end is a percentage, the plain View.TRANSLATION_X property animates the raw
        // pixel values directly.
        final Property<View,Float> translateXProperty = isPercentageFromX && isPercentageToX ?
                new FloatProperty<View>(View.TRANSLATION_X.getName()) {
                    @Override
                    public Float get(View object) {
                        return object.getTranslationX();
                    }

                    @Override
                    public void setValue(View object, float value) {
                        // Worked example: fromX = -1 to toX = 0 on a 200 px wide view moves the
                        // translation from -200 to 0. The width is read on every frame.
                        object.setTranslationX(object.getWidth() * value);
                    }
                } : mixedX ? mixedTranslation(true, fromX, isPercentageFromX, toX, isPercentageToX)
                : View.TRANSLATION_X;
        final Property<View,Float> translateYProperty = isPercentageFromY && isPercentageToY ?
                new FloatProperty<View>(View.TRANSLATION_Y.getName()) {
                    @Override
                    public Float get(View object) {
                        return object.getTranslationY();
                    }

                    @Override
                    public void setValue(View object, float value) {
                        // The Y axis scales by the height.
                        object.setTranslationY(object.getHeight() * value);
                    }
                } : mixedY ? mixedTranslation(false, fromY, isPercentageFromY, toY, isPercentageToY)
                : View.TRANSLATION_Y;
        // Both animators are created without a target view. In the mixed case they run from 0 to 1
        // as a fraction of the path, and otherwise they run between the stored values.
        ObjectAnimator translateXAnimator = ObjectAnimator.ofFloat(null, translateXProperty,
                mixedX ? 0f : fromX, mixedX ? 1f : toX);
        ObjectAnimator translateYAnimator = ObjectAnimator.ofFloat(null, translateYProperty,
                mixedY ? 0f : fromY, mixedY ? 1f : toY);
        animatorSet.playTogether(translateXAnimator, translateYAnimator);

        setupAnimator(animatorSet);
        return animatorSet;
    }

    /**
     * Converts each end to pixels on every call from the current view size, then works in
     * fractions of the path. Worked example: from = -1 as a percentage and to = 50 px on a 200 px
     * view give start = -200 and end = 50, so value 0.4 sets -200 + 250 × 0.4 = -100.
     */
    private static Property<View,Float> mixedTranslation(final boolean horizontal, final float from,
            final boolean isPercentageFrom, final float to, final boolean isPercentageTo) {
        return new FloatProperty<View>(horizontal ? View.TRANSLATION_X.getName()
                : View.TRANSLATION_Y.getName()) {
            @Override
            public Float get(View object) {
                float size = horizontal ? object.getWidth() : object.getHeight();
                float start = isPercentageFrom ? from * size : from;
                float end = isPercentageTo ? to * size : to;
                float current = horizontal ? object.getTranslationX() : object.getTranslationY();
                // Inverts setValue. Equal ends return 0 instead of dividing by zero.
                return end == start ? 0f : (current - start) / (end - start);
            }

            @Override
            public void setValue(View object, float value) {
                float size = horizontal ? object.getWidth() : object.getHeight();
                float start = isPercentageFrom ? from * size : from;
                float end = isPercentageTo ? to * size : to;
                float translation = start + (end - start) * value;
                if (horizontal) object.setTranslationX(translation);
                else object.setTranslationY(translation);
            }
        };
    }

    @Override
    public void reset() {
        // Percentage flags go back to pixels. Presets call this first and then reapply their side.
        fromY = toY = fromX = toX = 0;
        isPercentageToY = false;
        isPercentageFromY = false;
        isPercentageToX = false;
        isPercentageFromX = false;
    }

    /**
     * Starts the translation from the given sides; the start values become percentages of the view size.
     */
    public TranslationConfig fromSides(Gravity... gravities) {
        if (gravities == null) return this;
        fromX = fromY = 0;
        int flags = 0;
        for (Gravity gravity : gravities) {
            flags |= gravity.flag;
        }
        // fromX was just cleared to 0, so these calls add up the same way as toSides. Each call
        // also marks that axis as a percentage.
        if (Gravity.contains(Gravity.LEFT, flags)) fromXPercent(fromX - 1);
        if (Gravity.contains(Gravity.RIGHT, flags)) fromXPercent(fromX + 1);
        if (Gravity.contains(Gravity.CENTER_HORIZONTAL, flags)) fromXPercent(fromX + 0.5f);
        if (Gravity.contains(Gravity.TOP, flags)) fromYPercent(fromY - 1);
        if (Gravity.contains(Gravity.BOTTOM, flags)) fromYPercent(fromY + 1);
        if (Gravity.contains(Gravity.CENTER_VERTICAL, flags)) fromYPercent(fromY + 0.5f);

        // The start values become percentages; the end values keep the unit they were set in.
        isPercentageFromY = true;
        isPercentageFromX = true;
        return this;
    }

    @Override
    public String toString() {
        return "TranslationConfig{" +
                "fromX=" + fromX +
                ", toX=" + toX +
                ", fromY=" + fromY +
                ", toY=" + toY +
                ", isPercentageFromX=" + isPercentageFromX +
                ", isPercentageToX=" + isPercentageToX +
                ", isPercentageFromY=" + isPercentageFromY +
                ", isPercentageToY=" + isPercentageToY +
                '}';
    }

    public TranslationConfig fromXPercent(float fromX) {
        setFromX(fromX, true);
        return this;
    }

    /**
     * The value and its unit change together, so a later pixel setter undoes a percentage set by
     * fromSides.
     */
    public TranslationConfig setFromX(float value, boolean isPercentage) {
        this.isPercentageFromX = isPercentage;
        this.fromX = value;
        return this;
    }

    public TranslationConfig fromXPixel(int fromX) {
        setFromX(fromX, false);
        return this;
    }

    public TranslationConfig fromYPercent(float fromY) {
        setFromY(fromY, true);
        return this;
    }

    public TranslationConfig setFromY(float value, boolean isPercentage) {
        this.isPercentageFromY = isPercentage;
        this.fromY = value;
        return this;
    }

    public TranslationConfig fromYPixel(int fromY) {
        setFromY(fromY, false);
        return this;
    }
}
