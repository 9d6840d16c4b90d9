/*
 * Routes numbered ad-core messages to their handlers in two processes: handleMessage serves the
 * main process and handleMessageOnRemoteProcess serves the remote one. Both mirror the foreground
 * flag and time and the TCP-connecting flag into JAdGlobal, so each process keeps its own copy.
 * When TCP connects in the main process, handleForTcpConnected copies the registered observers to
 * the remote side, flushes pending tasks and reports, and then sends a message onward.
 * dispatchMessage forwards any code unchanged to the remote side under FLAG_CORE. Codes that
 * neither switch lists are dropped.
 */
package cn.jiguang.ads.core;

import android.content.Context;
import android.os.Bundle;

import cn.jiguang.ads.base.global.JAdGlobal;
import cn.jiguang.ads.base.handler.JMessenger;
import cn.jiguang.ads.base.log.Logger;
import cn.jiguang.ads.base.observer.JObserver;
import cn.jiguang.ads.base.observer.JObserverManager;

public class JAdObserver extends JObserver {

  public static final String TAG = "JAdObserver";
  /**
   * getFlag returns this value, and AdProtocol and NativeAdLoader pass it as the target when they
   * send message 1103.
   */
  public static final int FLAG_CORE = 0;

  @Override
  public void handleMessage(Context context, int msg, Bundle data, Object extra) {
    switch (msg) {
      case 1000:
        AdCoreManager.getInstance().initMain(context);
        // initMain always runs; initRemote also runs here, with extra, only when JAdGlobal reports
        // no separate remote process.
        if (!JAdGlobal.hasRemoteProcess(context)) {
          AdCoreManager.getInstance().initRemote(context, extra);
        }
        break;
      case 1011:
        JAdGlobal.setForeground(true);
        JAdGlobal.setForegroundTime(System.currentTimeMillis());
        break;
      case 1012:
        JAdGlobal.setForeground(false);
        break;
      case 1013:
        handleForTcpConnected(context);
        break;
      case 1014:
        JAdGlobal.setTcpConnecting(false);
        break;
      case 1107:
        MonitorLinkReporter.onReportResponse(context, data, extra);
        break;
      case 1102:
        AdCoreManager.getInstance().onMainMessage(context, data, extra);
        break;
      case 1103:
        // Receives the bundles that AdProtocol.sendRidPacket and NativeAdLoader.sendSdkRequest
        // build, each carrying what, cmd, ver, rid and body.
        AdCoreManager.getInstance().sendRequest(context, data);
        break;
      case 1106:
        AdReportHelper2.dispatch(context, data, extra);
        break;
      case 1202:
        AdTaskManager.getInstance().onTaskMessage(context);
        break;
      default:
        break;
    }
  }

  @Override
  public void handleMessageOnRemoteProcess(Context context, int msg, Bundle data, Object extra) {
    switch (msg) {
      case 1000:
        // In this branch the init data comes from the bundle, whereas the main-process branch
        // passes extra.
        AdCoreManager.getInstance().initRemote(context, data);
        break;
      case 1011:
        JAdGlobal.setForeground(true);
        JAdGlobal.setForegroundTime(System.currentTimeMillis());
        break;
      case 1012:
        JAdGlobal.setForeground(false);
        break;
      case 1013:
        Logger.d(TAG, "ON_TCP_CONNECTED - Remote observerNameQueue:"
            + JObserverManager.getInstance().observerQueue);
        JAdGlobal.setTcpConnecting(true);
        // The remote side reruns initRemote on each connect, here with extra.
        AdCoreManager.getInstance().initRemote(context, extra);
        break;
      case 1014:
        JAdGlobal.setTcpConnecting(false);
        break;
      case 1101:
        AdCoreManager.getInstance().onRemoteData(context, data);
        break;
      case 1104:
        AdCoreManager.getInstance().onRemoteMessage(context, data, extra);
        break;
      case 1105:
        AdCoreManager.getInstance().onRemoteRequest(context, data);
        break;
      default:
        break;
    }
  }

  /**
   * Observers are copied to the remote side first and the flag is set before queued tasks and
   * reports are flushed; only then does a bundle with what 1013 go out as message 1103.
   */
  private void handleForTcpConnected(Context context) {
    Logger.d(TAG, "ON_TCP_CONNECTED - Main observerNameQueue:"
        + JObserverManager.getInstance().observerQueue);
    //将已注册的所有观察者复制到远端进程
    JObserverManager.getInstance().observerAllForRemote();
    JAdGlobal.setTcpConnecting(true);
    ConnectedTaskManager.getInstance().onConnected(context);
    AdTaskManager.getInstance().onConnected(context);
    AdReportHelper2.flushReports(context);

    Bundle bundle = new Bundle();
    bundle.putInt("what", 1013);
    JMessenger.getInstance()
        .sendRemoteMessage(context, JAdObserver.FLAG_CORE, 1103,
            bundle, null);
  }

  @Override
  public int getFlag() {
    return FLAG_CORE;
  }

  @Override
  public void dispatchMessage(Context context, int msg, Bundle data, Object extra) {
    // Every code passes through unchanged, including the data bundle and extra object.
    JMessenger.getInstance()
        .sendRemoteMessage(context, JAdObserver.FLAG_CORE, msg, data, extra);
  }
}
