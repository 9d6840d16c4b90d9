/*
 * Checks one or more download URLs with plain GET requests before a download. It adds up their
 * reported content lengths and notes whether any server advertises byte ranges. JRun walks the
 * urls list in order and stops at the first response that is not 200, then reports through the
 * ConnectListener: onSuccess with the range flag and summed size, or onError. The running flag and
 * recorded worker thread are set only while JRun executes, and cancel interrupts that thread if
 * one is recorded.
 */
package cn.jiguang.ads.core;

import android.content.Context;

import cn.jiguang.ads.base.handler.JRunnable;
import cn.jiguang.ads.base.log.Logger;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * 链接服务器(单线程临时使用)
 */
public class ConnectThread extends JRunnable {

    private static final String TAG = "JConnectThread";

    /**
     * The constructor seeds this with the single URL given; since it is public, the list can be
     * changed before running to probe several URLs whose sizes are summed.
     */
    public List<String> urls;
    public String currentUrl;
    public volatile boolean running;
    /**
     * Set at the start of JRun and cleared in its finally block, so cancel only reaches a thread
     * that is currently inside JRun.
     */
    private volatile Thread workerThread;

    public final ConnectListener listener;

    public ConnectThread(Context context, String url, ConnectListener listener) {
        this.currentUrl = url;
        this.listener = listener;
        urls = new ArrayList<String>() {
            {
                add(url);
            }
        };
        mName = "JConnectThread";
    }

    @Override
    public void JRun() {
        running = true;
        workerThread = Thread.currentThread();
        HttpURLConnection connection = null;
        boolean success = false;
        int code = 0;
        int fileSize = 0;
        boolean isSupportRange = false;
        try {
            for (String url : urls) {
                this.currentUrl = url;
                URL u = new URL(url);
                connection = (HttpURLConnection) u.openConnection();
                connection.setRequestMethod("GET");
                connection.setConnectTimeout(15000);
                connection.setReadTimeout(15000);
                code = connection.getResponseCode();
                // HttpURLConnection returns -1 when the length is unknown, and that value is added
                // to fileSize unchanged.
                int contentLength = connection.getContentLength();
                success = code == 200;
                if (!success) {
                    Logger.w(TAG, "downloadUrl: " + currentUrl + ", connect failed: " + code);
                    // Leaving the loop with success false skips any remaining URLs and makes the
                    // listener receive onError with this status code.
                    break;
                }
                String range = connection.getHeaderField("Accept-Ranges");
                // Once any URL answers with Accept-Ranges bytes, the flag stays true for the rest
                // of the loop.
                if ("bytes".equals(range)) {
                    isSupportRange = true;
                }
                fileSize += contentLength;
                Logger.d(TAG, "downloadUrl: " + currentUrl + ", connect success, " +
                        "fileSize: " + fileSize + ", isSupportRange: " + isSupportRange);
            }

            if (listener != null) {
                if (!success) {
                    listener.onError("server error: " + code);
                    return;
                }
                listener.onSuccess(isSupportRange, fileSize);
            }

        } catch (Throwable e) {
            Logger.w(TAG, "connect url: " + currentUrl + ", exception: " + e.getMessage());
            running = false;
            if (listener != null) {
                listener.onError(e.getMessage());
            }
        } finally {
            running = false;
            workerThread = null;
            if (connection != null) {
                connection.disconnect();
            }
        }

    }

    public void cancel() {
        Thread worker = workerThread;
        if (worker != null) {
            worker.interrupt();
        }
    }

    public boolean isRunning() {
        return running;
    }

    public interface ConnectListener {

        void onSuccess(boolean range, int fileSize);

        void onError(String msg);
    }
}
