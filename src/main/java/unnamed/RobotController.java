package unnamed;

import android.content.Context;

import com.airbnb.lottie.LottieAnimationView;

/** The health robot's animations, as the home robot's. */
public class RobotController extends RobotHelper {
    public RobotController(LottieAnimationView view) {
        super(view);
    }

    public void playAnimation(Context context) {
        startAnimation(context);
    }
}
