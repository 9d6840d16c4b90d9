/*
 * A rotation effect that can be produced either as a view Animation or as a property Animator.
 * Both use the degree range and a pivot given as a fraction of the view's size. resetConfig sets 0
 * to 0 degrees around the centre, and both constructors call it. So the effect does not rotate
 * until the setters change the range.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;

public class RotateEffect extends AnimationEffect<RotateEffect> {

    public float fromDegrees;


    public float toDegrees;

    public RotateEffect() {
        super(false, false);
        resetConfig();
    }

    public RotateEffect(boolean isIn, boolean isOut) {
        super(isIn, isOut);
        resetConfig();
    }

    @Override
    public Animation createAnimation(boolean isIn) {
        // RELATIVE_TO_SELF makes the pivot a fraction of the view's own size. The isIn argument
        // does not change the animation.
        RotateAnimation rotateAnimation = new RotateAnimation(fromDegrees, toDegrees,
                Animation.RELATIVE_TO_SELF, pivotX, Animation.RELATIVE_TO_SELF, pivotY);
        configureAnimation(rotateAnimation);
        return rotateAnimation;
    }

    @Override
    public Animator createAnimator(boolean isIn) {
        // The target is left null here and set later by whoever runs the animator.
        ObjectAnimator animator = ObjectAnimator.ofFloat((View) null, View.ROTATION, fromDegrees, toDegrees);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                Object target = ((ObjectAnimator) animation).getTarget();
                if (target instanceof View) {
                    View targetView = (View) target;
                    // setPivotX takes pixels, so the fraction is scaled by the size when the
                    // animation starts. For example, a width of 200 with pivot 0.5 gives 100px.
                    targetView.setPivotX(targetView.getWidth() * pivotX);
                    targetView.setPivotY(targetView.getHeight() * pivotY);
                }
            }
        });
        configureAnimator(animator);
        return animator;
    }

    @Override
    public void resetConfig() {
        toDegrees = 0;
        fromDegrees = 0;
        setPivot(0.5f, 0.5f);
    }



    /**
     * Returns this so that setters can be chained.
     */
    public RotateEffect setFromDegrees(float fromDegrees) {
        this.fromDegrees = fromDegrees;
        return this;
    }

    public RotateEffect setToDegrees(float toDegrees) {
        this.toDegrees = toDegrees;
        return this;
    }


}
