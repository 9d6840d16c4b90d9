/*
 * Downloads one URL into the file at filePath with HttpURLConnection, either the whole body from
 * offset 0 or, in range mode, the bytes from startPos to endPos, and retries attempts that fail.
 * Other threads steer it through volatile flags that pause, resume, cancel and cancelByError set;
 * the read loop polls them after every chunk it writes. Each state change goes to the
 * DownloadListener tagged with index, and status mirrors the state with the codes listed on its
 * field. cancel can only interrupt once JRun has recorded its thread.
 */
package cn.jiguang.ads.core;

import android.content.Context;

import cn.jiguang.ads.base.handler.JRunnable;
import cn.jiguang.ads.base.log.Logger;

import java.io.Closeable;
import java.io.File;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;

public class ApkDownloadThread extends JRunnable {

    /**
     * While true, the read loop waits in 30 ms sleeps after its current chunk instead of reading
     * on.
     */
    public volatile boolean paused;
    public volatile boolean canceled;
    /**
     * Lets the pause wait fire onPaused once per pause; pause and resume both reset it.
     */
    public volatile boolean pauseNotified = false;
    /**
     * Stops the read loop like a user cancel, but if the stream has already ended it is reported
     * through onError instead of onCanceled.
     */
    public volatile boolean canceledByError;

    public volatile boolean useRange;  // 是否开启断点续传，如果开启了，停止下载后重新下载不需要从头开始下载

    public String downloadUrl;

    public Context context;
    public DownloadListener listener;
    public int status;      // 当前状态：3 下载中，4 暂停，6 取消，7 完成，8 出错

    /**
     * index tags every listener callback; startPos and endPos bound the Range header and go unused
     * when useRange is false.
     */
    public int index;
    public int startPos;
    public int endPos;

    public String filePath; // 下载文件的全路径

    /**
     * The thread running JRun, kept so cancel can interrupt a blocked read or sleep.
     */
    private volatile Thread runThread;

    public ApkDownloadThread(Context context, DownloadEntry downloadEntity, int index, int startPos, int endPos, DownloadListener listener) {
        super();
        this.mName = "JDownloadThread";
        this.downloadUrl = downloadEntity.downloadUrl;
        this.index = index;
        this.startPos = startPos;
        this.endPos = endPos;
        this.context = context;
        this.filePath = downloadEntity.getSavePath();
        this.listener = listener;
        // Range mode needs both server support and the entry's own setting; otherwise every
        // attempt downloads the whole file from offset 0.
        this.useRange = downloadEntity.isSupportRange && downloadEntity.isUseRange;
    }

