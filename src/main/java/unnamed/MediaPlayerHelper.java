package unnamed;

/**
 * The voice broadcast's player (MediaPlayerHelper2) under the name the home card uses.
 */
public class MediaPlayerHelper extends MediaPlayerHelper2 {

    public static boolean isPlaying() {
        return isVoicePlaying();
    }
}
