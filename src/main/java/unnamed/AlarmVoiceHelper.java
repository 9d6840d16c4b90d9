package unnamed;

import android.content.Context;
import android.media.MediaPlayer;
import android.text.TextUtils;

import com.comm.common_res.entity.D45WeatherX;
import com.jess.arms.integration.EventBusManager;
import com.module.main.weather.main.bean.SpeechAudioEntity;
import com.quatatec.osstool.listener.MediaVoicePlayListener;
import com.service.alarm.listen.VideoLister;

import java.util.ArrayList;
import java.util.List;

/**
 * The ringing alarm's sound: the weather broadcast of the current city for today and tomorrow (the
 * days the home page caches under "todayInfo" and "tomorrowInfo"), made by the voice service and
 * played over the background music. Other music stops first. Without cached days nothing plays.
 */
public final class AlarmVoiceHelper {
    private static MediaVoicePlayListener playing;

    private AlarmVoiceHelper() {
    }

    public static void playVoice(Context context, VideoLister lister) {
        EventBusManager.getInstance().post(new AlarmMusicEvent());
        String today = PrefsHelper.getString("todayInfo", "");
        String tomorrow = PrefsHelper.getString("tomorrowInfo", "");
        if (TextUtils.isEmpty(today) || TextUtils.isEmpty(tomorrow)) {
            return;
        }
        List<D45WeatherX> days = new ArrayList<>();
        days.add(GsonUtils.getInstance().fromJson(today, D45WeatherX.class));
        days.add(GsonUtils.getInstance().fromJson(tomorrow, D45WeatherX.class));
        MediaVoicePlayListener listener = new MediaVoicePlayListener() {
            @Override
            public void onVoicePrepared(MediaPlayer mediaPlayer) {
            }

            @Override
            public void onVoiceCompletion(MediaPlayer mediaPlayer) {
                playing = null;
                lister.onVoiceCompletion();
            }
        };
        playing = listener;
        VoiceManager.getInstance().downloadVoice(CityManager.getInstance().getCurrentCity(), days, (mergeUrl, urls) -> {
            // stopped before the broadcast was made
            if (playing != listener) {
                return;
            }
            SpeechAudioEntity entity = new SpeechAudioEntity();
            entity.setMergeUrl(mergeUrl);
            entity.setSpeechContentUrls(urls);
            VoiceManager.getInstance().playVoice(context, entity, listener);
        });
    }

    public static void stopVoice(Context context, VideoLister lister) {
        if (playing != null) {
            MediaPlayerHelper2.stopVoice(playing);
            playing = null;
        }
    }
}
