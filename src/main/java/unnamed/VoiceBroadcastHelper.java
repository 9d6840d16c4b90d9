package unnamed;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import java.io.IOException;

/**
 * Plays a sound of the app's assets, one at a time: a new play stops the one before.
 */
public class VoiceBroadcastHelper {
    private static final String TAG = "VoiceBroadcastHelper";
    private static final VoiceBroadcastHelper INSTANCE = new VoiceBroadcastHelper();
    private MediaPlayer player;

    public static VoiceBroadcastHelper getInstance() {
        return INSTANCE;
    }

    /** Plays the asset of that name; an asset that can't be opened is only logged. */
    public synchronized void play(Context context, String assetName) {
        stop();
        MediaPlayer mediaPlayer = null;
        try (AssetFileDescriptor fd = context.getAssets().openFd(assetName)) {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
            mediaPlayer.setOnCompletionListener(mp -> stop());
            mediaPlayer.prepare();
            mediaPlayer.start();
            player = mediaPlayer;
        } catch (IOException | RuntimeException e) {
            if (mediaPlayer != null) {
                mediaPlayer.release();
            }
            LogUtils.warn(TAG, "can't play " + assetName + ": " + e);
        }
    }

    public synchronized void stop() {
        if (player != null) {
            player.release();
            player = null;
        }
    }
}
