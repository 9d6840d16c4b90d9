package unnamed;

import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.OkDownload;
import com.liulishuo.okdownload.core.listener.DownloadListener4WithSpeed;

import java.io.File;

/**
 * A download of the breakpoint-download library, handed on to OkDownload's DownloadTask: the file
 * at a URL, written into a folder, going on from its breakpoint when started again.
 */
public class ff0 {
    final DownloadTask task;
    final boolean overwrite;

    ff0(DownloadTask task, boolean overwrite) {
        this.task = task;
        this.overwrite = overwrite;
    }

    /** The file the download writes. */
    public File getFile() {
        return task.getFile();
    }

    /**
     * Starts the download on OkDownload's pool; the listener hears its events. A task that
     * overwrites first drops the file there and its breakpoint, so it downloads from the start.
     */
    public void enqueue(DownloadListener4WithSpeed listener) {
        if (overwrite) {
            OkDownload.with().breakpointStore().remove(task.getId());
            File file = task.getFile();
            if (file != null) {
                file.delete();
            }
        }
        task.enqueue(listener);
    }

    /** Builds an ff0: the URL and folder, then the file's name and the settings below. */
    public static class Builder {
        final DownloadTask.Builder builder;
        boolean overwrite;

        public Builder(String url, File parent) {
            builder = new DownloadTask.Builder(url, parent);
        }

        /** The file's name in the folder. */
        public Builder setFilename(String fileName) {
            builder.setFilename(fileName);
            return this;
        }

        /** The least time between two progress callbacks, in milliseconds. */
        public Builder setMinIntervalMillisCallbackProcess(int minIntervalMillis) {
            builder.setMinIntervalMillisCallbackProcess(minIntervalMillis);
            return this;
        }

        /** Whether a task whose file is already complete ends at once instead of downloading. */
        public Builder setPassIfAlreadyCompleted(boolean passIfAlreadyCompleted) {
            builder.setPassIfAlreadyCompleted(passIfAlreadyCompleted);
            return this;
        }

        /** Whether the download replaces a file already there instead of going on from it. */
        public Builder p(boolean overwrite) {
            this.overwrite = overwrite;
            return this;
        }

        public ff0 build() {
            return new ff0(builder.build(), overwrite);
        }
    }
}
