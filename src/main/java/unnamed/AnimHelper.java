/*
 * Forwards both calls unchanged to AnimUtils: one reads the system animator scale, the other stops
 * a Lottie view on its first frame.
 */
package unnamed;

import android.content.Context;

import com.airbnb.lottie.LottieAnimationView;

/** The home robot's name for AnimUtils' animation-setting check. */
public final class AnimHelper {
    private AnimHelper() {
    }

    public static float getAnimationScale(Context context) {
        return AnimUtils.getAnimatorDurationScale(context);
    }

    public static void stopAnimation(LottieAnimationView view) {
        AnimUtils.adjustForDisabledAnimations(view);
    }
}
