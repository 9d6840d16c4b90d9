/*
 * Drives one LottieAnimationView through the robot's animations: playDefault loops the idle asset,
 * and playOnce plays a one-shot asset whose end listener restarts the idle loop. Every entry point
 * first removes all animator listeners, so only the listener of the latest call stays on the view.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Plays the robot's animations (assets robot/*.json) on its view: the idle one in a loop; touch,
 * love and grievance once each, after which the idle one comes back.
 */
public class RobotLottiePlayer {
    public final LottieAnimationView view;

    public RobotLottiePlayer(LottieAnimationView view) {
        this.view = view;
    }

    public void playDefault(Context context) {
        // Dropping listeners here keeps the end listener of an interrupted one-shot from
        // restarting the idle loop a second time.
        view.removeAllAnimatorListeners();
        view.setAnimation("robot/default.json");
        // INFINITE keeps the idle animation looping until another play call or stop.
        view.setRepeatCount(ValueAnimator.INFINITE);
        view.playAnimation();
    }

    public void playTouch(Context context) {
        playOnce(context, "robot/touch.json");
    }

    public void playLove(Context context) {
        playOnce(context, "robot/love.json");
    }

    public void playGrievance(Context context) {
        playOnce(context, "robot/grievance.json");
    }

    public void stop() {
        // Listeners go first, so no end listener left by playOnce can bring the idle loop back
        // once stopped.
        view.removeAllAnimatorListeners();
        view.cancelAnimation();
    }

    private void playOnce(Context context, String asset) {
        view.removeAllAnimatorListeners();
        view.setAnimation(asset);
        // A repeat count of 0 plays the asset a single time, so onAnimationEnd fires once and
        // hands back to idle.
        view.setRepeatCount(0);
        view.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                playDefault(context);
            }
        });
        view.playAnimation();
    }
}
