// Stand-in for the OSS tool library's audio download state (not served; its storage server
// can't be reached here, so no download ever runs).
package unnamed;

public class AudioDownloadListener {
    private static final AudioDownloadListener INSTANCE = new AudioDownloadListener();

    public static AudioDownloadListener getInstance() {
        return INSTANCE;
    }

    public boolean isDownloading() {
        return false;
    }
}
