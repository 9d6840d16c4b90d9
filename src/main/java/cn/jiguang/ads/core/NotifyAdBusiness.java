/*
 * Runs the timed loading and rendering of floating notify ads as a process-wide singleton, and
 * forwards notification-related events. startTimer and stopTimer reset the heartbeat backoff and
 * post or remove main-thread message 2013, which onTimer and onForeground also reschedule. onTimer
 * posts a fallback message timed by computeDelay and loads one ad; on success it reschedules and
 * renders that ad. requestConfig fetches settings that applyConfig stores in SdkPrefs, whose
 * enable flags and interval bounds the timer methods read. The remaining handlers pass events on
 * to NotifyAdHandler, FbNotifyHandler and NotifyAdManager.
 */
package cn.jiguang.ads.core;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Pair;

import cn.jiguang.ads.base.global.JAdGlobal;
import cn.jiguang.ads.base.handler.JMessenger;
import cn.jiguang.ads.base.log.JAdLogger;
import cn.jiguang.ads.base.log.Logger;
import cn.jiguang.ads.notify.api.JNotifyAd;
import cn.jiguang.ads.notify.api.JNotifyAdSlot;
import cn.jiguang.ads.notify.callback.OnNotifyAdLoadListener;
import cn.jiguang.union.ads.base.api.JAdError;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 浮层广告业务流程处理
 */
public class NotifyAdBusiness {

    private static final String TAG = "JNotifyAdBusiness";

    /**
     * Created lazily by getInstance with double-checked locking.
     */
    public static volatile NotifyAdBusiness instance;
    /**
     * Backoff exponent for computeDelay. Successful loads and counted failures raise it;
     * startTimer, stopTimer and a resetting onForeground set it to 0.
     */
    public int heartbeatCount = 0;
    public long currentInterval = 0;
    /**
     * elapsedRealtime stamp set when onForeground resets the timer; onError uses it to skip
     * counting error 7006 within 10 seconds of that reset.
     */
    public long foregroundTime = 0;
    /**
     * Guards init so that NotifyAdInit is created and the first process call runs only once per
     * instance.
     */
    public boolean initialized = false;

    public static NotifyAdBusiness getInstance() {
        if (instance == null) {
            synchronized (NotifyAdBusiness.class) {
                if (instance == null) {
                    instance = new NotifyAdBusiness();
                }
            }
        }
        return instance;
    }

    public void onForeground(Context context) {
        long maxInterval = SdkPrefs.getMaxInterval(context);
        // Resets only when the backoff has reached half the maximum. With a 120000 ms maximum, an
        // interval of 60000 ms or more restarts the cycle at once; shorter intervals keep their
        // schedule.
        if (currentInterval >= maxInterval / 2) {
            Logger.d(TAG, "reset timer, because change to foreground");
            heartbeatCount = 0;
            currentInterval = 0;
            foregroundTime = SystemClock.elapsedRealtime();
            JMessenger.getInstance().removeMainMessage(context, 2013);
            JMessenger.getInstance().sendMainMessage(context, 1, 2013);
        }
    }

    /**
     * 处理tcp连接或页面恢复加载渲染浮层广告
     */
    public synchronized void startTimer(Context context) {
        // Config is requested before the flags are read, and loading needs both the enable flag
        // and the cmd35 flag.
        requestConfig(context);
        if (!SdkPrefs.isEnabled(context)) {
            Logger.d(TAG, "can't start timer, because notify ad not enable");
            return;
        }
        if (!SdkPrefs.isCmd35Enabled(context)) {
            Logger.w(TAG, "can't start timer, because notify ad cmd35 not enable");
            return;
        }
        Logger.d(TAG, "start timer, because tcp is connected");
        // 初始化状态
        heartbeatCount = 0;
        currentInterval = 0;
        // Remove-then-send keeps a single pending 2013 message.
        JMessenger.getInstance().removeMainMessage(context, 2013);
        JMessenger.getInstance().sendMainMessage(context, 1, 2013);

    }

    /**
     * 处理tcp断开或页面停止渲染浮层广告
     */
    public synchronized void stopTimer(Context context) {
        Logger.d(TAG, "stop timer, because tcp is disconnected");
        // 初始化状态
        heartbeatCount = 0;
        currentInterval = 0;
        JMessenger.getInstance().removeMainMessage(context, 2013);
    }

    public void init(Context context) {
        if (initialized) {
            return;
        }
        initialized = true;
        Logger.dd(TAG, "notify ad init");
        new NotifyAdInit();
        // This first pass passes true, while handleDelayNotify passes false to the same process
        // call.
        NotifyAdHandler.getInstance().process(context, null, true);
    }

