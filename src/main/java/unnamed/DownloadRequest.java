/*
 * An immutable pair of a context and a url, made only through Builder; the private constructor
 * copies the builder's two fields.
 */
package unnamed;

import android.content.Context;

/** A file to download: the context that starts it and its url (see DownloadDispatcher). */
public class DownloadRequest {
    private final Context context;
    private final String url;

    private DownloadRequest(Builder builder) {
        this.context = builder.context;
        this.url = builder.url;
    }

    public Context getContext() {
        return context;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Both values are required by the constructor and there are no setters, so a builder always
     * yields the same request.
     */
    public static class Builder {
        private final Context context;
        private final String url;

        public Builder(Context context, String url) {
            this.context = context;
            this.url = url;
        }

        public DownloadRequest build() {
            return new DownloadRequest(this);
        }
    }
}
