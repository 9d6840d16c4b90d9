/*
 * Built through DownloadHelperBuilder with a context, a url and a file name; the file goes into
 * the app's external downloads folder or, when there is none, into a "download" folder in internal
 * storage. start runs the request on the caller's thread, streams the body into a temporary
 * sibling file, reports progress after each buffer, and renames the file into place on success. A
 * process-wide set of running urls keeps two starts of the same url from overlapping.
 */
package unnamed;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads one file for DownIntentService through OkHttp into the app's download folder. The file
 * is written under a ".tmp" name and renamed when complete, so a finished file is one that exists.
 */
public class DownloadHelper3 {
    /**
     * Shared by all instances; it holds the urls whose start is running, keyed by url rather than
     * by file.
     */
    private static final Set<String> RUNNING = Collections.synchronizedSet(new HashSet<String>());
    private static final OkHttpClient CLIENT = new OkHttpClient();

    private final String url;
    private final File file;

    private DownloadHelper3(Context context, String url, String fileName) {
        this.url = url;
        // getExternalFilesDir can return null when shared storage is unavailable, hence the
        // internal fallback.
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) {
            dir = new File(context.getFilesDir(), "download");
        }
        this.file = new File(dir, fileName);
    }

    /** A download of this url is already under way. */
    public boolean isPaused() {
        return RUNNING.contains(url);
    }

    /**
     * Only checks that a non-empty file is there; because of the rename in start, a partial
     * download never carries this name.
     */
    public boolean isCompleted() {
        return file.exists() && file.length() > 0;
    }

    public String getFilePath() {
        return file.getAbsolutePath();
    }

    /** Downloads on the calling thread (the service's worker thread), reporting to callback. */
    public void start(DownloadCallback callback) {
        // add returns false when the url is already present, so a second concurrent start returns
        // at once without any callback.
        if (!RUNNING.add(url)) {
            return;
        }
        boolean success = false;
        File tmp = new File(file.getPath() + ".tmp");
        try {
            callback.taskStart();
            file.getParentFile().mkdirs();
            try (Response response = CLIENT.newCall(new Request.Builder().url(url).build()).execute()) {
                ResponseBody body = response.body();
                if (response.isSuccessful() && body != null) {
                    // contentLength is -1 when the server sends no length, and that value is
                    // passed on as total.
                    long total = body.contentLength();
                    long current = 0;
                    byte[] buffer = new byte[8192];
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(tmp)) {
                        int read;
                        while ((read = in.read(buffer)) != -1) {
                            out.write(buffer, 0, read);
                            current += read;
                            callback.progress(current, total);
                        }
                    }
                    // Success means the rename worked; on an unsuccessful response nothing is
                    // written and success stays false.
                    success = tmp.renameTo(file);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Any failure or exception removes the partial temporary file, and the url is freed
            // either way so it can be started again.
            if (!success) {
                tmp.delete();
            }
            RUNNING.remove(url);
        }
        // Reported after the finally block, so the url is already free when the callback runs.
        callback.onTaskEnd(success);
    }

    public static class DownloadHelperBuilder {
        private final Context context;
        private final String url;
        private String fileName;

        public DownloadHelperBuilder(Context context, String url) {
            this.context = context;
            this.url = url;
        }

        public DownloadHelperBuilder setFileName(String fileName) {
            this.fileName = fileName;
            return this;
        }

        public DownloadHelper3 build() {
            return new DownloadHelper3(context, url, fileName);
        }
    }
}
