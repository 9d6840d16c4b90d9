/*
 * Tracks notification ads by sequence. registerListener stores one OnNotifyAdEventListener per
 * sequence; handleRendered reports exposure to it, and handleClicked reports a click and then
 * drops it. handleRenderStart marks the ad as rendering and schedules it through NotifyAdHelper.
 * handleClick sends a click message on the main messenger and reports the deep-link result. Both
 * render paths log the daily frequency settings parsed from the ad's extra JSON.
 */
package cn.jiguang.ads.core;

import android.content.Context;

import cn.jiguang.ads.base.handler.JMessenger;
import cn.jiguang.ads.base.log.JAdLogger;
import cn.jiguang.ads.base.log.Logger;
import cn.jiguang.ads.notify.callback.OnNotifyAdEventListener;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class NotifyAdManager {

    public static volatile NotifyAdManager instance;
    /**
     * Keyed by ad sequence; registering again for the same sequence replaces the earlier listener.
     * ConcurrentHashMap rejects null keys and values.
     */
    public ConcurrentHashMap<String, OnNotifyAdEventListener> listeners = new ConcurrentHashMap<>();

    public static NotifyAdManager getInstance() {
        if (instance == null) {
            synchronized (NotifyAdManager.class) {
                if (instance == null) {
                    instance = new NotifyAdManager();
                }
            }
        }
        return instance;
    }

    public void handleRendered(Context context, Object data) {
        try {
            NotifyAd notifyAd = (NotifyAd) data;
            String sequence = notifyAd.getSequence();

            // 设置监听事件曝光
            OnNotifyAdEventListener listener = listeners.get(sequence);
            if (listener != null) {
                // The exposure callback fires before the JSON is parsed, so a malformed extraJson
                // still lets it run; the parse error is swallowed by the catch.
                listener.onAdExposed();
            }

            // 读取每日频次配置
            String adJson = notifyAd.extraJson;
            JSONObject jsonObj = new JSONObject(adJson);
            // Missing keys default to 5 for the count and 30*60 = 1800 for the gap; the values are
            // only logged here.
            int count = jsonObj.optInt("ssp_msgcount_limit", 5);
            long interval = jsonObj.optLong("ssp_msg_gap", 30 * 60);
            String className = NotifyAdHelper.class.getCanonicalName();
            JAdLogger.d("JNotifyAdRender", "event: render\nadType: notify\nstatus: success\nsequence: " +
                    sequence + "\nmessageId: " + notifyAd.messageId +
                    "\ndaily_frequency_count: " + count +
                    "\ndaily_frequency_interval: " + interval +
                    "\nhandle_class:" + className);
        } catch (Throwable ignore) {

        }

    }

    public void handleRenderedObject(Context context, Object data) {
        NotifyAd notifyAd = (NotifyAd) data;
        // data must be a NotifyAd, or the cast throws to the caller.
        handleRenderStart(context, notifyAd);
    }

    public final void handleRenderStart(Context context, NotifyAd notifyAd) {
        // renderState is set and scheduling runs outside the try, so a scheduling exception
        // reaches the caller; only the logging below is guarded.
        notifyAd.renderState = 1;
        NotifyAdHelper.scheduleNotify(context, notifyAd);
        try {
            // 读取每日频次配置
            String adJson = notifyAd.extraJson;
            JSONObject jsonObj = new JSONObject(adJson);
            int count = jsonObj.optInt("ssp_msgcount_limit", 5);
            long interval = jsonObj.optLong("ssp_msg_gap", 30 * 60);
            String className = getClass().getCanonicalName();
            JAdLogger.d("JNotifyAdRender", "event: render\nadType: notify\nstatus: start\nsequence: " + notifyAd.sequence +
                    "\nmessageId: " + notifyAd.messageId +
                    "\ndaily_frequency_count: " + count +
                    "\ndaily_frequency_interval: " + interval +
                    "\nhandle_class:" + className);
        } catch (Throwable ignore) {

        }

    }

    public void registerListener(Context context, NotifyAd notifyAd, OnNotifyAdEventListener listener) {
        try {
            // 注册监听事件
            String sequence = notifyAd.getSequence();
            Logger.d("JNotifyAdRender", "setOnNativeAdEventListener sequence:" + sequence);
            // A null sequence or listener makes put throw; the catch logs it instead of failing.
            listeners.put(sequence, listener);

        } catch (Throwable th) {
            Logger.w("JNotifyAdRender", "setOnNativeAdEventListener failed " + th.getMessage());
        }

    }

    public void handleClicked(Context context, Object data) {
        NotifyAd notifyAd = (NotifyAd) data;
        String sequence = notifyAd.getSequence();

        // 设置监听事件点击
        OnNotifyAdEventListener listener = listeners.get(sequence);
        if (listener != null) {
            // The listener is removed after its first click, so later clicks on the same sequence
            // find none; exposure never removes it.
            listener.onAdClicked();
            // 一次性
            listeners.remove(sequence);
        }
    }

    public void handleClick(Context context, NotifyAd notifyAd) {
        // Only ads whose adType is not 1 and whose clickState is 0 send a click; otherwise the
        // method does nothing.
        if (notifyAd.adType != 1) {
            if (notifyAd.clickState == 0) {
                JAdLogger.d("JNotifyAdRender", "event: click\nadType: notify\nstatus: start\nsequence: " + notifyAd.sequence +
                        "\nmessageId: " + notifyAd.messageId +
                        "\nurl: " + notifyAd.clickUrl +
                        "\npackageName: " + notifyAd.packageName +
                        "\nhandle_class:" + NotifyAdManager.class.getCanonicalName());
                // 发送点击消息并上报
                JMessenger.getInstance().sendMainMessage(context, 1,
                        2202, null, notifyAd);

                NotifyAdHelper.reportDeepLinkResult(context, notifyAd);
            }
        }
    }
}
