/*
 * Receives a finished voice download and starts playing it. The merged URL and per-segment URLs
 * are wrapped in a SpeechAudioEntity for VoiceManager. VoicePlayCallback gets this object so it
 * can reach the same context and widget class to start and stop the widget timer.
 */
package unnamed;

import android.content.Context;

import com.module.main.weather.main.bean.SpeechAudioEntity;
import com.quatatec.osstool.listener.VoiceDownListener;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class VoiceDownCallback implements VoiceDownListener {

    public VoiceDownCallback(Context context, Class widget) {
        this.context = context;
        this.widgetClass = widget;
    }

    @Override
    public void onComplete(@Nullable String mergeVoiceUrl,
                           @NotNull List<String> contentVoiceUrls) {
        SpeechAudioEntity speechAudioEntity = new SpeechAudioEntity();
        // The merged URL may be null and is stored as given; the segment URLs are set alongside
        // it.
        speechAudioEntity.setMergeUrl(mergeVoiceUrl);
        speechAudioEntity.setSpeechContentUrls(contentVoiceUrls);

        //这里播放声音
        VoiceManager.getInstance().playVoice(context, speechAudioEntity, new VoicePlayCallback(this));
    }

    /**
     * Read by VoicePlayCallback through its outer reference. startTimer uses only the context;
     * stopTimer uses both.
     */
    public final Context context;
    public final Class widgetClass;
}
