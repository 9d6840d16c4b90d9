package unnamed;

import android.content.Context;

import com.airbnb.lottie.LottieAnimationView;

/** The home robot's animations: idle while shown, the touch animation on a tap. */
public class RobotHelper extends RobotLottiePlayer {
    public RobotHelper(LottieAnimationView view) {
        super(view);
    }

    public void startAnimation(Context context) {
        playDefault(context);
    }

    public void onRobotClick(Context context) {
        playTouch(context);
    }

    public void stopAnimation() {
        stop();
    }
}
