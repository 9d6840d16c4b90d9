package unnamed;

import android.content.Context;

/** What DownIntentService.startDownload hands to the service: the file to fetch and its name and icon. */
public class DownloadConfig {
    private final Context context;
    private final String url;
    private final String fileName;
    private final String iconUrl;

    public DownloadConfig(Context context, String url, String fileName, String iconUrl) {
        this.context = context;
        this.url = url;
        this.fileName = fileName;
        this.iconUrl = iconUrl;
    }

    public Context getContext() {
        return context;
    }

    public String getUrl() {
        return url;
    }

    public String getFileName() {
        return fileName;
    }

    public String getIconUrl() {
        return iconUrl;
    }
}