    @Override
    public void JRun() {
        runThread = Thread.currentThread();
        int alreadyDownload = 0;
        //从上次失败的位置开始下载
        if(this.useRange) {
            alreadyDownload = startPos;
        }
        // read_length keeps the byte count of a failed whole-file attempt so that a retry can tell
        // re-downloaded bytes from new ones.
        int try_times = 0;
        int read_length = 0;
        boolean report_download_continue_event = false;

        while (true) {

            try {
                RandomAccessFile randomAccessFile = null;
                InputStream inputStream = null;
                File file = new File(filePath);
                status = 3;
                HttpURLConnection conn = null;
                try {
                    Logger.d("JDownloadThread", "start downloadUrl: " + downloadUrl);
                    conn = (HttpURLConnection) new URL(downloadUrl).openConnection();
                    conn.setRequestMethod("GET");
                    conn.setConnectTimeout(15000);
                    conn.setReadTimeout(15000);
                    conn.setRequestProperty("Connection", "Keep-Alive");
                    conn.setRequestProperty("Charset", "UTF-8");
                    conn.setRequestProperty("Accept-Encoding", "gzip, deflate");
                    int responseCode = 0;
                    int seekPos;
                    if(this.useRange) {
                        // A retry continues where the last attempt stopped, e.g. with startPos 0
                        // and endPos 999, a failure after 400 bytes makes the retry request
                        // bytes=400-999 and seek to 400.
                        conn.setRequestProperty("Range", "bytes=" + alreadyDownload + "-" + endPos);
                        Logger.v("JDownloadThread", "use range download, startPos: " + alreadyDownload + ", endPos: " + endPos);
                        seekPos = alreadyDownload;
                    }else {
                        seekPos = 0;
                    }

                    conn.connect();

                    randomAccessFile = new RandomAccessFile(file, "rwd");
                    randomAccessFile.seek(seekPos);

                    responseCode = conn.getResponseCode();
                    conn.getContentLength();
                    // 200 covers a whole body and 206 a range reply; any other code ends the
                    // thread with onError and no retry.
                    if (responseCode == HttpURLConnection.HTTP_OK || responseCode == HttpURLConnection.HTTP_PARTIAL) {
                        int len;
                        byte[] buf = new byte[10 * 1024];
                        inputStream = conn.getInputStream();

                        while ((len = inputStream.read(buf)) != -1) {

                            // Checked only after a read returns, so the chunk just read is dropped
                            // and the whole file at filePath is deleted.
                            if (canceled || canceledByError) {
                                Logger.w("JDownloadThread", "user interrupt apk download task");
                                if (file.exists()) {
                                    file.delete();
                                }
                                if (listener != null) {
                                    listener.onCanceled(context, index);
                                }
                                return;

                            }
                            randomAccessFile.write(buf, 0, len);
                            alreadyDownload += len;
                            // Flags whether this chunk is new data: the first attempt and range
                            // mode always give true, while a whole-file retry after failing at
                            // 40960 bytes gives false until, with full 10240-byte reads, the
                            // fourth chunk brings the total back to 40960.
                            if(try_times <= 0 || alreadyDownload >= read_length) {
                                report_download_continue_event = true;

                            }else {
                                report_download_continue_event = false;
                            }
                            if (listener != null) {
                                listener.onProgress(context, index, len, report_download_continue_event);
                            }

                            // Waits here between chunks with the connection still open; a cancel
                            // flag breaks the wait so that the next read reaches the cancel check.
                            while (paused) {
                                status = 4;
                                try {
                                    Thread.sleep(30);
                                    if (canceled || canceledByError) {
                                        break;
                                    }
                                    // 暂停期间只通知一次暂停
                                    if (paused && listener != null && !pauseNotified) {
                                        listener.onPaused(context, index);
                                        pauseNotified = true;
                                    }
                                } catch (InterruptedException e) {
                                }
                            }
                        }

                        // The stream ended while paused; there is no return here, so control goes
                        // on to the retry step, which waits and reconnects.
                        if (paused) {
                            Logger.d("JDownloadThread", "download thread -> pause");
                            status = 4;
                            if (listener != null) {
                                listener.onPaused(context, index);
                            }
                        } else if (canceled) {
                            Logger.d("JDownloadThread", "download thread -> cancel");
                            status = 6;
                            if (listener != null) {
                                listener.onCanceled(context, index);
                            }
                            return;
                        } else if (canceledByError) {
                            Logger.d("JDownloadThread", "download thread -> error");
                            status = 8;
                            if (listener != null) {
                                listener.onError(context, index, "cancel manually by error");
                            }
                            return;
                        } else {
                            Logger.d("JDownloadThread", "download thread -> completed");
                            status = 7;
                            if (listener != null) {
                                listener.onCompleted(context, index);
                            }
                            return;
                        }
                    } else {
                        Logger.w("JDownloadThread", "download with server error, code: " + responseCode);
                        status = 8;
                        if (listener != null) {
                            listener.onError(context, index, "server error:" + responseCode);
                        }
                        return;
                    }

                } catch (Throwable ex) {
                    Logger.w("JDownloadThread", "download apk, url: " + downloadUrl + " failed, " + ex.getMessage());
                    // 未开启断点续传时删除已下载的文件并记录已下载长度，重试时从头下载
                    if(!this.useRange && file.exists()) {
                        file.delete();
                        read_length = alreadyDownload;
                        alreadyDownload = 0;
                    }
                    // A failure while paused reports onPaused but still goes to the retry step;
                    // any failure without either flag, including after cancelByError, retries
                    // without a callback.
                    if (paused) {
                        Logger.w("JDownloadThread", "user pause download task");
                        status = 4;
                        if (listener != null) {
                            listener.onPaused(context, index);
                        }
                    } else if (canceled) {
                        Logger.w("JDownloadThread", "user cancel download task");
                        status = 6;
                        if (listener != null) {
                            listener.onCanceled(context, index);
                        }
                        return;
                    }

                } finally {
                    // Runs on every exit from an attempt, including the returns, so the
                    // connection, stream and file are released before the thread ends or retries.
                    if (conn != null) {
                        conn.disconnect();
                    }
                    if (inputStream != null) {
                        DataCompressor.close((Closeable) inputStream);
                    }

                    if (randomAccessFile != null) {
                        DataCompressor.close(randomAccessFile);
                    }
                }
            } catch(Exception ex) {
                Logger.d("JDownloadThread", "http client execute error:" + ex.getMessage());
            } catch (AssertionError e) {
                Logger.e("JDownloadThread", "Catch AssertionError to avoid http close crash - " + e.toString());
            }

            // Checked before try_times is incremented, so the thread makes six attempts in all and
            // reports onError after the sixth fails.
            if (try_times >= 5) {

                Logger.w("JDownloadThread", "try times: " + try_times + " download apk failed.");
                status = 8;
                if (listener != null) {
                    String error_msg = "try " + try_times + " times steal failed";
                    listener.onError(context, index, error_msg);
                }
                break;
            }
            try_times++;
            try {
                // An interrupt from cancel only cuts this 5 second wait short; the canceled flag
                // is then handled by the next attempt.
                Thread.sleep(1 * 5 * 1000);
            } catch (InterruptedException e) {
            }
            if (listener != null) {
                listener.onRetry(context, index);
            }
        }
    }

