/*
 * Runs ad app-package downloads and the steps after them. Tasks are kept in runningTasks by
 * download URL, and further entries wait in waitingQueue; the queue logic starts a new task only
 * when runningTasks is empty. One DownloadMessageHandler handles messages from postMessage and is
 * also passed to each DownloadTask. It runs on its own worker thread when one can be started. The
 * handler updates notifications, and finish messages make it start the next queued entry or
 * install the APK. After an install starts, the entry is kept in installCache and persisted; later
 * install callbacks or foreground checks report the outcome, drop the entry and delete its file.
 */
package cn.jiguang.ads.core;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import cn.jiguang.ads.base.global.JAdGlobal;
import cn.jiguang.ads.base.handler.JHandlerThread;
import cn.jiguang.ads.base.log.Logger;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;

import org.json.JSONObject;

import unnamed.NamedThread;

public class DownloadServiceHelper {

    /**
     * Keyed by downloadUrl, so two entries with the same URL can never both be running;
     * cancelDownload and removeAndStartNextTask remove entries.
     */
    public HashMap<String, DownloadTask> runningTasks;
    /**
     * Kept in first-in, first-out order; contains and remove on this queue depend on
     * DownloadEntry.equals, not on the URL.
     */
    public LinkedBlockingQueue<DownloadEntry> waitingQueue;
    /**
     * Assigned by createWorkerHandler during init; it stays null if init returned early because
     * JAdGlobal.IG was set.
     */
    public Handler handler;
    /**
     * last time the install status was checked after changing to foreground.
     */
    public long foregroundCheckTime = 0;
    /**
     * The key of LinkedHashMap is a MD5 string generated from packageName.
     */
    public LinkedHashMap<String, DownloadEntry> installCache;
    /**
     * Marked volatile so the double-checked locking in getInstance never hands out a reference to
     * a half-built helper.
     */
    public static volatile DownloadServiceHelper instance;

    public DownloadServiceHelper() {
        init();
    }

    public static DownloadServiceHelper getInstance() {
        // The null check is repeated inside the lock so that two threads racing past the first
        // check still create only one instance.
        if (instance == null) {
            synchronized (DownloadServiceHelper.class) {
                if (instance == null) {
                    instance = new DownloadServiceHelper();
                }
            }
        }
        return instance;
    }

    /**
     * init download util
     */
    public final void init() {
        // When JAdGlobal.IG is set, the collections and the handler stay null and no worker thread
        // is started.
        if (JAdGlobal.IG) {
            return;
        }
        runningTasks = new HashMap<>();
        waitingQueue = new LinkedBlockingQueue<>();
        // Loaded from persisted storage, so installs started in an earlier process run are still
        // checked and reported.
        installCache = DownloadConfigUtil.loadInstallPkgInfo();
        // message handler
        createWorkerHandler();
    }

