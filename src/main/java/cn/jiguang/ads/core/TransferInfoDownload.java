/*
 * Describes an ad action that gets an app onto the device, and carries it out. checkTransfer
 * decides whether the action may run. startTransfer builds a DownloadEntry from the fields and
 * takes one of three routes: an app market when downloadType is 1 and the market opens,
 * JAdActivity for URLs not ending in .apk, or else transferByDownloader. transferByDownloader
 * first gates on ApkInstaller.checkInstallType, then on network state, and queues the task through
 * recordDownloadAdd as waiting or started, asking the user first when on mobile data. fromJson
 * reads back the keys toJson writes; that JSON is what JAdActivity receives as download_entity.
 */
package cn.jiguang.ads.core;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;

import cn.jiguang.ads.base.component.JAdActivity;
import cn.jiguang.ads.base.global.JAdGlobal;
import cn.jiguang.ads.base.log.Logger;

import java.lang.ref.WeakReference;
import java.util.Locale;

import org.json.JSONObject;

/**
 * 转化对象，下载
 */
public class TransferInfoDownload extends BaseAdBuilder {
  private static final String TAG = "TransferInfoDownload";

  //下载路径
  public String url;
  //apk的name
  public String packageName;
  //通知栏显示名称
  public String notifyPkgName;
  //通知栏显示图标
  public String notifyIcon;
  // 是否可以左右滑动删除
  public boolean canSwipeCancel;
  //是否允许使用系统安装
  public boolean sysInstallType;
  // 在系统安装失败时，是否允许走下载
  public boolean failSysInstallType;
  // 是否弹框提示
  public boolean allowPopWin;
  /**
   * 1 makes startTransfer try an app market before any other route; other values skip the market.
   */
  public int downloadType;

  public TransferInfoDownload setNotifyIcon(String notifyIcon) {
    this.notifyIcon = notifyIcon;
    return this;
  }

  public TransferInfoDownload setNotifyPkgName(String notifyPkgName) {
    this.notifyPkgName = notifyPkgName;
    return this;
  }

  public TransferInfoDownload setPackageName(String packageName) {
    this.packageName = packageName;
    return this;
  }

  public TransferInfoDownload setUrl(String url) {
    this.url = url;
    return this;
  }

  @Override
  public String toString() {
    return "\n{\n" +
      "  type=" + type + ",\n" +
      "  url=" + url + ",\n" +
      "  packageName=" + packageName + "\n" +
      "}";
  }

  public TransferInfoDownload setAllowPopWin(boolean allowPopWin) {
    this.allowPopWin = allowPopWin;
    return this;
  }

  public TransferInfoDownload setCanSwipeCancel(boolean canSwipeCancel) {
    this.canSwipeCancel = canSwipeCancel;
    return this;
  }

  public TransferInfoDownload setFailSysInstallType(boolean failSysInstallType) {
    this.failSysInstallType = failSysInstallType;
    return this;
  }

  public TransferInfoDownload setSysInstallType(boolean sysInstallType) {
    this.sysInstallType = sysInstallType;
    return this;
  }

  /**
   * Returns 0 when the action may run; 1238 when JAdGlobal.IG is set or url or packageName is
   * empty; 1237 when packageName is already installed. The checks run in that order, so the first
   * one that fails decides the code.
   */
  public int checkTransfer(Context context) {
    if (JAdGlobal.IG) {
      Logger.ww(TAG, "google play not allowed");
      return 1238;
    }
    if (TextUtils.isEmpty(url)) {
      Logger.ww(TAG, "can't transfer, because url is empty");
      return 1238;
    }
    if (TextUtils.isEmpty(packageName)) {
      Logger.ww(TAG, "can't transfer, because packageName is empty");
      return 1238;
    }

    if (PackageUtil.isPackageInstalled(context, packageName)) {
      Logger.ww(TAG, "can't transfer, because [" + packageName + "] is installed");
      return 1237;
    }
    return 0;
  }

  public TransferInfoDownload setDownloadType(int downloadType) {
    this.downloadType = downloadType;
    return this;
  }

  /**
   * Nests the source's own JSON under baseInfo; any failure yields an empty string instead of an
   * exception.
   */
  public String toJson() {
    try {
      JSONObject jo = new JSONObject();
      jo.put("baseInfo", getSource().toJson());
      jo.put("type", getType());
      jo.put("url", url);
      jo.put("notifyIcon", notifyIcon);
      jo.put("notifyPkgName", notifyPkgName);
      jo.put("packageName", packageName);
      jo.put("sysInstallType", sysInstallType);
      jo.put("failSysInstallType", failSysInstallType);
      jo.put("canSwipeCancel", canSwipeCancel);
      jo.put("allowPopWin", allowPopWin);
      jo.put("downloadType", downloadType);
      return jo.toString();
    } catch (Throwable t) {
      return "";
    }
  }

