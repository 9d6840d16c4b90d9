/*
 * Keeps the timing and pivot settings that the popup animation configs share. setupAnimation and
 * setupAnimator copy the duration and interpolator onto an Animation or Animator, and the two
 * configure methods do the same by calling them.
 */
package unnamed;

import android.animation.Animator;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;

/**
 * The base of the popups' animation configs: each makes its Animation (or Animator) for entering or
 * leaving, with the shared duration and interpolator, around its pivots.
 */
public abstract class AnimationEffect<T> {
    public static final long DEFAULT_DURATION = 300;

    public long duration = DEFAULT_DURATION;
    public Interpolator interpolator = new DecelerateInterpolator();
    /**
     * All pivot values start at 0.5 and change only through the three setters below, each of which
     * sets an x and y pair together.
     */
    public float fromPivotX = 0.5f;
    public float fromPivotY = 0.5f;
    public float toPivotX = 0.5f;
    public float toPivotY = 0.5f;
    public float pivotX = 0.5f;
    public float pivotY = 0.5f;

    public AnimationEffect(boolean from, boolean to) {
    }

    public abstract Animation createAnimation(boolean exit);

    public abstract Animator createAnimator(boolean exit);

    public void reset() {
    }

    public void resetConfig() {
    }

    /**
     * Returns this cast to T, so a subclass declared as AnimationEffect of its own type can chain
     * setDuration with its own setters; the cast is unchecked, so T must be that subclass.
     */
    @SuppressWarnings("unchecked")
    public T setDuration(long duration) {
        this.duration = duration;
        return (T) this;
    }

    public void setFromPivotPoint(float x, float y) {
        fromPivotX = x;
        fromPivotY = y;
    }

    public void setToPivotPoint(float x, float y) {
        toPivotX = x;
        toPivotY = y;
    }

    public void setPivot(float x, float y) {
        pivotX = x;
        pivotY = y;
    }

    public void setupAnimation(Animation animation) {
        animation.setDuration(duration);
        animation.setInterpolator(interpolator);
        // Keeps the final transformation applied after the animation ends; Animator has no such
        // flag, so setupAnimator sets only the duration and interpolator.
        animation.setFillAfter(true);
    }

    public void setupAnimator(Animator animator) {
        animator.setDuration(duration);
        animator.setInterpolator(interpolator);
    }

    public void configureAnimation(Animation animation) {
        setupAnimation(animation);
    }

    public void configureAnimator(Animator animator) {
        setupAnimator(animator);
    }
}
