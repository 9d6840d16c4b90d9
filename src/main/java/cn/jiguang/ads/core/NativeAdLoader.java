/*
 * Loads native ads across two processes, keyed by each slot's sequence string. loadAd runs in the
 * main process: it stores the listener, checks load conditions, schedules a delayed -3101 failure
 * that acts as the timeout, then sends the slot to the remote process as message 3100.
 * sendSdkRequest runs in the remote process: it assembles the request through AdProtocol and sends
 * it as message 1103, or reports failure code 7002 if any step throws. Results come back through
 * onLoadSuccess or onLoadFailed; each cancels the pending timeout and removes the listener, so at
 * most one callback reaches a listener for a given sequence. The listeners map is the only state
 * shared between these calls.
 */
package cn.jiguang.ads.core;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import cn.jiguang.ads.base.callback.OnAdListener;
import cn.jiguang.ads.base.global.JAdGlobal;
import cn.jiguang.ads.base.handler.JMessenger;
import cn.jiguang.ads.base.log.JAdLogger;
import cn.jiguang.ads.base.log.Logger;
import cn.jiguang.ads.nativ.api.JNativeAd;
import cn.jiguang.ads.nativ.api.JNativeAdSlot;
import cn.jiguang.ads.nativ.callback.OnNativeAdLoadListener;
import cn.jiguang.union.ads.base.api.JAdError;

import java.io.File;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

/**
 * 原生广告加载
 */
public class NativeAdLoader {

  private static final String TAG = "JNativeAdLoaderSdk";
  public static volatile NativeAdLoader instance;
  /**
   * Maps a sequence to its caller's listener; loadAd adds the entry, the first result handler
   * removes it, and reusing a sequence replaces the earlier listener.
   */
  public final ConcurrentHashMap<String, OnAdListener> listeners = new ConcurrentHashMap<>();

  public static NativeAdLoader getInstance() {
    if (instance == null) {
      synchronized (NativeAdLoader.class) {
        if (instance == null) {
          instance = new NativeAdLoader();
        }
      }
    }
    return instance;
  }

  public void loadAd(final Context context, JNativeAdSlot adSlot,
      OnAdListener loadListener) {
    String sequence = adSlot.getSequence();
    // The listener is stored before any check, so each early failure below still finds an entry
    // keyed by this sequence.
    listeners.put(sequence, loadListener);
    Bundle extra = new Bundle();
    extra.putString("sequence", sequence);
    extra.putInt("load_type", 0);

    // A nonzero code is passed through unchanged as the failure code, and no timeout or remote
    // request is sent.
    int resultCode = NativeAdLoader2.getInstance().checkLoadCondition(context, adSlot);
    if (resultCode != 0) {
      extra.putInt("code", resultCode);
      JMessenger.getInstance()
          .sendMainMessage(context, 2, -3101,
              extra, null);
      return;
    }
    if (!ConfigPrefs.isCmd35Enabled(context)) {
      Logger.w(TAG, "can't load, because native ad cmd35 not enable");
      extra.putInt("code", 7009);
      JMessenger.getInstance()
          .sendMainMessage(context, 2, -3101,
              extra, null);
      return;
    }

    // 1.倒计时检查是否超时
    int timeOut = AdConfig.getNativeLoadTimeout(context);
    // A positive configured timeout overrides the slot's own value; seconds become milliseconds,
    // so 5 gives 5000.
    if (timeOut <= 0) {
      timeOut = adSlot.getTimeout();
    }
    long timeout = timeOut * 1000L;
    Logger.d(TAG, "load timeout after " + timeout + ", sequence:" + sequence);
    // This delayed -3101 carries code 7006 and the sequence as its object; onLoadSuccess and
    // onLoadFailed cancel it with removeMainMessage(-3101, sequence), so it fires only if neither
    // arrives first.
    extra.putInt("code", 7006);
    JMessenger.getInstance()
        .sendMainMessage(context, 2, -3101,
            extra, sequence, timeout);

    // 2.将加载指令传递给远端进程
    JMessenger.getInstance()
        .sendRemoteMessage(context, 2, 3100, null,
            adSlot);
  }

