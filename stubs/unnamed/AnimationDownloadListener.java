// Stand-in for the OSS tool library's animation download state (not served; its storage server
// can't be reached here, so no download ever runs).
package unnamed;

public class AnimationDownloadListener {
    private static final AnimationDownloadListener INSTANCE = new AnimationDownloadListener();

    public static AnimationDownloadListener getInstance() {
        return INSTANCE;
    }

    public boolean isDownloading() {
        return false;
    }
}