    /**
     * Start install from a complete download package
     *
     * @param context
     * @param entry
     */
    public void installApk(Context context, DownloadEntry entry) {
        // code is reused for each intermediate report, while success alone decides the final 1255
        // or 1246 record.
        int code = 0;
        boolean success = true;
        JSONObject extraInfo = new JSONObject();
        try {
            if (JAdGlobal.IG) {
                Logger.d("JDownloadServiceHelper", "google play not allowed");
                return;
            }
            if (context == null || entry == null) {
                Logger.w("JDownloadServiceHelper", "installAPK param is null, context: " + context);
                if (entry != null) {
                    // The global context is used only so that the 1448 record can still be sent
                    // when the caller passed none.
                    context = JAdGlobal.getContext();
                    extraInfo.put("install_errMsg", "context is null, state: " + (context == null));
                    // 1448：Download install param is null.
                    AdReportHelper2.reportRecord(context,
                            new DownloadEvent().setInfo(entry.getBaseInfo()).setExtras(extraInfo).setCode(1448));
                }
                // Returning inside the try also skips the final 1255/1246 report, so invalid input
                // produces only the 1448 record.
                return;
            }
            File apkFile = new File(entry.getSavePath());
            if (!apkFile.exists()) {
                Logger.w("JDownloadServiceHelper", "installAPK file not exists, path: "
                        + entry.getSavePath());
                // 1449：Download install file is not exists.
                AdReportHelper2.reportRecord(context,
                        new DownloadEvent().setInfo(entry.getBaseInfo()).setCode(1449));
                return;
            }
            // Stale cache entries are reported and removed before the new entry is added, so the
            // cache does not keep growing with old installs.
            checkTimeoutInstallTasks(context);
            Logger.d("JDownloadServiceHelper", "start install apk, path: "
                    + apkFile.getAbsolutePath());
            // A result of 0 means the install was started. Any other value is reported unchanged
            // as the event code, and the install is then counted as failed.
            code = ApkInstaller.installApk(context, apkFile.getAbsolutePath());
            if (0 == code) {
                boolean inForeground = JAdGlobal.isForeground();
                // The code reports whether the app was in the foreground when the install started:
                // 1460 if it was, 1461 if not.
                code = inForeground ? 1460 : 1461;
                AdReportHelper2.reportRecord(context,
                        new DownloadEvent().setInfo(entry.getBaseInfo())
                                .setCode(inForeground ? 1460 : 1461));
                Logger.dd("JDownloadServiceHelper", "start install success, isForeground: "
                        + inForeground);
                // 安装成功赋默认值
                setForegroundCheckTime(0);
                // save cache
                entry.addTime = System.currentTimeMillis();
                String md5PkgName = CryptoUtil.digestString(entry.appPkgName);
                if (!TextUtils.isEmpty(md5PkgName)) {
                    installCache.put(md5PkgName, entry);
                    // code now holds the save result, which is reported as its own record. A
                    // failed save or hash does not set success to false, so 1255 is still sent.
                    code = DownloadConfigUtil.saveInstallPkgInfo(context, installCache);
                    AdReportHelper2.reportRecord(context,
                            new DownloadEvent().setInfo(entry.getBaseInfo()).setCode(code));
                    Logger.d("JDownloadServiceHelper",
                            "start install cache package info completed, code: "
                                    + code + ", packName: " + md5PkgName);
                } else {
                    Logger.w("JDownloadServiceHelper",
                            "start install md5 package name failed, pkgName: " + entry.appPkgName
                                    + ", md5: " + md5PkgName);
                    // 1466：Install package md5 failed.
                    AdReportHelper2.reportRecord(context,
                            new DownloadEvent().setInfo(entry.getBaseInfo()).setCode(1466));
                }
            } else {
                success = false;
                AdReportHelper2.reportRecord(context,
                        new DownloadEvent().setInfo(entry.getBaseInfo()).setCode(code));
            }
        } catch (Throwable e) {
            // Any exception is reported as 1462 with the error attached, and it then leads to the
            // final 1246 below.
            success = false;
            Logger.w("JDownloadServiceHelper", "install apk error, " + e.getMessage());
            AdReportHelper2.reportRecord(context,
                    new DownloadEvent().setInfo(entry.getBaseInfo()).setCode(1462).setError(e));
        }

        // 1255(install success.),1246(install failed.)
        code = success ? 1255 : 1246;
        // Every path that gets past the early returns ends here, so each install attempt yields
        // exactly one 1255 or 1246 record.
        AdReportHelper2.reportRecord(context, new DownloadEvent().setInfo(entry.getBaseInfo()).setCode(code));
    }

    /**
     * pause a download file
     *
     * @param entry
     */
    public void pauseDownload(Context context, DownloadEntry entry) {
        // A running task is found by URL. Pausing it is left to the task, and the entry's status
        // is not changed here.
        DownloadTask task = this.runningTasks.get(entry.downloadUrl);
        if (task != null) {
            task.pause();
        } else {
            // An entry that is not running is only dropped from the queue and marked 4;
            // resumeDownload later puts it back through addDownload.
            this.waitingQueue.remove(entry);
            entry.status = 4;
        }
    }

