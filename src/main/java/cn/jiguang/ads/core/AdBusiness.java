/*
 * Coordinates SDK startup across the app's main process and a separate remote process, and passes
 * Bundles between them and the bridge. init runs in either process: it turns JPush's
 * heartbeat-period setting off by reflection and sends remote message 1000, preceded by message
 * 1103 when a remote process exists. initOnMainProcess and initOnRemoteProcess each do their work
 * at most once per singleton, guarded by their own flags. The main-process start dispatches a
 * foreground or background message, and the remote-process start initializes JAdGlobal and reports
 * SDK flags. Incoming bundles are dispatched through JMessenger using their "what" int as the
 * command.
 */
package cn.jiguang.ads.core;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import cn.jiguang.ads.base.business.life.JLifecycleBusiness;
import cn.jiguang.ads.base.global.JAdGlobal;
import cn.jiguang.ads.base.handler.JMessenger;
import cn.jiguang.ads.base.log.Logger;
import cn.jiguang.api.JCoreInterface;
import cn.jiguang.internal.JConstants;

public class AdBusiness {

    /**
     * Created lazily by getInstance; every caller in a process shares it, so the two flags below
     * are kept per process.
     */
    public static AdBusiness instance = null;
    /**
     * Set by the first initOnMainProcess call that passes the main-process check, before the
     * lifecycle check runs, so every later call returns early even when that first call stopped at
     * the lifecycle check.
     */
    public boolean initialized = false;
    public boolean remoteInitialized = false;

    public static AdBusiness getInstance() {
        // The unlocked check skips the lock once the instance exists; the second check under the
        // class lock keeps two racing threads from each creating an instance.
        if (null == instance) {
            synchronized (AdBusiness.class) {
                if (null == instance) {
                    instance = new AdBusiness();
                }
            }
        }
        return instance;
    }

    /**
     * 主进程初始化入口
     *
     * @param context 上下文
     */
    public void initOnMainProcess(Context context) {
        try {
            if (!JAdGlobal.isMainProcess(context)) {
                return;
            }
            if (initialized) {
                return;
            }
            initialized = true;
            Logger.d("JAdBusiness", "initOnMainProcess");
            // When the lifecycle business is not initialized, neither the foreground nor the
            // background message is dispatched.
            if (!JLifecycleBusiness.getInstance().isInit) {
                return;
            }
            boolean isForeground = JAdGlobal.isForeground();
            Logger.d("JAdBusiness", "isForeground:" + isForeground);
            // Message 1011 is dispatched in the foreground and 1012 otherwise, with no bundle or
            // payload.
            if (isForeground) {
                JMessenger.getInstance().dispatchMessage(context,
                        1011, null, null);
            } else {
                JMessenger.getInstance().dispatchMessage(context,
                        1012, null, null);
            }

        } catch (Throwable e) {
            // Every failure is logged and swallowed, so callers never receive an exception from
            // here.
            Logger.ww("JAdBusiness", "initOnMainProcess failed, error: " + e.getMessage());
        }
    }


    public final void setupSdkConfig(Context context) {
        // typeCustom is 1 whenever JAdGlobal.IG is set.
        int typeCustom = 0;
        if (JAdGlobal.IG) {
            typeCustom = 1;
        } else {
            String buildGradle = "";
            if (!TextUtils.isEmpty(buildGradle)) {
                typeCustom = 2;
            }
        }
        int flagDynamic = 0;
        // flagDynamic is 1 when IG is unset and SDK_VERSION_INT is at least 220; the next check
        // overrides it with 2 whenever the context's SDK version code differs from the local one.
        // For example, IG true with differing codes gives 2.
        if (!JAdGlobal.IG && JConstants.SDK_VERSION_INT >= 220) {
            flagDynamic = 1;
        }
        if (JAdGlobal.getSDKVersionCode(context) != JAdGlobal.getLocalSdkVersionCode()) {
            flagDynamic = 2;
        }
        Logger.d("JAdBusiness", "custom:" + typeCustom + "," + "dynamic:" + flagDynamic);
        JCoreBridgeHelper.reportStats(context, typeCustom, flagDynamic, JAdGlobal.getSDKVersionCode(context));
    }

