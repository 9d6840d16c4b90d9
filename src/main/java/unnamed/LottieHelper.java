/*
 * Every method works on the one view given at construction and does nothing when that view is
 * null. play, playAnimation and startAnimation all go through loadAnimation with looping on. stop,
 * stopAnimation and cancel all go through cancelAnimation, and isPlaying is the same as
 * isAnimating.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;

/**
 * Plays Lottie animations from the assets in one view. An animation that fails to load leaves the
 * view empty instead of failing the app.
 */
public class LottieHelper {
    private final LottieAnimationView view;

    public LottieHelper(LottieAnimationView view) {
        this.view = view;
        if (view != null) {
            // Registered once here, so it covers every later setAnimation on this view.
            view.setFailureListener(t -> Log.w("LottieHelper", "animation not loaded: " + t.getMessage()));
        }
    }

    public void loadAnimation(Context context, String imageFolder, String jsonAssetPath, boolean loop) {
        // An empty path returns early and leaves whatever the view is showing untouched.
        if (view == null || TextUtils.isEmpty(jsonAssetPath)) {
            return;
        }
        // The image folder is set only when one is given, so otherwise the folder from an earlier
        // call stays in effect.
        if (!TextUtils.isEmpty(imageFolder)) {
            view.setImageAssetsFolder(imageFolder);
        }
        view.setAnimation(jsonAssetPath);
        // A repeat count of 0 plays the animation once; INFINITE loops it until it is cancelled.
        view.setRepeatCount(loop ? LottieDrawable.INFINITE : 0);
        view.playAnimation();
    }

    public void playAnimation(Context context, String imageFolder, String jsonAssetPath) {
        loadAnimation(context, imageFolder, jsonAssetPath, true);
    }

    public void startAnimation(Context context, String imageFolder, String jsonAssetPath) {
        playAnimation(context, imageFolder, jsonAssetPath);
    }

    public boolean isPlaying() {
        return isAnimating();
    }

    public void stopAnimation() {
        cancelAnimation();
    }

    public boolean isAnimating() {
        return view != null && view.isAnimating();
    }

    public void pause() {
        if (view != null) {
            // Pausing keeps the current frame; playAnimation starts it again.
            view.pauseAnimation();
        }
    }

    public void stop() {
        cancelAnimation();
    }

    public void cancelAnimation() {
        if (view != null) {
            view.cancelAnimation();
        }
    }

    public void reset() {
        if (view != null) {
            view.cancelAnimation();
            // Unlike cancelAnimation, reset also rewinds the animation to its first frame.
            view.setProgress(0f);
        }
    }

    public void play(Context context, String imageFolder, String jsonAssetPath) {
        playAnimation(context, imageFolder, jsonAssetPath);
    }

    public void cancel() {
        cancelAnimation();
    }
}