    /**
     * resume a download file
     *
     * @param context
     * @param entry
     */
    public void resumeDownload(Context context, DownloadEntry entry) {
        DownloadTask task = this.runningTasks.get(entry.downloadUrl);
        if (task != null) {
            task.resume();
        } else {
            // Going through addDownload means a resume is filtered for duplicates and may be
            // queued rather than started at once.
            this.addDownload(context, entry);
        }
    }

    /**
     * start a download file
     *
     * @param context  context
     * @param entry info
     */
    public final void startDownload(Context context, DownloadEntry entry) {
        DownloadTask task = new DownloadTask(context, entry, this.handler);
        // The task is registered before it starts, so isDuplicate and the queue logic already see
        // it as running.
        this.runningTasks.put(entry.downloadUrl, task);
        task.start();
    }

    public void postMessage(Context context, int what, DownloadEntry entry) {
        if (JAdGlobal.IG) {
            Logger.d("JDownloadServiceHelper", "google play not allowed");
            return;
        }
        if (this.handler != null) {
            // The message is handled later on the handler's thread, so the caller never waits for
            // notification or install work.
            Message msg = this.handler.obtainMessage();
            msg.what = what;
            msg.obj = entry;
            this.handler.sendMessage(msg);
        }
    }

    /**
     * remove current task and get a task to start
     *
     * @param context       context
     * @param endDownloadEntry entry
     */
    public final boolean removeAndStartNextTask(Context context, DownloadEntry endDownloadEntry) {
        // Returns true only when this call starts a new task. Example: ending A leaves
        // runningTasks empty and the queue holds B, so B starts and the result is true; if the
        // queue is empty, or another task is still running, it returns false.
        this.runningTasks.remove(endDownloadEntry.downloadUrl);
        if (this.runningTasks.size() > 0) {
            return false;
        }

        DownloadEntry entry = this.waitingQueue.poll();
        if (entry == null) {
            return false;
        }

        this.startDownload(context, entry);
        return true;
    }

    /**
     * cancel a download file
     *
     * @param context  context
     * @param entry download information
     */
    public void cancelDownload(Context context, DownloadEntry entry) {
        // remove both looks the task up and unregisters it, so the next waiting task can start
        // right after the cancel.
        DownloadTask task = this.runningTasks.remove(entry.downloadUrl);
        if (task != null) {
            Logger.d("JDownloadServiceHelper", "cancel download task, start a waiting task");
            task.cancel();
            this.startWaitingTask(context);
        } else {
            // 取消下载的逻辑
            this.waitingQueue.remove(entry);
            entry.status = 6;
            // Message 7 makes the handler call removeAndStartNextTask and then cancel the
            // notification, or show it again if a next task was started.
            postMessage(context, 7, entry);
            // waitingQueue.remove drops only the first equal element; this loop removes any
            // further equal copies, but only while nothing is running.
            if (this.runningTasks.size() == 0) {
                Iterator<DownloadEntry> it = this.waitingQueue.iterator();
                while (it.hasNext()) {
                    if (entry.equals(it.next())) {
                        it.remove();
                    }
                }
            }
            // 1243：Cancel download task.
            AdReportHelper2.reportRecord(context, new DownloadEvent().setInfo(entry.getBaseInfo()).setCode(1243));
        }
    }

    /**
     * create the worker handler
     *
     */
    public final void createWorkerHandler() {
        // falls back to the main looper when the worker looper is unavailable
        try {
            HandlerThread handlerThread = new JHandlerThread("jg_union_download");
            // The thread must be started before getLooper is called: HandlerThread.getLooper
            // returns null for a thread that is not alive, and otherwise waits until the looper is
            // ready.
            NamedThread.setThreadName(handlerThread, "\u200bcn.jiguang.ads.core.n2").start();
            Looper looper = handlerThread.getLooper();
            if (looper == null) {
                looper = Looper.getMainLooper();
            }
            this.handler = new DownloadMessageHandler(looper);
        } catch (Throwable e) {
            Logger.w("JDownloadServiceHelper", "create handler failed,error: " + e.getMessage());
            // On failure, messages are handled on the main thread instead, including the install
            // and notification work.
            this.handler = new DownloadMessageHandler(Looper.getMainLooper());
        }
    }

