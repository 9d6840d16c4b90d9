/*
 * Thread pool that runs download tasks on threads from a named factory. enqueueDownload checks
 * each DownloadInfo's status, attaches a newly built Intent carrying the request action and the
 * file info, and submits the DownloadInfo itself as the Runnable.
 */
package unnamed;

import android.content.Intent;

import com.daldato.calendar.toolkit.downloaderhelper.bean.FileInfo;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class DownloadThreadPool extends ThreadPoolExecutor {
    public static final String TAG = "DownloadExecutor";

    public DownloadThreadPool(int corePoolSize, int maximumPoolSize, long keepAliveTime, TimeUnit unit, BlockingQueue<Runnable> workQueue) {
        super(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue, ExecutorHelper.createThreadFactory("\u200bcom.compoent.calendar.toolkit.downloaderhelper.execute.DownloadExecutor"));
    }

    /**
     * Queues only from status STATUS_NONE or STATUS_PAUSED. The status is set to STATUS_WAITING
     * before execution, so a second call for the same item is rejected.
     */
    public void enqueueDownload(DownloadInfo downloadInfo) {
        int status = downloadInfo.getStatus();
        if (status == FileInfo.STATUS_NONE || status == FileInfo.STATUS_PAUSED) {
            downloadInfo.setStatus(FileInfo.STATUS_WAITING);

            // A new Intent is built instead of reusing the request intent, so only its action and
            // this file info are carried along with the task.
            Intent intent = new Intent();
            intent.setAction(downloadInfo.getRequestIntent().getAction());
            intent.putExtra("sample_download_extra", downloadInfo.getFileInfo());
            downloadInfo.setIntent(intent);

            execute(downloadInfo);
        } else {
            // For any other status the item is only logged. It is not queued, and its status is
            // left unchanged.
            Logger2.log("DownloadExecutor", "文件状态不正确, 不进行下载 FileInfo=" + downloadInfo.getFileInfo());
        }
    }
}