  //在远端进程调用
  public void sendSdkRequest(Context context, JNativeAdSlot jNativeAdSlot) {
    // Read before the try so that the catch can still address the failure to this sequence.
    String sequence = jNativeAdSlot.getSequence();
    jNativeAdSlot.getAdStyle();
    int adCount = jNativeAdSlot.getAdCount();
    int outTime = jNativeAdSlot.getTimeout();
    String eventId = jNativeAdSlot.getAdEvent();
    try {
      long rid = JAdGlobal.getRid();
      int supportPackageInstall = InstallPermissionChecker.canInstallPackages(context) ? 1 : 0;
      String packageIndex;
      String deviceInfo;
      String adInfo;
      JSONObject extraJSON;
      String cachePath = AdFileUtil.getInstance().getCacheDirPath(context);
      File probeFilePath = new File(cachePath + File.separator + "probe" + File.separator + "probe");
      // The package index is read from the file probe/probe under the ad cache directory.
      packageIndex = AdFileUtil.getInstance().readFile(context, probeFilePath);
      deviceInfo = AdProtocol.getInstance().buildDeviceInfo(context);
      // Type 2 and an empty page give a key that starts with "$$", e.g. "$$ $$evt$$seq$$2" when
      // there is no current page.
      adInfo = AdProtocol.getInstance()
          .buildLogKey(context, 2, sequence, "", eventId);
      int renderType = jNativeAdSlot.getRender();
      extraJSON = AdProtocol.getInstance()
          .buildExtraJson(context, renderType, 2, adCount, outTime);

      // Layout version and both support flags are fixed at 0 for this request, and the ad type
      // passed to buildExtraJson is 2.
      byte[] body = AdProtocol.getInstance()
          .buildRequestPacket(context,
              supportPackageInstall,
              0,
              0,
              0,
              packageIndex,
              deviceInfo,
              adInfo,
              extraJSON.toString());
      Bundle bundle = new Bundle();
      bundle.putInt("what", 1105);
      // Command 35 is the one loadAd requires ConfigPrefs.isCmd35Enabled for; version 6 rides
      // alongside it.
      bundle.putInt("cmd", 35);
      bundle.putInt("ver", 6);
      bundle.putLong("rid", rid);
      bundle.putByteArray("body", body);
      JMessenger.getInstance().sendRemoteMessage(context, JAdObserver.FLAG_CORE,
          1103, bundle, null);

      AdReportHelper.report(context, 22,
          0, "");
      JAdLogger.d(TAG, "event: load\n"
          + "adType: native\n"
          + "renderType: sdk\n"
          + "appKey: " + AppIdentity
          .getInstance(context).getChannel() + "\n"
          + "uid: " + AppIdentity
          .getInstance(context).getUid() + "\n"
          + "registerId: " + AppIdentity
          .getInstance(context).getRegistrationId() + "\n"
          + "sequence: " + sequence + "\n"
          + "status: start" + "\n"
          + "rid:" + rid + "\n"
          + "supportInstall:" + supportPackageInstall + "\n"
          + "layoutVersion:" + 0 + "\n"
          + "supportNativeAd:" + 0 + "\n"
          + "supportNotifyAd:" + 0 + "\n"
          + "packageIndex:" + packageIndex + "\n"
          + "deviceInfo:" + deviceInfo + "\n"
          + "adInfo:" + adInfo + "\n"
          + "extraJSON:" + Logger.toLogString(extraJSON) + "\n"
          + "handle_class:" + this.getClass().getCanonicalName());
    } catch (Throwable e) {
      // Any throw, including a null extraJSON from buildExtraJson, lands here; the 7002 failure
      // goes out with no delay and no extra object, so onLoadFailed logs it as a failure, not a
      // timeout.
      AdReportHelper.report(context, 22,
          105, "");
      Logger.w(TAG, "sendSdkRequest failed " + e.getMessage());
      Bundle failMsg = new Bundle();
      failMsg.putString("sequence", sequence);
      failMsg.putInt("code", 7002);
      failMsg.putInt("load_type", 0);
      JMessenger.getInstance()
          .sendMainMessage(context, 2, -3101,
              failMsg, null);
    }
  }

  /**
   * nativeAdList must be non-empty and hold NativeAdImpl instances, because of the casts and
   * get(0) below.
   */
  public void onLoadSuccess(Context context, Bundle data, List<JNativeAd> nativeAdList) {
    String sequence = data.getString("sequence");
    JMessenger.getInstance()
        .removeMainMessage(context, -3101, sequence);

    // With no entry, such as after a timeout already consumed it, each ad is reported with code
    // 1490 instead of being delivered.
    if (!listeners.containsKey(sequence)) {
      Logger.d(TAG, "onLoadSuccess  not contains key - " + sequence);
      for (JNativeAd ad : nativeAdList) {
        DownloadEvent event = new DownloadEvent().setInfo(((NativeAdImpl) ad).getAdInfo())
            .setCode(1490);
        AdReportHelper2.reportRecord(JAdGlobal.getContext(), event);
      }
      return;
    }
    OnAdListener loadListener = listeners.get(sequence);
    listeners.remove(sequence);

    // A null listener has each ad reported with code 1491 instead.
    if (loadListener == null) {
      for (JNativeAd ad : nativeAdList) {
        DownloadEvent event = new DownloadEvent().setInfo(((NativeAdImpl) ad).getAdInfo())
            .setCode(1491);
        AdReportHelper2.reportRecord(JAdGlobal.getContext(), event);
      }
      Logger.d(TAG, "onLoadSuccess loadListener is null");
      return;
    }
    Logger.d(TAG, "onLoadSuccess nativeAd:" + ((NativeAdImpl) nativeAdList.get(0)).toString());

    // Only an OnNativeAdLoadListener receives the ads; any other listener type is already removed
    // and gets nothing.
    if(loadListener instanceof OnNativeAdLoadListener){
      final OnNativeAdLoadListener nativeListener = (OnNativeAdLoadListener) loadListener;
      nativeListener.onLoaded(nativeAdList);
    }
  }

  public void onLoadFailed(Context context, Bundle data, Object extra) {
    String sequence = data.getString("sequence");
    // A missing code becomes -1 in the error passed to the listener.
    int errorCode = data.getInt("code", -1);

    JMessenger.getInstance()
        .removeMainMessage(context, -3101, sequence);

    if (!listeners.containsKey(sequence)) {
      return;
    }
    OnAdListener loadListener = listeners.get(sequence);
    listeners.remove(sequence);

    if (loadListener == null) {
      Logger.d(TAG, "onLoadFailed loadListener is null");
      return;
    }
    // 倒计时超时逻辑会走到这里
    if (extra instanceof String) {
      if (TextUtils.equals(sequence, (String) extra)) {
        Logger.d(TAG, "onLoadTimeout sequence:" + sequence);
      }
    } else {
      Logger.d(TAG, "onLoadFailed sequence:" + sequence);
    }
    JAdError adError = new JAdError(errorCode);
    loadListener.onError(adError);
  }

  public void onReceive(Context context, Bundle data) {
  }

  public void onStop(Context context) {
  }

  public void onPause(Context context) {
  }
}