    public void onTimer(Context context, Bundle bundle) {
        // The fallback message is posted before loading so the cycle continues when the load fails
        // or never calls back; onLoaded replaces it.
        long delay = computeDelay(context, false);
        Logger.d(TAG, "onTimer prepare after " + delay);
        JMessenger.getInstance().removeMainMessage(context, 2013);
        JMessenger.getInstance().sendMainMessage(context, 1, 2013, null, null, delay);
        JNotifyAdSlot slot = new JNotifyAdSlot.Builder()
                .setLoader(0)
                .setRender(0)
                .build();

        NotifyAdLoader.getInstance().load(context, slot, new OnNotifyAdLoadListener() {

            @Override
            public void onLoaded(JNotifyAd ad) {
                try {
                    // Computing with success true raises heartbeatCount after the interval is
                    // taken, so each successful load lengthens the following wait until the
                    // maximum is reached.
                    long nextDelay = computeDelay(context, true);
                    JMessenger.getInstance().removeMainMessage(context, 2013);
                    JMessenger.getInstance().sendMainMessage(context, 1, 2013, null, null, nextDelay);
                    ad.render();
                } catch (Throwable e) {
                    Logger.w(TAG, "onLoaded failed, " + e.getMessage());
                }
            }

            @Override
            public void onError(JAdError err) {
                // 加载失败需要再次进行加载 7006表示当前APP在前台较短时间，不需要统计，其它有效，需要统计
                boolean increase = true;
                // Error 7006 goes uncounted only when fewer than 10000 ms have passed since
                // foregroundTime; any other error, or a 7006 after that, raises heartbeatCount.
                if (err.getCode() == 7006) {
                    // 当前APP在前台较短时间，不需要统计
                    long now = SystemClock.elapsedRealtime();
                    long interval = now - foregroundTime;
                    if (interval < 10000L) {
                        increase = false;
                    }
                    if (!increase) {
                        Logger.d(TAG, "onTimer - heartbeat count not increase, " +
                                "because foreground timeout interval less 10s");
                    }
                }
                heartbeatCount = increase ? ++heartbeatCount : heartbeatCount;
                Logger.d(TAG, "onTimer - load notify ad failed, count: " + heartbeatCount + ", errCode: " + err.getCode());
            }
        });
    }

    /**
     * Returns minDelay times 2 to the heartbeatCount power, capped at maxDelay, for both success
     * and failure; 15000 ms with count 2 gives 60000 ms. The value is recomputed only while
     * currentInterval is below the maximum, and 0 falls back to minDelay. Only success raises
     * heartbeatCount here, after the value is computed; any exception yields maxDelay.
     */
    public final long computeDelay(Context context, boolean success) {
        long minDelay = SdkPrefs.getMinInterval(context);
        long maxDelay = SdkPrefs.getMaxInterval(context);
        try {
            if (currentInterval < maxDelay) {
                // 表示回到0或未到达最大值
                currentInterval = (long) Math.min(minDelay * Math.pow(2, heartbeatCount), maxDelay);
            }
            if (success) {
                heartbeatCount = heartbeatCount + 1;
            }
            heartbeatCount = heartbeatCount;
            return currentInterval != 0 ? currentInterval : minDelay;

        } catch (Throwable e) {
            return maxDelay;
        }
    }

