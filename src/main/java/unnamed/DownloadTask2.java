/*
 * Wraps an okdownload task for one URL. The constructor, usually reached through Builder, works
 * out the target folder and file name and builds the task; start then enqueues it and forwards
 * start, progress and end events to a DownloadListener. If the URL is empty or the context is
 * null, no task is built, and then every query returns null or false and start does nothing.
 * Completion and running state are read from okdownload's StatusUtil, so they reflect the
 * library's record for the same task.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.SpeedCalculator;
import com.liulishuo.okdownload.StatusUtil;
import com.liulishuo.okdownload.core.breakpoint.BlockInfo;
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.listener.DownloadListener4WithSpeed;
import com.liulishuo.okdownload.core.listener.assist.Listener4SpeedAssistExtend;

import java.io.File;
import java.util.List;
import java.util.Map;

/**
 * 下载任务
 */
public class DownloadTask2 {

    /**
     * Null when initTask returned early; its task field is what StatusUtil is asked about.
     */
    public ff0 downloadTask;

    /**
     * Stored even when no task is built; start reports to the listener passed to it, not to this
     * field.
     */
    public DownloadListener listener;

    private void initTask(Context context, String url, String path, String fileName, boolean overwrite, DownloadListener listener) {

        this.listener = listener;

        if (TextUtils.isEmpty(url) || context == null) {
            return;
        }

        File f2;
        // An empty path selects the cache directory from getDefaultDownloadDir.
        if (TextUtils.isEmpty(path)) {
            f2 = getDefaultDownloadDir(context);
        } else {
            f2 = new File(path);
        }


        if (TextUtils.isEmpty(fileName)) {
            // The substring starts after the last slash. For example, ".../a.apk" gives
            // "a.apk".
            fileName = url.substring(url.lastIndexOf("/") + 1);
            // A URL ending in a slash leaves an empty name, so the current time in milliseconds
            // plus .apk is used instead; a URL with no slash at all gives lastIndexOf -1, so the
            // whole URL becomes the name.
            if (TextUtils.isEmpty(fileName)) {
                fileName = System.currentTimeMillis() + ".apk";
            }
        }
        // Progress callbacks are spaced at least 16 ms apart; pass-if-completed is turned off, and
        // start checks for completion itself instead.
        ff0.Builder builder = new ff0.Builder(url,
                f2)
                .setFilename(fileName)//设置文件夹下的文件名
                .setMinIntervalMillisCallbackProcess(16)
                .setPassIfAlreadyCompleted(false)
                .p(overwrite);
        downloadTask = builder.build();

    }

    /**
     * 获取默认下载目录，外部缓存目录不可用时使用内部缓存目录
     *
     * @param context
     * @return 下载目录
     */
    public static File getDefaultDownloadDir(Context context) {
        // getExternalCacheDir returns null when shared storage is unavailable, and the internal
        // cache directory is used in that case.
        File file = context.getExternalCacheDir();
        if (file == null) {
            file = context.getCacheDir();
        }
        return file;
    }

    /**
     * 下载文件路径
     */
    public String getFilePath() {
        if (downloadTask == null) {
            return null;
        }
        return downloadTask.getFile().getPath();
    }

    /**
     * 是否完成下载
     */
    public boolean isCompleted() {
        if (downloadTask == null) {
            return false;
        }


        // Only COMPLETED counts; pending, running, idle or unknown states give false.
        return StatusUtil.getStatus(downloadTask.task) == StatusUtil.Status.COMPLETED;
    }

    /**
     * 是否正在下载
     */
    public boolean isRunning() {
        if (downloadTask == null) {
            return false;
        }
        return StatusUtil.isSameTaskPendingOrRunning(downloadTask.task);
    }

    /**
     * 开始下载
     */
    public void start(final DownloadListener listener) {
        if (downloadTask == null) {
            return;
        }

        // A task that has already completed is not enqueued again; the listener gets taskStart and
        // then taskEnd(true) right away, the same two-step sequence as a real download.
        if (StatusUtil.getStatus(downloadTask.task)
                == StatusUtil.Status.COMPLETED) {


            if (listener != null) {
                listener.taskStart();
                listener.taskEnd(true);
            }

            return;
        }

        downloadTask.enqueue(new DownloadListener4WithSpeed() {

            // Holds the total size from infoReady and is reported with each offset, for example
            // progress(512, 2048) when a quarter of 2048 bytes has arrived.
            long totalLength;

            @Override
            public void taskStart(DownloadTask task) {
                if (listener != null) {
                    listener.taskStart();
                }
            }

            //初始化状态
            @Override
            public void infoReady(DownloadTask task, BreakpointInfo info, boolean fromBreakpoint, Listener4SpeedAssistExtend.Listener4SpeedModel model) {
                totalLength = info.getTotalLength();
            }

            //进度
            @Override
            public void progress(DownloadTask task, long currentOffset, SpeedCalculator taskSpeed) {
                if (listener != null) {
                    listener.progress(currentOffset, totalLength);
                }
            }

            @Override
            public void taskEnd(DownloadTask task, EndCause cause, Exception realCause, SpeedCalculator taskSpeed) {
                if (listener != null) {
                    // Only the COMPLETED cause counts as success; errors, cancels and every other
                    // cause report taskEnd(false).
                    if (cause != null && cause == EndCause.COMPLETED) {
                        listener.taskEnd(true);
                    } else {
                        listener.taskEnd(false);
                    }
                }
            }


            @Override
            public void connectStart(DownloadTask task, int blockIndex, Map<String, List<String>> requestHeaderFields) {

            }

            @Override
            public void connectEnd(DownloadTask task, int blockIndex, int responseCode, Map<String, List<String>> responseHeaderFields) {

            }

            @Override
            public void progressBlock(DownloadTask task, int blockIndex, long currentBlockOffset, SpeedCalculator blockSpeed) {
            }

            @Override
            public void blockEnd(DownloadTask task, int blockIndex, BlockInfo info, SpeedCalculator blockSpeed) {

            }
        });

    }


    /**
     * All set-up is delegated to initTask, including the cases of an empty URL and a null context.
     */
    public DownloadTask2(Context context, String url, String path, String fileName, boolean overwrite, DownloadListener listener) {
        initTask(context, url, path, fileName, overwrite, listener);
    }

    /**
     * Collects optional settings before building. The url and context are fixed at creation,
     * overwrite defaults to false, and an unset path or file name falls back to the defaults in
     * initTask.
     */
    public static class Builder {
        public String path;
        public String fileName;
        public DownloadListener listener;
        public boolean overwrite = false;
        public final String url;
        public final Context context;

        public Builder(Context context, String url) {
            this.url = url;
            this.context = context;
        }

        public DownloadTask2 build() {
            return new DownloadTask2(context, url, path, fileName, overwrite, listener);
        }

        public DownloadTask2.Builder setFileName(String fileName) {
            this.fileName = fileName;
            return this;
        }


        public DownloadTask2.Builder setPath(String path) {
            this.path = path;
            return this;
        }

        public DownloadTask2.Builder setListener(DownloadListener listener) {
            this.listener = listener;
            return this;
        }

        public DownloadTask2.Builder setOverwrite(boolean overwrite) {
            this.overwrite = overwrite;
            return this;
        }
    }
}
