/*
 * Describes a scale effect for entering or exiting and builds it either as a view Animation or as
 * an Animator. Fields hold start and end scales per axis, and the inherited pivots hold the anchor
 * points. setScale and setPivot calls edit these values fluently. getValues packs them into one
 * array that both builders read, swapping start and end for an exit. The PIVOT_ presets override
 * reset(), and construction calls reset(), so each preset carries its own starting values.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

/**
 * 缩放动画配置
 */
public class ScaleConfig extends AnimationEffect<ScaleConfig> {
    /**
     * Construction calls this reset(): super.reset() restores the defaults, then
     * setPivotFrom(LEFT) sets both start scales to 1. When LEFT is the only horizontal flag, it
     * then drops X to 0 with fromPivotX 0, and setPivotTo(RIGHT) moves toPivotX to 1. Entering
     * then scales X from 0 to 1 anchored at the left edge, and exiting scales X from 1 to 0
     * anchored at the right edge.
     */
    public static final ScaleConfig PIVOT_LEFT = new ScaleConfig(true, true) {
        @Override
        public void reset() {
            super.reset();
            setPivotFrom(Gravity.LEFT);
            setPivotTo(Gravity.RIGHT);
        }
    };
    public static final ScaleConfig PIVOT_RIGHT = new ScaleConfig(true, true) {
        @Override
        public void reset() {
            super.reset();
            setPivotFrom(Gravity.RIGHT);
            setPivotTo(Gravity.LEFT);
        }
    };
    public static final ScaleConfig PIVOT_TOP = new ScaleConfig(true, true) {
        @Override
        public void reset() {
            super.reset();
            setPivotFrom(Gravity.TOP);
            setPivotTo(Gravity.BOTTOM);
        }
    };
    public static final ScaleConfig PIVOT_BOTTOM = new ScaleConfig(true, true) {
        @Override
        public void reset() {
            super.reset();
            setPivotFrom(Gravity.BOTTOM);
            setPivotTo(Gravity.TOP);
        }
    };
    public static final ScaleConfig PIVOT_CENTER = new ScaleConfig(true, true) {
        @Override
        public void reset() {
            super.reset();
            setPivotFrom(Gravity.CENTER);
            setPivotTo(Gravity.CENTER);
        }
    };

    // 开始X值
    public float scaleFromX = 0;

    // 开始Y值
    public float scaleFromY = 0;

    // 结束X值
    public float scaleToX = 1;

    // 结束Y值
    public float scaleToY = 1;

    // 开始是否被赋值
    public boolean fromSpecified;

    // 结束是否被赋值
    public boolean toSpecified;

    public ScaleConfig() {
        super(false, false);
        reset();
    }

    /**
     * reset() runs after the super call and the field initializers, so it decides the starting
     * state; this class's fromSpecified and toSpecified end up false whatever is passed here.
     */
    public ScaleConfig(boolean fromSpecified, boolean toSpecified) {
        super(fromSpecified, toSpecified);
        reset();
    }

    @Override
    public Animation createAnimation(boolean exit) {
        // arr holds fromX, toX, fromY, toY, pivotX and pivotY. RELATIVE_TO_SELF makes the pivots
        // fractions of the view's own size, so 0.5 is its center.
        float[] arr = getValues(exit);
        ScaleAnimation anim = new ScaleAnimation(arr[0],
                arr[1], arr[2], arr[3], Animation.RELATIVE_TO_SELF, arr[4],
                Animation.RELATIVE_TO_SELF, arr[5]);
        setupAnimation(anim);
        return anim;
    }