  public int startTransfer(Context context) {
    try {
      // The entry is built once before choosing a route, because the market dispatch and the
      // downloader both need it.
      DownloadEntry entry = new DownloadEntry()
        .setBaseInfo(getSource())
        .setAppIcon(notifyIcon)
        .setAppName(notifyPkgName)
        .setDownloadUrl(url)
        .setAppPkgName(packageName)
        .setCanSwipeCancel(canSwipeCancel)
        .setDownloadType(downloadType);

      // 通过应用市场链接打开
      if (downloadType == 1 && transferByMarket(context, entry)) {
        Logger.d(TAG,"transfer by market success");
        return 0;
      }

      // 非apk链接通过jwebview打开 apk下载则走运行态下载器
      if (!url.endsWith(".apk")) {
        // A URL not ending in .apk opens in JAdActivity, which gets the url and this object's JSON
        // under download_entity; a null url throws at the test above and ends in 1299.
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setClass(context, JAdActivity.class);
        Bundle open = new Bundle();
        open.putString("url", url);
        open.putString("download_entity", toJson());
        intent.putExtras(open);
        context.startActivity(intent);
        return 0;
      }

      // 通过下载器下载，弹框提示使用流量
      return transferByDownloader(context, entry);
    } catch (Throwable t) {
      Logger.w("TransferInfoDownload", "start download failed, " + t.getMessage());
    }
    // Reached only when something above threw; NativeAdTransfer passes this value on as the
    // failure code.
    return 1299;
  }

  /**
   * 是否通过市场跳转
   * 只有在成功跳转应用市场后返回成功，并上报跳转成功的相关信息
   * 失败则上报跳转失败的相关信息
   * @param context
   * @return 是否跳转成功
   */
  public final boolean transferByMarket(Context context, DownloadEntry entry) {
    // When MarketUtils.startMarket succeeds, it reports 1480 and hands the entry to
    // DownloadServiceDispatcher with what 9002, the base info and the package name. Otherwise it
    // reports 1481 and returns false, and startTransfer falls through to its other routes.
    if (MarketUtils.startMarket(context, packageName) ) {
      //发送统计
      DownloadEvent envent = new DownloadEvent().setInfo(getSource())
                                                .setCode(1480);
      AdReportHelper2.reportRecord(context, envent);
      Bundle bundle = new Bundle();
      bundle.putInt("what", 9002);
      bundle.putString("base_info",getSource().toJson());
      bundle.putString("package_name",packageName);
      bundle.putString("download_entity",entry.toJson());
      DownloadServiceDispatcher.getInstance().dispatch(context,bundle);
      return true;
    } else {
      //发送统计
      DownloadEvent envent = new DownloadEvent().setInfo(getSource())
                                                .setCode(1481);
      AdReportHelper2.reportRecord(context, envent);
      Logger.d("TransferInfoDownload", "transfer by market failed");
    }
    return false;
  }

