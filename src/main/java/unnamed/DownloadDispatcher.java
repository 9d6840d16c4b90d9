package unnamed;

import com.jaldatec.module.weather.down.DownIntentService;

/**
 * Starts downloads in DownIntentService, which names the file after its url, shows the progress
 * and the end in a notification and installs a finished APK.
 */
public class DownloadDispatcher {
    private static final DownloadDispatcher INSTANCE = new DownloadDispatcher();

    public static DownloadDispatcher getInstance() {
        return INSTANCE;
    }

    /** The service reports through its notification; the callers pass no callback. */
    public void download(DownloadRequest request, DownloadCallback callback) {
        DownIntentService.startDownload(new DownloadConfig(request.getContext(), request.getUrl(), null, null));
    }
}