    /**
     * start wait task,no task is downloading，start one
     *
     * @param context context
     */
    public void startWaitingTask(Context context) {
        // Keeps a single running task: a waiting entry starts only after runningTasks is empty.
        if (this.runningTasks.size() > 0) {
            Logger.d("JDownloadServiceHelper", "startWaitingTask current downloading");
            return;
        }

        DownloadEntry entry = waitingQueue.poll();
        if (entry != null) {
            Logger.d("JDownloadServiceHelper",
                    "start wait task, url: " + entry.downloadUrl);
            this.startDownload(context, entry);
        }
    }

    /**
     * add Task
     *
     * @param context       context
     * @param downloadEntry info
     */
    public void addDownload(Context context, DownloadEntry downloadEntry) {
        // check repeat
        if (isDuplicate(downloadEntry)) return;

        // Example: with nothing running, an entry whose status is not 1 starts at once. If a task
        // is running, or the entry is already marked 1, it is queued instead.
        if (this.runningTasks.size() < 1 && (downloadEntry.status != 1)) {
            this.startDownload(context, downloadEntry);
            return;
        }
        this.waitingQueue.offer(downloadEntry);
        // Status 1 marks the entry as queued; a later addDownload of the same entry, once it has
        // left the queue, therefore goes to the queue rather than starting directly.
        downloadEntry.status = 1;
        // Message 0 is posted only when nothing runs and this entry is the only one queued. The
        // handler's default case shows its notification but does not start the download.
        if (this.runningTasks.size() == 0 && this.waitingQueue.size() < 2) {
            this.postMessage(context, 0, downloadEntry);
        }
        Logger.d("JDownloadServiceHelper", "[addDownload] add task to waiting queue, waitQueueSize: "
                + this.waitingQueue.size());
    }

    /**
     * 重复判断
     *
     * @param entry
     * @return
     */
    public final boolean isDuplicate(DownloadEntry entry) {
        // check repeat
        if (runningTasks.get(entry.downloadUrl) != null) {
            // A running duplicate is matched by URL alone. The queue check below uses
            // DownloadEntry.equals, so an equal entry with another URL also counts as a duplicate.
            Logger.d("JDownloadServiceHelper", "download task find the downloadUrl: " + entry.downloadUrl);
            return true;
        }
        // containRepeatDownloadTask
        if (waitingQueue.contains(entry)) {
            Logger.w("JDownloadServiceHelper",
                    "download queue find the same download task, url: " + entry.downloadUrl);
            return true;
        }
        return false;
    }

    /**
     *
     * <h3>onChangeToForeground</h3>
     * <p>onChangeToForeground to invoke: checkTimeoutInstallTasks method</p>
     *
     * @param context
     */
    public void onChangeToForeground(Context context) {
        if (JAdGlobal.IG) {
            Logger.d("JDownloadServiceHelper", "google play not allowed");
            return;
        }
        long currentTime = System.currentTimeMillis();
        // Example: with foregroundCheckTime at 0 the difference equals the current epoch time, so
        // the check runs. A second foreground change 300000 ms after that check is below 600000 ms
        // and is skipped.
        long diffTime = currentTime - foregroundCheckTime;
        Logger.d("JDownloadServiceHelper", "onChangeToForeground to check install status, diffTime: "
                + (diffTime / 1000) + ", internal:600s");
        if (diffTime >= 600000L) {
            checkTimeoutInstallTasks(context);
            setForegroundCheckTime(System.currentTimeMillis());
        }
    }

