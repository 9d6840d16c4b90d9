package unnamed;

import android.content.Context;

import com.comm.common_res.entity.D45WeatherX;
import com.jaldatec.module.weather.main.bean.SpeechAudioEntity;
import com.quatatec.osstool.listener.MediaVoicePlayListener;
import com.service.agreendb.entity.AttentionCityEntity;

import java.util.List;

/**
 * The weather page's voice broadcast: makes the voice files of a city's days (VoiceManager) and
 * plays or stops them (MediaPlayerHelper2).
 */
public final class SpeechAudioManager {
    private static final SpeechAudioManager INSTANCE = new SpeechAudioManager();

    /** Told the merged voice file of a broadcast and its sentences. */
    public interface CallBack {
        void responseUrls(String mergeUrl, List<String> sentenceUrls);
    }

    private SpeechAudioManager() {
    }

    public static SpeechAudioManager getInstance() {
        return INSTANCE;
    }

    public void createAudio(AttentionCityEntity city, List<D45WeatherX> days, CallBack callBack) {
        VoiceManager.getInstance().downloadVoice(city, days, callBack::responseUrls);
    }

    public void play(Context context, SpeechAudioEntity entity, MediaVoicePlayListener listener) {
        com.module.main.weather.main.bean.SpeechAudioEntity audio = new com.module.main.weather.main.bean.SpeechAudioEntity();
        audio.setMergeUrl(entity.getMergeUrl());
        audio.setSpeechBgUrl(entity.getSpeechBgUrl());
        audio.setSpeechContentUrls(entity.getSpeechContentUrls());
        VoiceManager.getInstance().playVoice(context, audio, listener);
    }

    /** Stops the broadcast; true when it was playing. */
    public boolean stop(MediaVoicePlayListener listener) {
        return MediaPlayerHelper2.stopVoice(listener);
    }
}
