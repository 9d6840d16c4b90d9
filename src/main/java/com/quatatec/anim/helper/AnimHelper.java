package com.quatatec.anim.helper;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

/**
 * Cross-fades the two animation sets when the weather changes: the outgoing set fades out, the
 * incoming one in, and the outgoing set's animation stops once it is hidden.
 */
public class AnimHelper {
    private static final long DURATION = 800;
    private AnimatorSet running;

    public void changeLottieAnim(View out, View in, GyrosCopeLottieHelper gyroHelper, boolean outIsSecond) {
        cancel();
        in.setVisibility(View.VISIBLE);
        running = new AnimatorSet();
        running.playTogether(ObjectAnimator.ofFloat(out, View.ALPHA, out.getAlpha(), 0f),
                ObjectAnimator.ofFloat(in, View.ALPHA, in.getAlpha(), 1f));
        running.setDuration(DURATION);
        running.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (gyroHelper != null && gyroHelper.getLottie(outIsSecond) != null) {
                    gyroHelper.getLottie(outIsSecond).cancelAnimation();
                }
            }
        });
        running.start();
    }

    public void cancel() {
        if (running != null) {
            running.cancel();
            running = null;
        }
    }
}