    // 取消下载
    public void cancel() {
        Logger.d("JDownloadThread", "[cancel], index: " + index);
        canceled = true;
        interruptRunThread();
    }

    // 因出错取消下载
    public void cancelByError() {
        Logger.d("JDownloadThread", "[cancelByError], index: " + index);
        canceledByError = true;
        interruptRunThread();
    }

    private void interruptRunThread() {
        Thread t = runThread;
        // Interrupts only while status is 3 or 4, waking a blocking read or sleep so that the flag
        // just set is noticed sooner.
        if (t != null && (status == 3 || status == 4)) {
            t.interrupt();
        }
    }

    // 是否暂停了
    public boolean isPaused() {
        // Follows status rather than the paused flag, so it turns true only after the loop has
        // entered its pause wait or handled a pause.
        return status == 4;
    }

    // 是否正在下载
    public boolean isDownloading() {
        return status == 3;
    }

    // 暂停下载
    public void pause() {
        Logger.d("JDownloadThread", "[pause], index: " + index);
        paused = true;
        pauseNotified = false;
    }

    // 重新启动一个暂停的线程
    public void resume() {
        Logger.d("JDownloadThread", "[resume], index: " + index);
        // paused is cleared, status is set back to 3 and onResumed fires only when a listener is
        // present; without one, the thread stays paused.
        if (paused) {
            if (listener != null) {
                paused = false;
                status = 3;
                listener.onResumed(context, index);
            }
        }
        pauseNotified = false;
    }

    /**
     * JRun calls these on the download thread; onResumed runs on the thread that called resume.
     */
    public interface DownloadListener {

        void onProgress(Context context, int index, int downloadedSize, boolean report_download_continue_event);

        void onPaused(Context context, int index);

        void onResumed(Context context, int index);

        void onCanceled(Context context, int index);

        void onError(Context context, int index, String errorMsg);

        void onRetry(Context context, int index);

        void onCompleted(Context context, int index);
    }
}
