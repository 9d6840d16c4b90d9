/*
 * Reads and sets the volume of the music stream through the system AudioManager.
 */
package unnamed;

import android.content.Context;
import android.media.AudioManager;

/**
 * Reads and sets the music stream's volume.
 */
public final class AudioVolumeUtils {
    private AudioVolumeUtils() {
    }

    private static AudioManager audio(Context context) {
        return (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    public static int getMusicVolume(Context context) {
        return audio(context).getStreamVolume(AudioManager.STREAM_MUSIC);
    }

    public static int getMaxMusicVolume(Context context) {
        return audio(context).getStreamMaxVolume(AudioManager.STREAM_MUSIC);
    }

    public static void setMusicVolume(Context context, int volume) {
        // Flag 0 shows no volume panel and plays no sound. The volume runs from 0 to
        // getMaxMusicVolume.
        audio(context).setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
    }
}
