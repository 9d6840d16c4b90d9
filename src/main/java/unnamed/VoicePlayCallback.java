/*
 * Maps voice playback events onto the widget timer. Prepare starts the timer; error, completion
 * and stop all stop it. The context and widget class are read from the VoiceDownCallback that
 * created this listener.
 */
package unnamed;

import android.media.MediaPlayer;

import com.quatatec.osstool.listener.MediaVoicePlayListener;

public class VoicePlayCallback implements MediaVoicePlayListener{
    public final VoiceDownCallback outer;

    public VoicePlayCallback(VoiceDownCallback callback) {
        this.outer = callback;
    }

    @Override
    public void onVoicePrepared(MediaPlayer mp) {
        // Starting needs only the context, while each stop path also passes the widget class.
        WidgetDataRefresher.getInstance().startTimer(this.outer.context);
    }

    @Override
    public void onVoiceError(MediaPlayer mediaPlayer, int what, int extra) {
        // The log tag and text name AppWidgetDataHelper, so these lines group with that class's
        // logs.
        LogUtils.log("AppWidgetDataHelper", "AppWidgetDataHelper->playVoiceAndBgMusic()->onVoiceError()");
        WidgetDataRefresher.getInstance().stopTimer(this.outer.context, this.outer.widgetClass);
    }

    @Override
    public void onVoiceCompletion(MediaPlayer mediaPlayer) {
        LogUtils.log("AppWidgetDataHelper", "AppWidgetDataHelper->playVoiceAndBgMusic()->onVoiceCompletion()");
        WidgetDataRefresher.getInstance().stopTimer(this.outer.context, this.outer.widgetClass);
    }

    @Override
    public void stopPlay() {
        LogUtils.log("AppWidgetDataHelper", "AppWidgetDataHelper->playVoiceAndBgMusic()->stopPlay()");
        WidgetDataRefresher.getInstance().stopTimer(this.outer.context, this.outer.widgetClass);
    }
}
