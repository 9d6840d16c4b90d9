/*
 * Public static entry points for notification ads. init first requires a core SDK version of at
 * least 320 and a non-null context. It then initialises JAdApi, registers the notify and transfer
 * observers, and asks the remote process to handle event 2000 under flag 1. loadNotifyAd runs only
 * in the main process and sends the slot and listener as one Pair with event -2100, which
 * JNotifyAdObserver routes to NotifyAdLoader.loadFromPair.
 */
package cn.jiguang.ads.notify.api;

import android.content.Context;
import android.util.Pair;

import cn.jiguang.ads.base.d.JAdDynamic;
import cn.jiguang.ads.base.global.JAdGlobal;
import cn.jiguang.ads.base.handler.JMessenger;
import cn.jiguang.ads.base.log.Logger;
import cn.jiguang.ads.notify.callback.OnNotifyAdLoadListener;
import cn.jiguang.internal.JConstants;
import cn.jiguang.union.ads.base.api.JAdApi;

public class JNotifyAdApi {

    public static final String TAG = "JNotifyAdApi";

    /**
     * 初始化JAd并注册通知广告相关observer, 调用方式为:
     *      JNotifyAdApi.init(context);
     */
    public static void init(Context context) {
        // An older core version makes init return before anything is initialised or registered.
        if(JConstants.SDK_VERSION_INT < 320) {
            Logger.ee(TAG, "The minimum support JCore SDK version is 320, current JCore version is " + JConstants.SDK_VERSION_INT);
            return;
        }
        if(context == null) {
            Logger.ww(TAG, "init - context is null");
            return;
        }
        // 初始化API
        JAdApi.init(context);
        // 注册observer
        JAdDynamic.getInstance().observerNotify(context);
        // Both observers are registered before the 2000 message is sent to the remote process.
        JAdDynamic.getInstance().observerTransfer(context);

        // 远程进程进行初始化操作
        JMessenger.getInstance().sendRemoteMessage(context, 1,
                2000, null, null);
    }

    /**
     * 请求通知广告
     */
    public static void loadNotifyAd(Context context, JNotifyAdSlot jSlot, OnNotifyAdLoadListener adLoadListener) {
        // Outside the main process the call only logs an error; the listener is never called.
        if (!JAdGlobal.isMainProcess(context)) {
            Logger.e(TAG, "loadNotifyAd failed, load ad must in main process");
            return;
        }
        // Neither the slot nor the listener is null-checked here; both travel as the message's
        // extra object, with no Bundle.
        Pair<JNotifyAdSlot, OnNotifyAdLoadListener> pair = new Pair<>(jSlot, adLoadListener);
        JMessenger.getInstance().sendRemoteMessage(context, 1,
                -2100, null, pair);
    }
}