    /**
     * check timeout install task in installCache
     *
     * @param context The context
     */
    public final void checkTimeoutInstallTasks(Context context) {
        try {
            if (JAdGlobal.IG) {
                Logger.d("JDownloadServiceHelper", "google play not allowed");
                return;
            }
            // An explicit iterator is used so that it.remove can drop entries during the loop
            // without a ConcurrentModificationException.
            Iterator<Map.Entry<String, DownloadEntry>> it = installCache.entrySet().iterator();
            while (it.hasNext()) {
                boolean isRemove = false;
                Map.Entry<String, DownloadEntry> entry = it.next();
                DownloadEntry installEntry = entry.getValue();
                String key = entry.getKey();
                // Entries with a null value or an empty key, and every entry when context is null,
                // are left in the cache untouched.
                if (installEntry != null && !TextUtils.isEmpty(key) && context != null) {
                    boolean installed = PackageUtil.isPackageInstalled(context, installEntry.appPkgName);
                    // Example: an entry added 90000000 ms ago is older than 86400000 ms, so it is
                    // reported as timed out and removed, whether or not the package is now
                    // installed.
                    if (System.currentTimeMillis() - installEntry.addTime > 86400000L) {
                        // 1469: The package is not installed after timeout.
                        // 1468: The package is installed after the timeout.
                        int subCode = installed ? 1468 : 1469;
                        AdReportHelper2.reportRecord(context,
                                new DownloadEvent().setInfo(installEntry.getBaseInfo()).setCode(subCode));
                        if (installEntry.downloadType ==1) {
                            AdReportHelper2.reportRecord(context,
                                    new DownloadEvent().setInfo(installEntry.getBaseInfo()).setCode(1483));
                        }
                        // 1246: install failed.
                        AdReportHelper2.reportRecord(context,
                                new DownloadEvent().setInfo(installEntry.getBaseInfo()).setCode(1246));
                        isRemove = true;
                    } else {
                        // A package that is not installed and is still inside the 24-hour window
                        // stays cached for a later check.
                        if (installed) {
                            // 1247 is sent only when the install is seen within 600000 ms of
                            // addTime; the 1482 and 1467 records below are sent either way.
                            if (System.currentTimeMillis() - installEntry.addTime <= 600000L) {
                                AdReportHelper2.reportRecord(context,
                                        new DownloadEvent().setInfo(installEntry.getBaseInfo()).setCode(1247));
                            }
                            if (installEntry.downloadType ==1) {
                                AdReportHelper2.reportRecord(context,
                                        new DownloadEvent().setInfo(installEntry.getBaseInfo()).setCode(1482));
                            }
                            AdReportHelper2.reportRecord(context,
                                    new DownloadEvent().setInfo(installEntry.getBaseInfo()).setCode(1467));
                            Logger.d("JDownloadServiceHelper", "check package["
                                    + installEntry.appPkgName + "] installed by change to foreground");
                            // The status is set before the notification is refreshed, so the
                            // notification shows the installed state.
                            installEntry.status = 9;
                            // update notification
                            DownloadNotification.getInstance().showNotification(context, installEntry, false);
                            isRemove = true;
                        }
                    }
                    if (isRemove) {
                        it.remove();
                        // The whole cache is saved after each removal, so removals made before an
                        // exception later in the loop are already persisted.
                        DownloadConfigUtil.saveInstallPkgInfo(context, installCache);
                        String cachePath = installEntry.getSavePath();
                        if (!TextUtils.isEmpty(cachePath) && new File(cachePath).exists()) {
                            // The downloaded file is deleted only once its entry has left the
                            // cache, so a pending install keeps its APK.
                            new File(cachePath).delete();
                            Logger.d("JDownloadServiceHelper", "p: " + installEntry.appPkgName
                                    + ", d cache, path: " + cachePath);
                        }
                    }
                }
            }
        } catch (Throwable e) {
            // Any exception ends the whole pass. Entries not yet visited stay cached for the next
            // call.
            Logger.w("JDownloadServiceHelper",
                    "check timeout install task failed, " + e.getMessage());
        }
    }

