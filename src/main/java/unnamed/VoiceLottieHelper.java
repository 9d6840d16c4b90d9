package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.motion.widget.MotionLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.module.main.weather.main.bean.SpeechAudioEntity;
import com.pelvivel.jk.weabxzl.R;
import com.quatatec.osstool.listener.MediaVoicePlayListener;

/**
 * The home card's weather broadcast: the speaker icon, the playing animation and the tip with the
 * broadcast's title, and the playing of its audio (MediaPlayerHelper2).
 */
public class VoiceLottieHelper {
    private final MotionLayout motionLayout;
    private final LottieAnimationView lottieView;
    private final ImageView iconView;
    private String animationUrl;

    public VoiceLottieHelper(MotionLayout motionLayout, LottieAnimationView lottieView, ImageView iconView) {
        this.motionLayout = motionLayout;
        this.lottieView = lottieView;
        this.iconView = iconView;
    }

    private View find(int id) {
        return motionLayout == null ? null : motionLayout.findViewById(id);
    }

    public void setLottieVisibility(int visibility) {
        if (lottieView != null) {
            lottieView.setVisibility(visibility);
        }
    }

    public void setIconVisibility(int visibility) {
        if (iconView != null) {
            iconView.setVisibility(visibility);
        }
    }

    /** The tip beside the speaker that names what is being broadcast. */
    public void setTipsVisibility(int visibility) {
        View tips = find(R.id.home_item_top_voice_bg);
        if (tips != null) {
            tips.setVisibility(visibility);
        }
    }

    public void setVoiceTitle(String title) {
        View tips = find(R.id.home_item_top_voice_tips);
        if (tips instanceof TextView) {
            ((TextView) tips).setText(title);
        }
    }

    /** The address of the animation that the next play shows. */
    public void setAnimationUrl(String url) {
        animationUrl = url;
    }

    /** Runs the playing animation (the one set by setAnimationUrl, else the named asset). */
    public void play(Context context, MediaVoicePlayListener listener, String assetName) {
        if (lottieView == null) {
            return;
        }
        if (!TextUtils.isEmpty(animationUrl)) {
            lottieView.setAnimationFromUrl(animationUrl);
        } else if (!TextUtils.isEmpty(assetName) && assetName.endsWith(".json")) {
            lottieView.setAnimation(assetName);
        }
        lottieView.playAnimation();
    }

    public boolean isPlaying() {
        return lottieView != null && lottieView.isAnimating();
    }

    public void stopPlaying() {
        if (lottieView != null) {
            lottieView.cancelAnimation();
        }
    }

    /** Plays the broadcast's audio. */
    public void playVoice(Context context, MediaVoicePlayListener listener, String url) {
        SpeechAudioEntity entity = new SpeechAudioEntity();
        entity.setMergeUrl(url);
        MediaPlayerHelper2.voicePlay(entity, listener, null);
    }

    public void stopVoice() {
        MediaPlayerHelper2.stopVoice(null);
        stopPlaying();
    }

    public void release() {
        MediaPlayerHelper2.release();
    }
}
