package unnamed;

/**
 * Told the playable url found for a video id ("" when none was found).
 */
public interface VideoUrlCallback {
    void onResult(String videoId, String videoUrl);
}