  /**
   * Returns 0 when the task started, is waiting on the dialog, or the install-type check alone
   * accepts it; 1287 when offline; -1 otherwise.
   */
  public final int transferByDownloader(Context context, DownloadEntry entry) {
    Pair<Integer, Boolean> typePair = ApkInstaller.checkInstallType(context, sysInstallType, failSysInstallType, entry);
    int installType = typePair.first;
    boolean available = typePair.second;
    int result = -1;

    // Only installType 1002, or 1001 with available false, skips the downloader. Example: (1001,
    // true) and any other installType enter this branch, (1002, true) returns 0 below, and (1002,
    // false) or (1001, false) return -1 with a warning.
    if (installType != 1002 && (installType != 1001 || available)) {
      // Held weakly and read again at each use, because the activity may finish while the dialog
      // is still pending.
      WeakReference<Activity> weakActivity = new WeakReference<>(JAdGlobal.getCurrentActivity());
      // A default language containing zh gets the Chinese texts; every other language gets
      // English.
      boolean isChinese = Locale.getDefault().getLanguage().contains("zh");
      String chinese = "下载任务同步至通知栏，将在WiFi连接后自动下载";
      String english = "The download task is synchronized to the notification bar, and it will be automatically downloaded after WiFi connection";
      String tip = isChinese ? chinese : english;

      // 没有网络，添加等待队列任务
      if (!JAdGlobal.isNetworkConnecting(context)) {
        // Without a connection the task is queued as waiting and 1287 is returned, so
        // NativeAdTransfer reports -3301 even though the task exists.
        Logger.w(TAG, "network is disconnected, add wait download task");
        recordDownloadAdd(context, entry, true /* wait */);
        PackageUtil.showToast(weakActivity.get(), tip);
        return 1287;
      }

      int netType = PackageUtil.getNetworkType(context);
      String text = isChinese ? "已开始下载，可在通知栏查看管理" : "The download has started, you can view and manage it in the notification bar";

      // On Wi-Fi the task starts at once with status 0.
      if (netType == ConnectivityManager.TYPE_WIFI) {
        Logger.d(TAG, "start download success");
        recordDownloadAdd(context, entry, false);
        PackageUtil.showToast(weakActivity.get(), text);
        return 0;
      }

      // 数据网络，弹框提示
      if (weakActivity.get() != null && !weakActivity.get().isFinishing()) {
        // On any other network with a live activity, a non-cancelable dialog asks the user. This
        // method returns 0 before the answer comes, and the choice only decides the queued task's
        // status.
        final String title = isChinese ? "提示" : "prompt";
        final String message = isChinese ? "您当前未连接WI-FI，是否继续下载？" : "You are not currently connected to WI-FI. Do you want to continue downloading?";
        final String cancel = isChinese ? "取消" : "cancel";
        final String confirm = isChinese ? "下载" : "download";

        // 移动网络 且 点击取消或者下载
        Runnable runnable = new Runnable() {
          @Override
          public void run() {
            Activity activity = weakActivity.get();
            // Checks the activity again on the UI thread; if it finished in the meantime, the task
            // is queued as waiting and no dialog is shown.
            if (activity == null || activity.isFinishing()) {
              recordDownloadAdd(context, entry, true /* wait */);
              Logger.d(TAG, "start download add wait task, because current activity is gone");
              return;
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle(title)
              .setMessage(message)
              .setNegativeButton(cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(final DialogInterface dialogInterface, int which) {
                  Logger.w(TAG, "user cancel download apk, no wifi network, netType: " + netType);
                  try {
                    // 用户取消点击下载时，同步到通知栏，不开启下载
                    recordDownloadAdd(context, entry, true);
                    dialogInterface.dismiss();

                    // 上报
                    DownloadEvent envent = new DownloadEvent().setInfo(entry.getBaseInfo())
                                                              .setCode(1240);
                    AdReportHelper2.reportRecord(context, envent);
                    PackageUtil.showToast(weakActivity.get(), tip);
                  } catch (Throwable thr) {
                    Logger.w(TAG, "cancel download with data network faiiled, " + thr.getMessage());
                  }
                }
              })
              .setPositiveButton(confirm, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(final DialogInterface dialogInterface, int which) {
                  Logger.d(TAG, "start download in no wifi, netType: " + netType);
                  try {
                    // 移动网络，用户点击下载按钮，开始下载
                    recordDownloadAdd(context, entry, false);
                    dialogInterface.dismiss();
                    PackageUtil.showToast(weakActivity.get(), text);
                  } catch (Throwable thr) {
                    Logger.w(TAG, "start download in no wifi failed, " + thr.getMessage());
                  }
                }
              })
              .setCancelable(false);
            builder.create().show();
          }
        };
        weakActivity.get().runOnUiThread(runnable);
        return 0;
      }

      // With no usable activity to ask, the task is queued as waiting and -1 is returned.
      recordDownloadAdd(context, entry, true /* wait */);
      Logger.d(TAG, "start download add wait task, because current activity is null");
      return -1;
    }
    if (!available) {
      Logger.w(TAG, "can't transfer, because failed to meet the condition of system install");
    }
    // Here installType is 1002, or 1001 that is not available; only 1002 with available true
    // counts as success, and result stays -1 otherwise.
    return installType == 1002 && available ? 0 : result;
  }

  /**
   * 添加下载任务
   */
  public final void recordDownloadAdd(Context context, DownloadEntry entry, boolean waiting) {
    // Status 1 marks a task that waits and 0 one that starts now; the manager receives it under
    // the action name download_add.
    entry.status = waiting ? 1 : 0;
    DownloadTaskManager.getInstance().addDownloadTask(context, "download_add", entry);
  }

  /**
   * Absent keys fall back to empty strings, false and 0, baseInfo included. Malformed JSON is
   * logged and yields null.
   */
  public static TransferInfoDownload fromJson(String json) {
    try {
      JSONObject jo = new JSONObject(json);
      return (TransferInfoDownload) new TransferInfoDownload()
        .setUrl(jo.optString("url"))
        .setNotifyIcon(jo.optString("notifyIcon"))
        .setNotifyPkgName(jo.optString("notifyPkgName"))
        .setPackageName(jo.optString("packageName"))
        .setSysInstallType(jo.optBoolean("sysInstallType"))
        .setFailSysInstallType(jo.optBoolean("failSysInstallType"))
        .setCanSwipeCancel(jo.optBoolean("canSwipeCancel"))
        .setAllowPopWin(jo.optBoolean("allowPopWin"))
        .setDownloadType(jo.optInt("downloadType"))
        .setSource(NativeAdInfo.fromJson(jo.optString("baseInfo", "")))
        .setType(jo.optInt("type"));
    } catch (Throwable t) {
      Logger.w(TAG, "parse transfer json failed, " + t.getMessage());
    }
    return null;
  }

}