    @Override
    public Animator createAnimator(final boolean exit) {
        final float[] values = getValues(exit);
        // The animators are created with a null target, so the pivots cannot be computed yet. Each
        // start listener converts the fraction into pixels once a View target is attached: width
        // 200 with values[4] = 1 puts pivotX at 200. A non-View target keeps its current pivot.
        AnimatorSet set = new AnimatorSet();
        ObjectAnimator animX = ObjectAnimator.ofFloat(null, View.SCALE_X,
                values[0], values[1]);
        ObjectAnimator animY = ObjectAnimator.ofFloat(null, View.SCALE_Y,
                values[2], values[3]);

        animX.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                Object target = ((ObjectAnimator) animation).getTarget();
                if (target instanceof View) {
                    View view = (View) target;
                    view.setPivotX(view.getWidth() * values[4]);
                }
            }
        });
        animY.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                Object target = ((ObjectAnimator) animation).getTarget();
                if (target instanceof View) {
                    View view = (View) target;
                    view.setPivotY(view.getHeight() * values[5]);
                }
            }
        });
        set.playTogether(animX, animY);
        setupAnimator(set);
        return set;
    }

    @Override
    public void reset() {
        scaleFromX = 0;
        scaleFromY = 0;
        scaleToX = 1;
        scaleToY = 1;
        fromSpecified = false;
        toSpecified = false;
        setFromPivotPoint(0.5f, 0.5f);
        setToPivotPoint(0.5f, 0.5f);
    }

    /**
     * 开始缩放中心位置
     */
    public ScaleConfig setPivotFrom(Gravity... pivotPoints) {
        if (pivotPoints != null) {
            // Without an explicit start scale, both axes start at 1 and only those named by the
            // gravity drop to 0, so the view grows out of that side. With fromSpecified set, the
            // user's start scale is kept and only the pivot moves.
            if (!fromSpecified) {
                scaleFromX = scaleFromY = 1;
            }
            int g = 0;
            for (Gravity point : pivotPoints) {
                g |= point.flag;
            }
            // Checks run in this order, so a later matching flag wins: with LEFT and RIGHT both
            // set, fromPivotX ends at 1, and CENTER_HORIZONTAL overrides both.
            if (Gravity.isSet(Gravity.LEFT, g)) {
                fromPivotX = 0;
                scaleFromX = fromSpecified ? scaleFromX : 0;
            }
            if (Gravity.isSet(Gravity.RIGHT, g)) {
                fromPivotX = 1;
                scaleFromX = fromSpecified ? scaleFromX : 0;
            }
            if (Gravity.isSet(Gravity.CENTER_HORIZONTAL, g)) {
                fromPivotX = 0.5f;
                scaleFromX = fromSpecified ? scaleFromX : 0;
            }
            if (Gravity.isSet(Gravity.TOP, g)) {
                fromPivotY = 0;
                scaleFromY = fromSpecified ? scaleFromY : 0;
            }
            if (Gravity.isSet(Gravity.BOTTOM, g)) {
                fromPivotY = 1;
                scaleFromY = fromSpecified ? scaleFromY : 0;
            }
            if (Gravity.isSet(Gravity.CENTER_VERTICAL, g)) {
                fromPivotY = 0.5f;
                scaleFromY = fromSpecified ? scaleFromY : 0;
            }
        }
        return this;
    }

    @Override
    public String toString() {
        return "ScaleConfig{" +
                "scaleFromX=" + scaleFromX +
                ", scaleFromY=" + scaleFromY +
                ", scaleToX=" + scaleToX +
                ", scaleToY=" + scaleToY +
                '}';
    }

    /**
     * 设置缩放比例
     */
    public ScaleConfig setScale(float from, float to) {
        // Marks both sides as specified, so a later setPivotFrom or setPivotTo keeps these scales;
        // calling setScale after a setPivot call instead overwrites the scales that call chose.
        scaleFromY = scaleFromX = from;
        scaleToY = scaleToX = to;
        fromSpecified = toSpecified = true;
        return this;
    }

    /**
     * 设置X轴
     */
    public ScaleConfig setScaleX(float from, float to) {
        // Sets only fromSpecified, so a following setPivotFrom keeps both start scales, while
        // setPivotTo still puts the end scales back to 1.
        scaleFromX = from;
        scaleToX = to;
        fromSpecified = true;
        return this;
    }

    /**
     * 设置Y轴
     */
    public ScaleConfig setScaleY(float from, float to) {
        // Sets only toSpecified, so a following setPivotTo keeps both end scales, while
        // setPivotFrom still rewrites the start scales.
        scaleFromY = from;
        scaleToY = to;
        toSpecified = true;
        return this;
    }

    /**
     * 结束缩放中心位置
     */
    public ScaleConfig setPivotTo(Gravity... pivotPoints) {
        if (pivotPoints != null) {
            // Unlike setPivotFrom, this only moves the end pivot and, when toSpecified is false,
            // sets both end scales to 1; no axis is set to 0.
            if (!toSpecified) {
                scaleToX = scaleToY = 1;
            }
            int g = 0;
            for (Gravity point : pivotPoints) {
                g |= point.flag;
            }

            if (Gravity.isSet(Gravity.LEFT, g)) {
                toPivotX = 0;
            }

            if (Gravity.isSet(Gravity.RIGHT, g)) {
                toPivotX = 1;
            }

            if (Gravity.isSet(Gravity.CENTER_HORIZONTAL, g)) {
                toPivotX = 0.5f;
            }

            if (Gravity.isSet(Gravity.TOP, g)) {
                toPivotY = 0;
            }

            if (Gravity.isSet(Gravity.BOTTOM, g)) {
                toPivotY = 1;
            }

            if (Gravity.isSet(Gravity.CENTER_VERTICAL, g)) {
                toPivotY = 0.5f;
            }
        }
        return this;
    }

    /**
     * 获取参与缩放动画的所有变量的值
     */
    public float[] getValues(boolean exit) {
        // Exit reverses each pair and uses the end pivot: scaleFromX 0 and scaleToX 1 give X
        // values 0 then 1 on enter, but 1 then 0 on exit.
        return new float[]{exit ? scaleToX : scaleFromX,
                exit ? scaleFromX : scaleToX, exit ? scaleToY : scaleFromY,
                exit ? scaleFromY : scaleToY, exit ? toPivotX : fromPivotX,
                exit ? toPivotY : fromPivotY};
    }
}
