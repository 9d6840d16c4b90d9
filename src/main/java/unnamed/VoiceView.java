package unnamed;

import com.jaldatec.module.weather.main.bean.SpeechAudioEntity;

/**
 * What a weather page does for its voice broadcast and its second floor: play, stop, keep the
 * broadcast's files, and close the second floor when its content is done.
 */
public interface VoiceView {
    void playVoice(SpeechAudioEntity speechAudioEntity);

    /** Stops the broadcast; true when it was playing. */
    boolean stopVoice();

    void updateAudioUrls(SpeechAudioEntity entity);

    void onFloorComplete(int type);
}
