/*
 * Reacts to connectivity-change broadcasts by resuming or pausing the downloads held in its tasks
 * map. onReceive inspects the active network: a connected mobile or Wi-Fi network leads to
 * resumeAllTasks, while any other connected type, or no connection, leads to pauseAllTasks. Both
 * methods walk the map's entries and pass a task's URL, file, version code and MD5 to the
 * DownloadHelper singleton, through addTask to resume or pauseTask to pause. They then submit the
 * returned request with the given context. The map starts empty and can be replaced through
 * setTasks.
 */
package com.daldato.calendar.toolkit.downloaderhelper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import java.util.HashMap;

import unnamed.DownloadInfo;

/**
 * Description : 网络监听
 */
public class DownloadNetReceiver extends BroadcastReceiver {
    public static final String TAG = "DownloadNetReceiver";
    public static final String FIRST_ACTION_KEY = "download_helper_first_action";
    /**
     * Keyed by string with DownloadInfo values. It is only read in this class, so whoever uses
     * this receiver supplies the tasks through setTasks or by filling this map.
     */
    public HashMap<String, DownloadInfo> tasks = new HashMap<String, DownloadInfo>();

    /**
     * Replaces the map reference rather than copying it, so later changes to the caller's map are
     * seen on the next broadcast. Passing null turns both pause and resume into no-ops.
     */
    public void setTasks(HashMap<String, DownloadInfo> tasks) {
        this.tasks = tasks;
    }

    public void pauseAllTasks(Context context) {
        // A null map, possible after setTasks(null), means there is nothing to pause.
        if (tasks == null) {
            return;
        }
        for (HashMap.Entry<String, DownloadInfo> entry : tasks.entrySet()) {
            DownloadInfo task = entry.getValue();
            if (task == null || task.getFileInfo() == null) {
                break;
            }
            task.getFileInfo().getUniqueId();
            task.getFileInfo().getFile();
            task.getFileInfo().getVersionCode();
            // FIRST_ACTION_KEY is passed as the third argument for every task, so all requests
            // from this receiver carry the same key.
            DownloadHelper helper = DownloadHelper.getInstance();
            helper.pauseTask(task.getFileInfo().getUrl(), task.getFileInfo().getFile(), FIRST_ACTION_KEY, task.getFileInfo().getVersionCode(), task.getFileInfo().getmApkMd5()).submit(context);
        }
    }

    public void resumeAllTasks(Context context) {
        if (tasks == null) {
            return;
        }
        for (HashMap.Entry<String, DownloadInfo> entry : tasks.entrySet()) {
            DownloadInfo task = entry.getValue();
            if (task == null || task.getFileInfo() == null) {
                break;
            }
            task.getFileInfo().getUniqueId();
            task.getFileInfo().getFile();
            task.getFileInfo().getVersionCode();
            DownloadHelper helper = DownloadHelper.getInstance();
            // Resuming re-adds the task through addTask with the same arguments that pauseAllTasks
            // passes to pauseTask.
            helper.addTask(task.getFileInfo().getUrl(), task.getFileInfo().getFile(), FIRST_ACTION_KEY, task.getFileInfo().getVersionCode(), task.getFileInfo().getmApkMd5()).submit(context);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Only the connectivity-change action is handled; any other intent is ignored.
        if (android.net.ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm.getActiveNetworkInfo();
            // getActiveNetworkInfo returns null when no network is active. The null check sends
            // that case to the pause branch, together with a network that exists but is not
            // connected.
            if (info != null && info.isConnected()) {
                Log.e(TAG, "onReceive: info.getTypeName--" + info.getTypeName());
                Log.e(TAG, "onReceive: getSubtypeName--" + info.getSubtypeName());
                Log.e(TAG, "onReceive: getState--" + info.getState());
                Log.e(TAG, "onReceive: getDetailedState().name--" + info.getDetailedState().name());
                Log.e(TAG, "onReceive: getExtraInfo--" + info.getExtraInfo());
                Log.e(TAG, "onReceive: getType--" + info.getType());

                // Only TYPE_MOBILE and TYPE_WIFI resume downloads. A connected network of any
                // other type falls to default and pauses them.
                switch (info.getType()) {
                    case ConnectivityManager.TYPE_MOBILE://移动网络
                        resumeAllTasks(context);
                        Log.e(TAG, "onReceive: 当前移动网络可用");
                        break;
                    case ConnectivityManager.TYPE_WIFI://无线
                        Log.e(TAG, "onReceive: 当前Wifi可用");
                        resumeAllTasks(context);
                        break;
                    default:
                        pauseAllTasks(context);
                        Log.e(TAG, "onReceive: 当前没有网络连接，请确保你已经打开网络!");
                }
            } else {
                pauseAllTasks(context);
                Log.e(TAG, "onReceive: 当前没有网络连接，请确保你已经打开网络!");
            }
        }
    }
}
