/*
 * Hands a URL to the system download service. The request shows a notification while running and
 * on completion, saves into the public Downloads directory under the URL's last path segment and
 * returns the service's id.
 */
package com.quatatec.download;

import android.app.DownloadManager.Request;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;

/**
 * Downloads a file the user asked for through the system download manager, into Downloads.
 */
public class DownloadManager {
    private final Context context;

    public DownloadManager(Context context) {
        this.context = context.getApplicationContext();
    }

    /** Returns the system's download id. */
    public long downloadFile(String url) {
        Uri uri = Uri.parse(url);
        String name = uri.getLastPathSegment() == null ? "download" : uri.getLastPathSegment();
        Request request = new Request(uri)
                .setNotificationVisibility(Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, name);
        android.app.DownloadManager system =
                (android.app.DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        return system.enqueue(request);
    }
}