    /**
     * set the check foreground time
     *
     * @param millis the current system time of millis
     */
    public final void setForegroundCheckTime(long millis) {
        Logger.d("JDownloadServiceHelper", "setForegroundCheckTime time: " + millis);
        // Called with the current time after a foreground check, and with 0 after a new install so
        // that the next check is forced.
        this.foregroundCheckTime = millis;
    }

    /**
     * apk installed completed.call back method.
     *
     * @param context     The context
     * @param packageObj The success installed packageName
     */
    public synchronized void onApkInstalledCallback(Context context, Object packageObj) {
        // The cast runs before the try, so a non-String argument throws to the caller. A null
        // argument passes the cast, then fails in split, and that failure is caught and logged.
        String installPkgName = (String) packageObj;
        JSONObject extraInfo = new JSONObject();
        try {
            if (JAdGlobal.IG) {
                Logger.d("JDownloadServiceHelper", "google play not allowed");
                return;
            }
            String pkgName = "";
            // Example: "package:com.example.app" splits into two parts and yields
            // "com.example.app". "com.example.app" with no colon yields an empty name and returns
            // early. "a:b:c" yields "b".
            String[] sp = installPkgName.split(":");
            if (sp.length > 1) {
                pkgName = sp[1];
            }
            extraInfo.put("install_errMsg", pkgName);
            if (TextUtils.isEmpty(pkgName)) {
                Logger.w("JDownloadServiceHelper",
                        "apk install callback, split packageName is null, " + installPkgName);
                return;
            }
            String md5PkgName = CryptoUtil.digestString(pkgName);
            // A package with no cached entry is ignored, so installs not started by this helper
            // produce no report.
            DownloadEntry entryCache = installCache.get(md5PkgName);
            if (entryCache != null) {
                // 缓存下载信息
                long tempAddTime = entryCache.addTime;
                entryCache.status = 9;
                Logger.d("JDownloadServiceHelper", "new apk installed, installPkgName: "
                        + pkgName);

                // After 24 hours only 1468 is reported; the 1247, 1482 and 1467 records of the
                // other branch are not sent.
                if (System.currentTimeMillis() - tempAddTime > 86400000L) {
                    // 1468: The package is installed after the timeout
                    AdReportHelper2.reportRecord(context,
                            new DownloadEvent().setInfo(entryCache.getBaseInfo()).setCode(1468));
                    installCache.remove(md5PkgName);
                    String timeoutPath = entryCache.getSavePath();
                    if (!TextUtils.isEmpty(timeoutPath) && new File(timeoutPath).exists()) {
                        new File(timeoutPath).delete();
                    }
                    DownloadConfigUtil.saveInstallPkgInfo(context, installCache);
                } else {
                    // The same 600000 ms window as in checkTimeoutInstallTasks decides whether
                    // 1247 is reported.
                    if (System.currentTimeMillis() - tempAddTime <= 600000L) {
                        AdReportHelper2.reportRecord(context,
                                new DownloadEvent().setInfo(entryCache.getBaseInfo()).setCode(1247));
                    }
                    if (entryCache.downloadType ==1) {
                        AdReportHelper2.reportRecord(context,
                                new DownloadEvent().setInfo(entryCache.getBaseInfo()).setCode(1482));
                    }
                    // installed ,delete file
                    installCache.remove(md5PkgName);
                    String cachePath = entryCache.getSavePath();
                    if (!TextUtils.isEmpty(cachePath) && new File(cachePath).exists()) {
                        new File(cachePath).delete();
                        Logger.d("JDownloadServiceHelper", "p: " + pkgName
                                + " installed, d cache, path: " + cachePath);
                    }

                    // save cache
                    DownloadConfigUtil.saveInstallPkgInfo(context, installCache);
                    // 1467 is reported only after the entry is removed and the cache saved; an
                    // exception earlier in this branch skips it.
                    AdReportHelper2.reportRecord(context, new DownloadEvent().setInfo(entryCache.getBaseInfo()).setCode(1467));
                }

            }
        } catch (Throwable e) {
            Logger.w("JDownloadServiceHelper",
                    "[onApkInstalledCallback] install apk packageName: " + installPkgName
                            + " success, failed, " + e.getMessage());
        }
    }

