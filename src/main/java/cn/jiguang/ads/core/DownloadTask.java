/*
 * Drives one download of the file at taskInfo.downloadUrl. start() either requests the content
 * length through a ConnectThread or, when the length is already known, looks for a finished copy,
 * and otherwise runs a single ApkDownloadThread over the range from currentLength to totalLength.
 * Both workers call back into this object through the listener methods, which update taskInfo,
 * post it to the handler with a message code and record report events. The per-thread slots in
 * taskStates are combined, so taskInfo changes only once every thread agrees; the isPaused and
 * isCanceled flags let onError(String) tell a user stop from a failure.
 */
package cn.jiguang.ads.core;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import cn.jiguang.ads.base.global.JAdGlobal;
import cn.jiguang.ads.base.log.Logger;

import java.io.File;
import java.util.LinkedHashMap;

public class DownloadTask implements ConnectThread.ConnectListener,
  ApkDownloadThread.DownloadListener {
  private static final String TAG = "JDownloadTask";

  /**
   * The callbacks write status, lengths and percent on this record, and this same object is sent
   * as msg.obj with every notification.
   */
  public final DownloadEntry taskInfo;
  public volatile boolean isPaused = false; // 是否暂停
  public volatile boolean isCanceled = false; // 是否取消
  public final Handler handler;
  public ConnectThread lengthTask;
  /**
   * Holds one state per worker, indexed by the index the callbacks receive; it stays null until
   * startSingleThreadDownload creates a single slot holding 0.
   */
  public int[] taskStates;
  public ApkDownloadThread[] threadTasks; // 下载任务处理器
  public Context context;
  /**
   * onProgress uses this to recompute percent at most once per second.
   */
  public long lastUpdateTime = 0;


  public DownloadTask(Context context, DownloadEntry info, Handler handler) {
    this.taskInfo = info;
    this.handler = handler;
    this.context = context;
  }

  /**
   * 任务更新通知
   *
   * @param what msg
   */
  public final void notifyUpdate(DownloadEntry taskInfo, int what) {
    // Any failure, including a null handler, is logged and swallowed, so callers never see an
    // exception from a notification.
    try {
      Message msg = handler.obtainMessage();
      msg.what = what;
      msg.obj = taskInfo;
      handler.sendMessage(msg);
      // Blocks the caller for 5 ms after each post; the synchronized callbacks call this while
      // holding the task's lock.
      Thread.sleep(5);
    } catch (Throwable e) {
      Logger.w(TAG, "[notifyUpdate] failed, " + e.getMessage());
    }

  }

  /**
   * 暂停下载
   */
  public void pause() {
    // Set before the connect thread is cancelled, so that its onError(String) callback reports
    // status 4 with message 7 instead of a failure.
    isPaused = true;
    if (lengthTask != null && lengthTask.isRunning()) {
      lengthTask.cancel();
    }
    // Only threads that are currently downloading are paused; each one's result then arrives
    // through onPaused.
    if (threadTasks != null && threadTasks.length > 0) {
      for (ApkDownloadThread threadTask : threadTasks) {
        if (threadTask != null && threadTask.isDownloading()) {
          threadTask.pause();
        }
      }
    }
  }

  /**
   * 恢复下载
   */
  public void resume() {
    // Touches only download threads that report paused; a pause made while the length request was
    // running cancelled that request, and nothing here restarts it.
    isPaused = false;
    if (threadTasks != null && threadTasks.length > 0) {
      for (ApkDownloadThread threadTask : threadTasks) {
        if (threadTask != null && threadTask.isPaused()) {
          threadTask.resume();
        }
      }
    }
  }

  /**
   * 启动任务
   */
  public void start() {
    try {
      // 获取文件长度
      if (taskInfo.totalLength > 0) {
        Logger.d(TAG, "no need to request content length!");
        installIfDownloaded();
      } else {
        Logger.d(TAG, "start download, first to get download file length");
        taskInfo.status = 2;
        notifyUpdate(taskInfo, 6);
        // The ConnectThread reports back through onSuccess or onError(String), and it is posted
        // through JCoreBridgeHelper instead of being run on this thread.
        lengthTask = new ConnectThread(context, taskInfo.downloadUrl, this);
        JCoreBridgeHelper.postEventVersioned(context, TAG, lengthTask);
      }
    } catch (Throwable t) {
      Logger.w(TAG, "start download task failed, " + t.getMessage());
    }
  }

  /**
   * 安装已下载
   */
  public final void installIfDownloaded() {
    // When a finished copy is found, no download runs: status becomes 7, percent 100, report code
    // 1264 is recorded and message 9 is sent.
    if (isApkDownloaded(taskInfo)) {
      taskInfo.status = 7; //  下载完成
      taskInfo.percent = 100;

      AdReportHelper2.reportRecord(JAdGlobal.getContext(), new DownloadEvent().setInfo(
        taskInfo.getBaseInfo()).setCode(1264));
      notifyUpdate(taskInfo, 9);
      Logger.d(TAG, "apk download already, install directory");
    } else {
      startSingleThreadDownload();
    }
  }

  /**
   * 单线程下载
   */
  public final void startSingleThreadDownload() {
    try {
      taskInfo.status = 3;
      notifyUpdate(taskInfo, 1);

      threadTasks = new ApkDownloadThread[1];
      threadTasks[0] = new ApkDownloadThread(context, taskInfo,
                                             0, taskInfo.currentLength,
                                             taskInfo.totalLength, this);
      // Allocated before the worker is posted, so that slot 0 exists by the time its first
      // callback arrives.
      taskStates = new int[1];
      JCoreBridgeHelper.postEventVersioned(context, TAG, threadTasks[0]);
      AdReportHelper2.reportRecord(JAdGlobal.getContext(), new DownloadEvent().setInfo(
        taskInfo.getBaseInfo()).setCode(1239));
    } catch (Throwable e) {
      Logger.w(TAG, "[startSingleThreadDownload] download failed, error: " + e.getMessage());
    }
  }


  public void cancel() {
    // Set first so that onError(String) from the cancelled connect thread reports status 6 instead
    // of a failure.
    isCanceled = true;
    if (lengthTask != null && lengthTask.isRunning()) {
      lengthTask.cancel();
    }
    if (threadTasks != null && threadTasks.length > 0) {
      for (ApkDownloadThread threadTask : threadTasks) {
        // Unlike pause, this also cancels threads that are already paused.
        if (threadTask != null && (threadTask.isDownloading() || threadTask.isPaused())) {
          threadTask.cancel();
        }
      }
    }
  }

  /**
   * 下载取消
   *
   * @param index 任务下标
   */
  @Override
  public synchronized void onCanceled(Context context, int index) {
    try {
      // Each state callback records its own slot and returns unless every slot is 7 or this state.
      // With two slots holding {3, 3}, a cancel on index 0 gives {6, 3} and returns; with the
      // single slot used here the check always passes.
      taskStates[index] = 6;
      for (int i = 0; i < taskStates.length; i++) {
        if (taskStates[i] != 7
          && taskStates[i] != 6) {
          return;
        }
      }
      Logger.i(TAG, "download cancel, index: " + index);
      taskInfo.status = 6;
      taskInfo.resetProgress();
      notifyUpdate(taskInfo, 7);
      AdReportHelper2.reportRecord(JAdGlobal.getContext(), new DownloadEvent().setInfo(
        taskInfo.getBaseInfo()).setCode(1243));
    } catch (Throwable t) {
      Logger.w(TAG, "[onDownloadCanceled] failed, " + t.getMessage());
    }
  }

  /**
   * 下载重试
   *
   * @param index 任务下标
   */
  @Override
  public synchronized void onRetry(Context context, int index) {
    try {
      taskStates[index] = 6;
      for (int i = 0; i < taskStates.length; i++) {
        if (taskStates[i] != 7
          && taskStates[i] != 6) {
          return;
        }
      }
      Logger.i(TAG, "connect error, try download again, index: " + index);
      taskInfo.status = 3;
      // Progress is kept only when both isSupportRange and isUseRange are true; otherwise it is
      // reset. No worker is restarted in this method.
      if (!(taskInfo.isSupportRange && taskInfo.isUseRange)) {// range resume not possible
        taskInfo.resetProgress();
      } else {
        notifyUpdate(taskInfo, 2);
      }
    } catch (Throwable t) {
      Logger.w(TAG, "[onDownloadTryAgain] failed, " + t.getMessage());
    }
  }

  /**
   * 下载重试(在任务停止之后重新开始下载)
   *
   * @param index 任务下标
   */
  @Override
  public synchronized void onResumed(Context context, int index) {
    try {
      Logger.d(TAG, "onDownloadResume ...");
      taskStates[index] = 3;
      for (int i = 0; i < taskStates.length; i++) {
        if (taskStates[i] != 7
          && taskStates[i] != 3) {
          return;
        }
      }
      Logger.i(TAG, "download resume, index: " + index);
      taskInfo.status = 3;
      notifyUpdate(taskInfo, 8);
    } catch (Throwable t) {
      Logger.w(TAG, "[onDownloadResume] failed, " + t.getMessage());
    }
  }

  /**
   * 下载完成
   *
   * @param index 任务下标
   */
  @Override
  public synchronized void onCompleted(Context context, int index) {
    try {
      Logger.d(TAG, "download completed");
      taskStates[index] = 7;
      for (int i = 0; i < taskStates.length; i++) {
        // Completion is acted on only when every worker has reported 7.
        if (taskStates[i] != 7) {
          return;
        }
      }
      // A known length that the received byte count does not match marks the file as bad: status
      // 8, progress reset, message 5 and report 1244. A totalLength of 0 skips this check.
      if (taskInfo.totalLength > 0 && taskInfo.currentLength != taskInfo.totalLength) {
        taskInfo.status = 8;
        taskInfo.resetProgress();
        notifyUpdate(taskInfo, 5);
        Logger.w(TAG, "download completed, file is error, reset it");
        AdReportHelper2.reportRecord(JAdGlobal.getContext(), new DownloadEvent().setInfo(
          taskInfo.getBaseInfo()).setCode(1244));
      } else {
        taskInfo.status = 7; //  下载完成
        taskInfo.percent = 100;
        notifyUpdate(taskInfo, 4);
        AdReportHelper2.reportRecord(JAdGlobal.getContext(), new DownloadEvent().setInfo(
          taskInfo.getBaseInfo()).setCode(1245));
        Logger.d(TAG, "download completed, file is ok");
        // isApkDownloaded looks entries up under this URL digest; an entry that already exists for
        // the same URL is left unchanged.
        LinkedHashMap<String, DownloadEntry> downloadConfig =
          DownloadConfigUtil.readDownloadConfig(context);
        String keyURL = CryptoUtil.digestString(taskInfo.downloadUrl);
        if (!downloadConfig.containsKey(keyURL)) {
          downloadConfig.put(keyURL, taskInfo);
          DownloadConfigUtil.saveDownloadConfig(context, downloadConfig);
        }
      }
    } catch (Throwable t) {
      Logger.w(TAG, "[onDownloadCompleted] failed, " + t.getMessage());
    }
  }

  /**
   * 检测下载是否已经完成
   */
  public final boolean isApkDownloaded(DownloadEntry info) {
    // All three must hold: the file exists, its size equals totalLength, and the stored entry for
    // the URL digest has the same save path. A file of the right size with no stored entry counts
    // as not downloaded.
    String targetFile = info.getSavePath();
    File file = new File(targetFile);
    if (file.exists() && file.length() == info.totalLength) {
      String keyURL = CryptoUtil.digestString(info.downloadUrl);
      LinkedHashMap<String, DownloadEntry> downloadConfig =
        DownloadConfigUtil.readDownloadConfig(context);
      DownloadEntry cacheDownloadInfo = downloadConfig.get(keyURL);
      if (cacheDownloadInfo != null) {
        Logger.d(TAG, "[checkApkDownloadAlready] keyURL(md5): " + keyURL +
          ", cacheDownloadPath: " + cacheDownloadInfo.getSavePath());
        return targetFile.equals(cacheDownloadInfo.getSavePath());
      }
    }
    return false;
  }

  /**
   * 下载启动前连接成功的回调
   *
   * @param isSupportRange 是否支持断点续传
   * @param fileSize       下载资产文件的大小
   */
  @Override
  public void onSuccess(boolean isSupportRange, int fileSize) {
    try {
      Logger.d(TAG, "connect success to start download, fileSize: " + fileSize);
      AdReportHelper2.reportRecord(JAdGlobal.getContext(), new DownloadEvent().setInfo(
        taskInfo.getBaseInfo()).setCode(1261));
      // The reported size becomes totalLength before installIfDownloaded runs, since both its size
      // check and the worker's range depend on it.
      taskInfo.totalLength = fileSize;
      taskInfo.isSupportRange = isSupportRange;
      installIfDownloaded();
    } catch (Throwable t) {
      Logger.w(TAG, "[onConnectSuccess] failed, " + t.getMessage());
    }
  }

  /**
   * 下载启动前连接失败的回调
   *
   * @param errMsg 错误信息
   */
  @Override
  public void onError(String errMsg) {
    try {
      // If both flags are set, isPaused wins and the status is 4. Report code 1260 is recorded in
      // every branch.
      if (isPaused || isCanceled) { // 用户主动暂停或者取消下载
        taskInfo.status = isPaused
          ? 4
          : 6;
        notifyUpdate(taskInfo, 7);
        Logger.d(TAG, "user pause or cancel download, isPause: " + isPaused + ", isCanceled: " + isCanceled);
      } else {
        taskInfo.status = 8;
        notifyUpdate(taskInfo, 5);
        Logger.w(TAG, "connect failed, error: " + errMsg);
      }
      AdReportHelper2.reportRecord(JAdGlobal.getContext(), new DownloadEvent().setInfo(
        taskInfo.getBaseInfo()).setCode(1260));
    } catch (Throwable t) {
      Logger.w(TAG, "[onConnectFailed] failed, " + t.getMessage());
    }
  }

  /**
   * 下载进度变化
   *
   * @param index    任务下标
   * @param progress 下载递增的数量
   * @param isUpdate 是否主动更新进度
   */
  @Override
  public synchronized void onProgress(Context context, int index, int progress, boolean isUpdate) {
    try {
      // Bytes are added on every call, but percent is recomputed only when more than 1000 ms have
      // passed since the last computation.
      taskInfo.currentLength = taskInfo.currentLength + progress;
      long currentTime = System.currentTimeMillis();
      if (currentTime - lastUpdateTime > 1000) {
        lastUpdateTime = currentTime;
        // For 2,500,000 of 10,000,000 bytes this gives 25. The 100L keeps the product in long
        // arithmetic, and a totalLength of 0 throws; the catch block logs it after currentLength
        // has already advanced.
        taskInfo.percent = (int) (taskInfo.currentLength * 100L / taskInfo.totalLength);
        // With isUpdate false, percent and lastUpdateTime still change, but no message is posted.
        if (isUpdate) {
          notifyUpdate(taskInfo, 2);
        }
      }
    } catch (Throwable t) {
      Logger.w(TAG, "[onProgressChanged] failed, " + t.getMessage());
    }
  }

  @Override
  public synchronized void onError(Context context, int index, String errMsg) {
    try {
      Logger.w(TAG, "[onDownloadError] failed, errMsg:" + errMsg);
      taskStates[index] = 8;
      // The first other slot that is neither 7 nor 8 has its thread cancelled by error, and the
      // method returns; taskInfo is marked 8 only once no such slot remains.
      for (int i = 0; i < taskStates.length; i++) {
        if (taskStates[i] != 7
          && taskStates[i] != 8) {
          threadTasks[i].cancelByError();
          return;
        }
      }

      taskInfo.status = 8;
      notifyUpdate(taskInfo, 5);
      AdReportHelper2.reportRecord(JAdGlobal.getContext(), new DownloadEvent().setInfo(
        taskInfo.getBaseInfo()).setCode(1244));
    } catch (Throwable t) {
      Logger.w(TAG, "[onDownloadError] failed: " + t.getMessage());
    }
  }

  /**
   * 下载暂停
   *
   * @param index 任务下标
   */
  @Override
  public synchronized void onPaused(Context context, int index) {
    try {
      // The task counts as paused, with status 4 and message 3, only when every slot is 7 or 4.
      taskStates[index] = 4;
      for (int i = 0; i < taskStates.length; i++) {
        if (taskStates[i] != 7
          && taskStates[i] != 4) {
          return;
        }
      }
      Logger.i(TAG, "download pause, index: " + index);
      taskInfo.status = 4;
      notifyUpdate(taskInfo, 3);
    } catch (Throwable t) {
      Logger.w(TAG, "[onDownloadPaused] failed, " + t.getMessage());
    }
  }

}