    /**
     * Sends the same encrypted, signed and throttled request as the native flow, with a smaller
     * body and SdkPrefs for the throttle; it is refused on the main thread.
     */
    public final void requestConfig(Context context) {
        try {
            if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
                Logger.d(TAG, "can't request config, because current in main thread");
                return;
            }
            String appkey = JCoreBridgeHelper.getAppChannel(context);
            long uid = JCoreBridgeHelper.getUid(context);
            JSONObject body = new JSONObject();
            body.put("appkey", appkey);
            body.put("uid", uid);
            body.put("manufacture", DeviceInfo.getInstance(context).getManufacturer());
            body.put("platform", "a");
            body.put("sdk_type", 1);
            body.put("sdk_ver", JAdGlobal.getSDKVersionName(context));
            String enString = CryptoUtil.encryptSafely(body.toString(), Constants2.keySecond);
            byte[] data = enString.getBytes(StandardCharsets.UTF_8);
            String sign = CryptoUtil.sha1String(enString);
            String auth = Base64.encodeToString((appkey + ":" + CryptoUtil.sha1String(appkey + Constants2.keyFirst + sign)).getBytes(), Base64.NO_WRAP | Base64.URL_SAFE);
            Map<String, String> header = new HashMap<>();
            header.put("Accept-Encoding", "gzip");
            header.put("Accept", "application/json");
            header.put("Content-Type", "text/plain");
            header.put("Charset", StandardCharsets.UTF_8.toString());
            header.put("Content-Length", String.valueOf(data.length));
            header.put("Authorization", "Basic " + auth);
            HttpClient client = new HttpClient();
            long now = System.currentTimeMillis();
            String configUrl = AdConfig.getNotifyConfigUrl(context);
            long lastConfigTime = SdkPrefs.getLastConfigTime(context);

            long limitInterval = SdkPrefs.getConfigInterval(context);
            long diff = now - lastConfigTime;
            if (diff < limitInterval) {
                Logger.d(TAG, "can't request config, because last before:" + (diff) + ", limitInterval:" + limitInterval);
                return;
            }
            Logger.d(TAG, "sendConfigRequest url:" + configUrl + Logger.toLogString(body));
            Pair<Integer, String> result = client.request(context, "POST", configUrl, header, data);
            int code = result.first;
            String responseData = result.second;
            String content = CryptoUtil.aesDecryptString(responseData, Constants2.keySecond);
            if (TextUtils.isEmpty(content)) {
                Logger.d(TAG, "can't decrypt response data, responseData: " + responseData + ", code: " + code);
                return;
            }
            JSONObject object = new JSONObject(content);
            // Settings are stored only for a 200 reply; a decrypted reply with another code is
            // just logged.
            if (code == 200) {
                applyConfig(context, object);
            }
            JSONObject json = new JSONObject();
            json.put("responseCode: ", code);
            json.put("content: ", object.toString());
            JAdLogger.json(TAG, json.toString());

        } catch (Throwable e) {
            Logger.w(TAG, "requestConfig failed " + e.getMessage());
        }

    }

    public final void applyConfig(Context context, JSONObject object) {
        try {

            int timestamp = object.optInt("server_time", (int) (System.currentTimeMillis() / 1000));

            int enable = object.optInt("enable", 1);
            SdkPrefs.setEnabled(context, enable == 1);
            int cmd35Switch = object.optInt("cmd35_switch", 1);
            SdkPrefs.setCmd35Enabled(context, cmd35Switch == 1);
            // 轮询间隔
            int interval = object.optInt("interval", 86400) * 1000;
            // Seconds become milliseconds, with a one-day fallback for non-positive results; the
            // min and max intervals below use 15 and 120 seconds the same way.
            if (interval <= 0) {
                interval = 24 * 60 * 60 * 1000;
            }
            SdkPrefs.setConfigInterval(context, (long) interval);

            // 轮询最小间隔
            interval = object.optInt("min_interval", 15) * 1000;
            if (interval <= 0) {
                interval = 15 * 1000;
            }
            SdkPrefs.setMinInterval(context, interval);

            // 轮询最大间隔
            interval = object.optInt("max_interval", 120) * 1000;
            if (interval <= 0) {
                interval = 120 * 1000;
            }
            SdkPrefs.setMaxInterval(context, interval);
            // This timestamp opens the throttle window read by requestConfig; failed requests
            // never set it.
            SdkPrefs.setLastConfigTime(context, System.currentTimeMillis());

        } catch (Throwable e) {
            Logger.w(TAG, "onConfig failed " + e.getMessage());
        }
    }

    public void handleDelayNotify(Context context) {
        try {
            NotifyAdHandler.getInstance().process(context, null, false);
        } catch (Throwable e) {
            Logger.w(TAG, "handleDelayNotify failed, " + e.getMessage());
        }
    }

    public void handleFBNotify(Context context, Bundle bundle) {
        try {
            FbNotifyHandler.handle(context, bundle);
        } catch (Throwable e) {
            Logger.w(TAG, "handleFBNotify failed, " + e.getMessage());
        }
    }

    /**
     * Only Intent objects are handled. The parsed entity is acted on solely for the
     * notification-opened action, and a null parse result or any other action ends without effect.
     */
    public void handleNotifyIntent(Context context, Object object) {
        Logger.d(TAG, "handleNotifyIntent start, object: " + object + "");
        if (object instanceof Intent) {
            Intent intent = (Intent) object;
            // 创建notify entity
            NotifyAd entity = NotifyAdHelper.parseMessage(context, intent);
            if (entity == null) {
                Logger.w(TAG, "handleNotifyIntent parse entity is null");
                return;
            }
            if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
                // 处理通知点击行为
                NotifyAdManager.getInstance().handleClick(context, entity);
            }

        }
    }

}