    public void saveInstallPkgInfo(Context context, Bundle bundle) {
        try {
            if (JAdGlobal.IG) {
                Logger.d("JDownloadServiceHelper", "google play not allowed");
                return;
            }
            // The bundle carries three strings: the ad info as JSON, the package name, and an
            // optional serialized download entry.
            NativeAdInfo info = NativeAdInfo.fromJson(bundle.getString("base_info"));
            // Despite its name, baseInfo holds the package name; its hash becomes the cache key,
            // matching the key that installApk and onApkInstalledCallback use.
            String baseInfo = bundle.getString("package_name");
            String downloadEntity = bundle.getString("download_entity");
            Logger.d("JDownloadServiceHelper", "save package info, messageId: "
                    + info.getAdId() + ", md5PkgName: " + baseInfo);
            String md5PkgName = CryptoUtil.digestString(baseInfo);
            if (!TextUtils.isEmpty(md5PkgName)) {
                DownloadEntry entry = new DownloadEntry().setBaseInfo(info);
                if (!TextUtils.isEmpty(downloadEntity)) {
                    // When a serialized entry is present, it replaces the fresh one, and the
                    // parsed base_info is then used only in the log line above.
                    entry = DownloadEntry.fromJson(downloadEntity);
                }
                // put overwrites any entry already cached for the same package, and the change is
                // persisted at once.
                installCache.put(md5PkgName, entry);
                DownloadConfigUtil.saveInstallPkgInfo(context, installCache);
            }
        } catch (Throwable e) {
            Logger.w("JDownloadServiceHelper", "[saveInstallPkgInfo] failed, " + e.getMessage());
        }
    }

    /**
     * Handles every message posted to the helper's handler on that handler's looper, then shows or
     * cancels the entry's notification depending on the message.
     */
    public class DownloadMessageHandler extends Handler {
        public DownloadMessageHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            try {
                // The context is read from the global holder for each message, because a message
                // carries no context of its own.
                Context context = JAdGlobal.getContext();
                if (JAdGlobal.IG) {
                    Logger.d("JDownloadServiceHelper", "google play not allowed");
                    return;
                }
                boolean showNotify = false;
                // msg.obj must be a DownloadEntry; any other object makes the cast fail, and that
                // failure is caught and logged below.
                DownloadEntry entry = (DownloadEntry) msg.obj;
                if (entry == null) {
                    Logger.w("JDownloadServiceHelper", "update notify status failed, entry is null");
                    return;
                }

                switch (msg.what) {
                    case 5:
                    case 7:
                        // For 5 and 7 the entry's notification stays only if a next task was
                        // started; otherwise it is cancelled.
                        showNotify = removeAndStartNextTask(context, entry);
                        break;
                    case 2:    // rate
                        showNotify = true;
                        break;
                    case 4:
                    case 9:
                        // install apk
                        DownloadServiceHelper.this.installApk(context, entry);
                        removeAndStartNextTask(context, entry);
                        showNotify = true;
                        break;
                    case 10:
                        // Message 10 always cancels the entry's notification and changes no queue
                        // or task state.
                        showNotify = false;
                        break;
                    default:
                        showNotify = true;
                        break;
                }

                if (showNotify) {
                    // The last argument is true only for message 2; every other message that shows
                    // a notification passes false.
                    DownloadNotification.getInstance().showNotification(context, entry,
                            msg.what == 2);
                } else {
                    DownloadNotification.getInstance().cancelNotification(context, entry);
                }
            } catch (Throwable e) {
                Logger.w("JDownloadServiceHelper", "handle notify action failed, " + e.getMessage());
            }
        }
    }

}