    public final void stopPushAdLoad(Context context) {
        try {
            // Only for SDK_VERSION_INT of 320 or more, the static
            // JPushInterface.setHbPeriodEnable(context, false) is called by reflection; any
            // Throwable, including ClassNotFoundException when JPush is absent, is logged as JPush
            // not being found.
            if (JConstants.SDK_VERSION_INT >= 320) {
                Class.forName("cn.jpush.android.api.JPushInterface")
                        .getDeclaredMethod("setHbPeriodEnable", Context.class, boolean.class)
                        .invoke(null, context, Boolean.FALSE);
                Logger.d("JAdBusiness", "stop push ad load for CMD35");
            }
        } catch (Throwable e) {
            Logger.d("JAdBusiness", "not find JPush sdk");
        }
    }

    /**
     * 初始化入口
     *
     * @param context 上下文
     */
    public void init(Context context) {
        try {
            // Processes that are neither main nor remote return without sending anything.
            if (!JAdGlobal.isMainProcess(context) && !JAdGlobal.isRemoteProcess(context)) {
                return;
            }
            Logger.d("JAdBusiness", "init");
            // 停止push广告拉取
            stopPushAdLoad(context);
            // remote process init.
            boolean isMultiProcess = JAdGlobal.hasRemoteProcess(context);
            // With a remote process, message 1103 carries a bundle whose "what" is 1000 and is
            // sent before message 1000 itself; both go through sendRemoteMessage with 0 as the
            // first int.
            if (isMultiProcess) {
                Bundle bundle = new Bundle();
                bundle.putInt("what", 1000);
                JMessenger.getInstance().sendRemoteMessage(context, 0,
                        1103, bundle, null);
            }
            JMessenger.getInstance().sendRemoteMessage(context, 0,
                    1000, null, null);
        } catch (Throwable e) {
            Logger.ww("JAdBusiness", "init failed, error: " + e.getMessage());
        }
    }

    public void sendToRemoteProcess(Context context, Bundle bundle) {
        Logger.d("JAdBusiness", "sendToRemoteProcess bundle:" + Logger.toLogString(bundle));
        JCoreBridgeHelper.sendToRemoteProcess(context, bundle);
    }

    public void sendToMainProcess(Context context, Bundle bundle) {
        Logger.d("JAdBusiness", "sendToMainProcess bundle:" + Logger.toLogString(bundle));
        JAdGlobal.sendToMainProcess(context, bundle);
    }

    public void receiveOnRemoteProcess(Context context, Bundle bundle, Object jsonData) {
        // Bundle.getInt yields 0 when "what" is absent; a null bundle throws here, because nothing
        // in this method catches it.
        int command = bundle.getInt("what");
        Logger.d("JAdBusiness", "receiveOnRemoteProcess bundle:" + Logger.toLogString(bundle));
        JMessenger.getInstance().dispatchMessage(context, command, bundle, jsonData);
    }

    /**
     * 远端进程初始化入口
     *
     * @param context 上下文
     */
    public void initOnRemoteProcess(Context context, Object obj) {
        try {
            if (!JAdGlobal.isRemoteProcess(context)) {
                return;
            }
            // The flag is set before the work below, so a failure partway through still blocks any
            // later attempt.
            if (remoteInitialized) {
                return;
            }
            remoteInitialized = true;
            // The bridge flag goes first, then global init and context, then setupSdkConfig, which
            // reads version codes through JAdGlobal.
            JCoreBridgeHelper.sendFlag(context);
            JAdGlobal.init(context);
            // get context for remote process.
            JAdGlobal.setContext(context);
            // set customer or dynamic flag
            setupSdkConfig(context);
            Logger.d("JAdBusiness", "initOnRemoteProcess, tcpConnected: " + JCoreInterface.isTcpConnected());
        } catch (Throwable e) {
            Logger.ww("JAdBusiness", "initOnRemoteProcess failed, error: " + e.getMessage());
        }
    }

    public void receiveOnMainProcess(Context context, Bundle bundle, Object jsonData) {
        int command = bundle.getInt("what");
        Logger.d("JAdBusiness", "receiveOnMainProcess - what:" + command);
        JMessenger.getInstance().dispatchMessage(context, command, bundle, jsonData);
    }

    public void relayToBridge(Context context, Bundle bundle) {
        JCoreBridgeHelper.sendData(context, bundle);
    }

}
