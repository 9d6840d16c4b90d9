package unnamed;

import android.content.Context;
import android.provider.Settings;

import com.airbnb.lottie.LottieAnimationView;

/** The system's animation setting, and a robot animation held still when animations are off. */
public final class AnimUtils {
    private AnimUtils() {
    }

    /** The system's animator duration scale: 0 when animations are turned off. */
    public static float getAnimatorDurationScale(Context context) {
        return Settings.Global.getFloat(context.getContentResolver(), Settings.Global.ANIMATOR_DURATION_SCALE, 1f);
    }

    /** Stops the view's animation and keeps its first frame. */
    public static void adjustForDisabledAnimations(LottieAnimationView view) {
        view.cancelAnimation();
        view.setProgress(0f);
    }
}
