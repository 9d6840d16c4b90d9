/*
 * downloadVoice builds a SpeechTransformModel from a city and its days and hands it to OssService,
 * whose listener hears the outcome. playVoice passes a caller-supplied entity to
 * MediaPlayerHelper2. The two methods share no state, so the entity played is never taken from an
 * earlier download.
 */
package unnamed;

import android.content.Context;

import com.comm.common_res.entity.D45WeatherX;
import com.module.main.weather.main.bean.SpeechAudioEntity;
import com.module.main.weather.modules.oss.OssService;
import com.quatatec.osstool.data.SpeechTransformModel;
import com.quatatec.osstool.listener.MediaVoicePlayListener;
import com.quatatec.osstool.listener.VoiceDownListener;
import com.service.agreendb.entity.AttentionCityEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The weather broadcast: its voice files are made from the days' forecasts by the OSS service, and
 * played by MediaPlayerHelper2 over the background music.
 */
public final class VoiceManager {
    private static final VoiceManager INSTANCE = new VoiceManager();

    private VoiceManager() {
    }

    public static VoiceManager getInstance() {
        return INSTANCE;
    }

    public void downloadVoice(AttentionCityEntity city, List<D45WeatherX> days, VoiceDownListener listener) {
        SpeechTransformModel model = new SpeechTransformModel();
        // A null city gives an empty city name instead of failing.
        model.cityName = city == null ? "" : city.getCityName();
        model.contents = new ArrayList<>();
        // days must not be null. Null entries are skipped, so contents can be shorter than the
        // list.
        for (D45WeatherX day : days) {
            if (day != null) {
                // One line per day, with temperatures cut to whole numbers. For example, status
                // Sunny, min 12.7 and max 20.3 give "Sunny 12~20".
                model.contents.add(day.getWeatherStatus() + " " + (int) day.getMinTemp() + "~" + (int) day.getMaxTemp());
            }
        }
        OssService.INSTANCE.assembleVoiceInformation(model, listener);
    }

    public void playVoice(Context context, SpeechAudioEntity entity, MediaVoicePlayListener listener) {
        // Unlike VoiceLottieHelper.playVoice, which passes null here, this hands the player the
        // asset descriptor OssService opens for the context.
        MediaPlayerHelper2.voicePlay(entity, listener, OssService.INSTANCE.openAssetFileDescriptor(context));
    }
}
