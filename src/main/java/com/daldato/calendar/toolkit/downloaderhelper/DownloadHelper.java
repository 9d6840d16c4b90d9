package com.daldato.calendar.toolkit.downloaderhelper;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.daldato.calendar.toolkit.downloaderhelper.bean.DownloadInfo;
import com.daldato.calendar.toolkit.downloaderhelper.bean.FileInfo;
import com.daldato.calendar.toolkit.downloaderhelper.bean.RequestInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import unnamed.DictateFormatter;
import unnamed.DownloadThreadPool;

/**
 * The calendar's APK downloader. addTask and pauseTask collect requests, submit carries them out:
 * each file (by url, version and path) is one task run on a DownloadThreadPool and kept, so that a
 * paused task goes on from where it stopped when it is added again. Progress is broadcast under the
 * request's action. Once something is submitted, DownloadNetReceiver pauses the tasks when the
 * network goes and resumes them when it comes back.
 */
public class DownloadHelper {
    private static volatile DownloadHelper instance;

    private final List<RequestInfo> requests = new ArrayList<>();
    private final HashMap<String, unnamed.DownloadInfo> tasks = new HashMap<>();
    private final DownloadThreadPool executor =
            new DownloadThreadPool(2, 2, 30, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
    private DownloadNetReceiver netReceiver;

    public static DownloadHelper getInstance() {
        if (instance == null) {
            synchronized (DownloadHelper.class) {
                if (instance == null) {
                    instance = new DownloadHelper();
                }
            }
        }
        return instance;
    }

    public synchronized DownloadHelper addTask(String url, File file, String action, String versionCode, String md5) {
        return request(DictateFormatter.ADD, new DownloadInfo(url, file, action, versionCode, md5));
    }

    public synchronized DownloadHelper pauseTask(String url, File file, String action, String versionCode, String md5) {
        return request(DictateFormatter.PAUSE, new DownloadInfo(url, file, action, versionCode, md5));
    }

    private DownloadHelper request(int dictate, DownloadInfo downloadInfo) {
        RequestInfo requestInfo = new RequestInfo();
        requestInfo.setDictate(dictate);
        requestInfo.setDownloadInfo(downloadInfo);
        requests.add(requestInfo);
        return this;
    }

    /** Carries out the requests collected so far, in order. */
    public synchronized void submit(Context context) {
        registerNetReceiver(context);
        List<RequestInfo> pending = new ArrayList<>(requests);
        requests.clear();
        for (RequestInfo requestInfo : pending) {
            DownloadInfo info = requestInfo.getDownloadInfo();
            String id = info.getUniqueId();
            unnamed.DownloadInfo task = tasks.get(id);
            if (requestInfo.getDictate() == DictateFormatter.ADD) {
                // A failed task, or a finished one whose file is gone, starts over; a paused one goes
                // on; a waiting, running or finished one is left as it is.
                if (task == null || task.getStatus() == FileInfo.STATUS_FAILED
                        || (task.getStatus() == FileInfo.STATUS_FINISHED && !task.getFileInfo().getFile().exists())) {
                    FileInfo fileInfo = new FileInfo(info.getUrl(), info.getFile(), info.getVersionCode(), info.getmApkMd5());
                    task = new unnamed.DownloadInfo(context, new Intent(info.getAction()), fileInfo);
                    tasks.put(id, task);
                }
                executor.enqueueDownload(task);
            } else if (requestInfo.getDictate() == DictateFormatter.PAUSE && task != null
                    && (task.getStatus() == FileInfo.STATUS_WAITING || task.getStatus() == FileInfo.STATUS_DOWNLOADING)) {
                task.setStatus(FileInfo.STATUS_PAUSED);
            }
        }
    }

    /** Drops the requests not submitted yet. */
    public synchronized void clearAllRequest() {
        requests.clear();
    }

    /** Whether a task is waiting or running. */
    public synchronized boolean isDownloading() {
        for (unnamed.DownloadInfo task : tasks.values()) {
            if (task.getStatus() == FileInfo.STATUS_WAITING || task.getStatus() == FileInfo.STATUS_DOWNLOADING) {
                return true;
            }
        }
        return false;
    }

    private void registerNetReceiver(Context context) {
        if (netReceiver != null) {
            return;
        }
        netReceiver = new DownloadNetReceiver();
        netReceiver.setTasks(tasks);
        context.getApplicationContext().registerReceiver(netReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }
}
