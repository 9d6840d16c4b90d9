/*
 * A singleton that stores each video's like flag as a boolean preference keyed by video_like_ plus
 * the id, so the flags persist across starts.
 */
package unnamed;

/**
 * Remembers which forecast videos the user liked, by video id, across starts.
 */
public final class VideoLikeManager {
    private static final VideoLikeManager INSTANCE = new VideoLikeManager();
    private static final String KEY_PREFIX = "video_like_";

    private VideoLikeManager() {
    }

    public static VideoLikeManager getInstance() {
        return INSTANCE;
    }

    /**
     * defValue is returned for a video whose flag was never set. For example, id 42 reads the key
     * video_like_42.
     */
    public boolean isLike(String videoId, boolean defValue) {
        return PreferenceHelper.getInstance().getBoolean(KEY_PREFIX + videoId, defValue);
    }

    public void setLike(String videoId, boolean like) {
        PreferenceHelper.getInstance().putBoolean(KEY_PREFIX + videoId, like);
    }
}
