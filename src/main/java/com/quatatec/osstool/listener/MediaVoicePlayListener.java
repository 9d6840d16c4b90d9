package com.quatatec.osstool.listener;

import android.media.MediaPlayer;

/**
 * Playback events of a voice broadcast.
 */
public interface MediaVoicePlayListener {
    void onVoicePrepared(MediaPlayer mediaPlayer);

    void onVoiceCompletion(MediaPlayer mediaPlayer);

    default void onVoiceError(MediaPlayer mediaPlayer, int what, int extra) {
    }

    default void stopPlay() {
    }

    /** Playback stopped while the background music was still playing. */
    default void onStopIsPlayingBackMusic(MediaPlayer mediaPlayer) {
    }
}
