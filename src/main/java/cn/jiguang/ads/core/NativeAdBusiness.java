/*
 * Drives the periodic loading and rendering of native feed ads as a process-wide singleton.
 * startTimer and stopTimer reset the backoff state and post or remove main-thread message 3013,
 * the same message that onTimer and scheduleNextTimer reschedule. onTimer posts a fallback message
 * timed by computeDelay, loads ads, and on success replaces that message through
 * scheduleNextTimer. Loaded ads go through renderAdQueue, which renders the first ad and parks the
 * rest per ad style in pendingAds; the render callbacks onError and onAdExposed then render the
 * next parked ad or report and clear the leftovers. requestConfig fetches server settings that
 * applyConfig stores in ConfigPrefs.
 */
package cn.jiguang.ads.core;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Pair;

import cn.jiguang.ads.base.global.JAdGlobal;
import cn.jiguang.ads.base.handler.JMessenger;
import cn.jiguang.ads.base.log.JAdLogger;
import cn.jiguang.ads.base.log.Logger;
import cn.jiguang.ads.nativ.api.JNativeAd;
import cn.jiguang.ads.nativ.api.JNativeAdSlot;
import cn.jiguang.ads.nativ.callback.OnNativeAdEventListener;
import cn.jiguang.ads.nativ.callback.OnNativeAdLoadListener;
import cn.jiguang.union.ads.base.api.JAdError;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

/**
 * 信息流广告业务流程处理
 */
public class NativeAdBusiness extends OnNativeAdEventListener {

    private static final String TAG = "JNativeAdBusiness";

    /**
     * Created lazily by getInstance with double-checked locking; being volatile, other threads see
     * a fully constructed object.
     */
    public static volatile NativeAdBusiness instance;
    // 存放未处理的服务端广告，键为广告样式
    public final ConcurrentHashMap<Integer, List<JNativeAd>> pendingAds = new ConcurrentHashMap<>();

    /**
     * Backoff exponent for computeDelay. Load failures and successful loads without a cache time
     * raise it; startTimer, stopTimer and a success that carries a cache time reset it to 0.
     */
    public int retryCount = 0;

    /**
     * Last computed interval in milliseconds. It is recomputed only while below the configured
     * maximum, so once it reaches the maximum it stays until a timer reset or a cache-time success
     * overwrites it.
     */
    public long currentInterval = 0;

    public static NativeAdBusiness getInstance() {
        if (instance == null) {
            synchronized (NativeAdBusiness.class) {
                if (instance == null) {
                    instance = new NativeAdBusiness();
                }
            }
        }
        return instance;
    }


    /**
     * When the day stored in ConfigPrefs.getData is not today, render counts and times are cleared
     * and the current time is stored; errors are only logged.
     */
    public void init(Context context) {
        try {
            long lastDay = ConfigPrefs.getData(context);
            if (!DateUtils2.isSameDay(lastDay, System.currentTimeMillis())) {
                ConfigPrefs.clearRenderCounts(context);
                ConfigPrefs.clearRenderTimes(context);
                ConfigPrefs.setData(context, System.currentTimeMillis());
            }
        } catch (Throwable e) {
            Logger.w(TAG, "init failed " + e.getMessage());
        }
    }

    /**
     * 处理tcp连接或页面恢复加载广告
     */
    public synchronized void startTimer(Context context, int type) {
        // Config is fetched first so the enable check below can see freshly stored settings;
        // requestConfig itself returns early on the main thread or inside the config interval.
        requestConfig(context);
        String logName = "";
        switch (type) {
            case 1003:
                logName = "page is resumed";
                break;
            case 1013:
                logName = "tcp is connected";
                break;
        }
        Logger.d(TAG, "start timer, because " + logName);
        if (!ConfigPrefs.isEnabled(context)) {
            Logger.d(TAG, "can't start timer, because native ad not enable");
            return;
        }
        // 初始化状态
        retryCount = 0;
        currentInterval = 0;
        // Removing before sending keeps at most one pending 3013 message, so repeated starts do
        // not stack timers; this send form passes no delay.
        JMessenger.getInstance().removeMainMessage(context, 3013);
        JMessenger.getInstance().sendMainMessage(context, 2, 3013);
    }

    /**
     * 处理tcp断开或页面停止加载广告
     */
    public synchronized void stopTimer(Context context, int type) {
        String logName = "";
        switch (type) {
            case 1004:
                logName = "page is paused";
                break;
            case 1014:
                logName = "tcp is disconnected";
                break;
        }
        Logger.d(TAG, "stop timer, because " + logName);
        // 初始化状态
        retryCount = 0;
        currentInterval = 0;
        // Only the pending message is cancelled; ads already parked in pendingAds are left as they
        // are.
        JMessenger.getInstance().removeMainMessage(context, 3013);
    }

    public void dispatchEvent(Context context, Object object) {
        NativeAdDispatcher.getInstance().dispatchString(context, object);
    }

    public void onRelease(Context context) {

    }

    public void onTimer(Context context, Bundle bundle) {
        Logger.d(TAG, "onTimer");
        // In the background nothing is loaded and no new 3013 message is posted here, so the cycle
        // pauses until a later start.
        if (!JAdGlobal.isForeground()) {
            Logger.d(TAG, "can't timer, because not foreground");
            return;
        }
        // 创建广告槽位
        JNativeAdSlot slot = new JNativeAdSlot.Builder()
                .setLoader(0)
                .setRender(0)
                .build();
        // A failure-path delay is posted before loading so the timer keeps going if the load
        // fails; a successful load replaces this message through scheduleNextTimer. Example:
        // minimum 15000 ms, maximum 120000 ms and retryCount 1 give 30000 ms.
        long delay = computeDelay(context, 0, false);
        Logger.d(TAG, "onTimer prepare after " + delay);
        JMessenger.getInstance().removeMainMessage(context, 3013);
        JMessenger.getInstance().sendMainMessage(context, 2, 3013, null, null, delay);
        NativeAdLoader2.getInstance().loadAd(context, slot, new OnNativeAdLoadListener() {

            @Override
            public void onLoaded(List<JNativeAd> list) {
                // The first ad is read before renderAdQueue because renderAdQueue removes it from
                // this same list; the list is assumed non-empty.
                JNativeAd ad = list.get(0);
                // 加入队列处理服务端广告
                renderAdQueue(context, list);
                // 只处理第一条
                scheduleNextTimer(context, (NativeAdImpl) ad);
            }

            // A failure only raises the backoff exponent; the fallback message already posted in
            // onTimer carries the next attempt, with a longer wait.
            @Override
            public void onError(JAdError err) {
                // 加载失败需要再次进行加载
                retryCount++;
            }
        });
    }

    /**
     * Runs after a successful load. computeDelay with success true uses the ad's cache time when
     * positive and otherwise advances the backoff, and any render delay is added on top.
     */
    public final void scheduleNextTimer(Context context, NativeAdImpl ad) {
        if (!JAdGlobal.isForeground()) {
            Logger.d(TAG, "can't timer, because not foreground");
            return;
        }
        // 预请求
        long defaultDelay = computeDelay(context, ad.getAdData().getCacheTime(), true);
        long renderDelay = NativeAdRenderManager.getInstance().getRenderDelay(context, ad, false);
        if (renderDelay > 0) {
            Logger.d(TAG, "onTimer next after " + defaultDelay + ", and delay " + renderDelay + ", count:" + retryCount);
        } else {
            Logger.d(TAG, "onTimer next after " + defaultDelay + ", count:" + retryCount);
        }
        JMessenger.getInstance().removeMainMessage(context, 3013);
        JMessenger.getInstance().sendMainMessage(context, 2, 3013,
                null, null, defaultDelay + renderDelay);
    }

    /**
     * Returns the next delay in milliseconds. Without success it is minDelay times 2 to the
     * retryCount power, capped at maxDelay: 15000 ms with retryCount 3 gives 120000 ms, and a
     * result of 0 falls back to minDelay. With success, a positive expireTime is returned as is
     * and resets retryCount. Otherwise the same capped value is returned and retryCount grows
     * afterwards, so successes without cache time give 15000, then 30000, then 60000 ms. Any
     * exception yields maxDelay.
     */
    public final long computeDelay(Context context, long expireTime, boolean isSuccess) {
        long minDelay = ConfigPrefs.getMinInterval(context);
        long maxDelay = ConfigPrefs.getMaxInterval(context);
        // 定时触发时，按当前重试次数预设下次间隔
        if (!isSuccess) {
            if (currentInterval < maxDelay) {
                // 表示回到0或未到达最大值
                currentInterval = (long) Math.min(minDelay * Math.pow(2, retryCount), maxDelay);
            }
            return currentInterval != 0 ? currentInterval : minDelay;
        }
        // 处理广告加载成功的情况
        try {
            if (expireTime > 0) {
                retryCount = 0;
                currentInterval = expireTime;
                return expireTime;
            }
            if (currentInterval < maxDelay) {
                // 表示回到0或未到达最大值
                currentInterval = (long) Math.min(minDelay * Math.pow(2, retryCount), maxDelay);
            }
            retryCount++;
            return currentInterval;
        } catch (Throwable e) {
            return maxDelay;
        }
    }

    /**
     * Only one queue per ad style may exist. If pendingAds already holds the style, or the
     * dispatcher's check on the first ad returns true, every ad in the list is reported with code
     * 1445 and nothing renders. Otherwise the list is changed in place: its first ad is rendered
     * with this object as event listener, and the remainder, possibly empty, is stored under the
     * style.
     */
    public final void renderAdQueue(Context context, List<JNativeAd> list) {
        NativeAdImpl firstAd = (NativeAdImpl) list.get(0);
        int adStyle = firstAd.getAdData().getAdStyle();
        if (pendingAds.containsKey(adStyle) || NativeAdDispatcher.getInstance().dispatchCheck(context, firstAd)) {
            Logger.w(TAG, "drop current ads, because same style ad dealt now");
            for (JNativeAd ad : list) {
                NativeAdImpl nativeAd = (NativeAdImpl) ad;
                DownloadEvent event = new DownloadEvent().setInfo(nativeAd.getAdInfo()).setCode(1445);
                AdReportHelper2.reportRecord(context, event);
            }
            return;
        }
        list.remove(0);   // 除去第一条数据
        firstAd.render();
        firstAd.setOnNativeAdEventListener(this);
        pendingAds.put(adStyle, list);   // 将list放入map
    }

    /**
     * Only failures whose ad info has operation 2 advance the queue; other failures leave
     * pendingAds untouched. The next parked ad of the same style is rendered, and the style entry
     * is dropped once the queue empties, so a later failure of that last ad finds no list and just
     * removes the key again.
     */
    @Override
    public void onError(JAdError error, JNativeAd ad) {
        // 渲染失败后再看是否有缓存，以空出来的样式为根据，继续渲染
        NativeAdImpl nativeAd = (NativeAdImpl) ad;
        int operation = nativeAd.getAdInfo().getOperation();
        if (operation != 2) {
            Logger.d(TAG, "onError - operation: " + operation);
            return;
        }
        int adStyle = nativeAd.getAdData().getAdStyle();
        List<JNativeAd> list = pendingAds.get(adStyle);
        if (list != null && !list.isEmpty()) {
            NativeAdImpl firstAd = (NativeAdImpl) list.get(0);
            // 除去第一条数据
            list.remove(0);
            // 如果大小小于0了，需要清除这个数据
            if (list.size() <= 0) {
                Logger.d(TAG, "ad queue dealt completed, remove it");
                pendingAds.remove(adStyle);
            }
            firstAd.render();
            firstAd.setOnNativeAdEventListener(this);
            Logger.d(TAG, "ad render failed, start use next ad to render");
            return;
        }
        Logger.d(TAG, "ad render failed, no ad left to render");
        pendingAds.remove(adStyle);
    }


    /**
     * A successful exposure ends the queue for that style. The unrendered leftovers are each
     * reported with code 1444, or, when none remain, the exposed ad itself is reported with code
     * 1478; the style key is removed either way.
     */
    @Override
    public void onAdExposed(JNativeAd ad) {
        // 渲染成功后再看是否有缓存，以渲染成功的ad为参考，同样，直接以列表中第一个为参考
        NativeAdImpl nativeAd = (NativeAdImpl) ad;
        int adStyle = nativeAd.getAdData().getAdStyle();
        List<JNativeAd> list = pendingAds.get(adStyle);
        if (list != null && !list.isEmpty()) {
            Logger.d(TAG, "ad exposure success, report left not dealt ideas, count: " + list.size());
            for (JNativeAd item : list) {
                NativeAdImpl impl = (NativeAdImpl) item;
                DownloadEvent event = new DownloadEvent().setInfo(impl.getAdInfo()).setCode(1444);
                AdReportHelper2.reportRecord(JAdGlobal.getContext(), event);
            }
        } else {
            Logger.d(TAG, "ad exposure success of the queue last one idea");
            DownloadEvent event = new DownloadEvent().setInfo(nativeAd.getAdInfo()).setCode(1478);
            AdReportHelper2.reportRecord(JAdGlobal.getContext(), event);
        }
        // 成功后将这个列表清理
        pendingAds.remove(adStyle);
    }


    public final void requestConfig(Context context) {
        try {
            // Network I/O is refused on the main thread, so startTimer refreshes config only when
            // called from a background thread.
            if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
                Logger.d(TAG, "can't request config, because current in main thread");
                return;
            }
            String appkey = JCoreBridgeHelper.getAppChannel(context);
            long uid = JCoreBridgeHelper.getUid(context);
            JSONObject extra = new JSONObject();
            extra.put("platform", "a");
            extra.put("manufacture", DeviceInfo.getInstance(context).getManufacturer());
            extra.put("animation_version", "V100");
            JSONObject body = new JSONObject();
            body.put("platform", "a");
            body.put("appkey", appkey);
            body.put("uid", uid);
            body.put("manufacture", DeviceInfo.getInstance(context).getManufacturer());
            body.put("animation_version", "V100");
            body.put("extra", extra);
            body.put("sdk_type", 1);
            body.put("sdk_ver", JAdGlobal.getSDKVersionName(context));
            // The JSON body is encrypted with Constants2.keySecond and sent as UTF-8 text. Its
            // SHA-1 is the signature inside the Basic Authorization value: URL-safe, unwrapped
            // Base64 of appkey, a colon and the SHA-1 of appkey, keyFirst and that signature.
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

            String configUrl = AdConfig.getNativeConfigUrl(context);
            long lastConfigTime = ConfigPrefs.getLastConfigTime(context);
            long limitInterval = ConfigPrefs.getConfigInterval(context);
            long diff = now - lastConfigTime;
            // The request is skipped until the stored config interval has passed since the last
            // applied config; only applyConfig updates that time, so failed or non-200 replies do
            // not delay the next try.
            if (diff < limitInterval) {
                Logger.d(TAG, "can't request config, because last before:" + (diff) + ", limitInterval:" + limitInterval);
                return;
            }
            Logger.d(TAG, "sendConfigRequest url:" + configUrl + Logger.toLogString(body));
            Pair<Integer, String> result = client.request(context, "POST", configUrl, header, data);
            int code = result.first;
            String responseData = result.second;
            // The reply is decrypted with the same key. An empty result ends here, and a decrypted
            // body with a non-200 code is only logged.
            String content = CryptoUtil.aesDecryptString(responseData, Constants2.keySecond);
            if (TextUtils.isEmpty(content)) {
                Logger.d(TAG, "can't decrypt response data, responseData: " + responseData + ", code: " + code);
                return;
            }
            JSONObject object = new JSONObject(content);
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
            String asset = object.optString("animation_md5", "");
            // Missing keys default to 1, so only an explicit other value turns the feature or the
            // cmd35 switch off.
            int enable = object.optInt("enable", 1);
            ConfigPrefs.setEnabled(context, enable == 1);
            int cmd35Switch = object.optInt("cmd35_switch", 1);
            ConfigPrefs.setCmd35Enabled(context, cmd35Switch == 1);

            // 轮询间隔
            int interval = object.optInt("interval", 86400) * 1000;
            // Seconds from the server become milliseconds, e.g. 3600 becomes 3600000. Zero,
            // negative values or a product that wraps to a non-positive int fall back to one day.
            if (interval <= 0) {
                interval = 24 * 60 * 60 * 1000;
            }
            ConfigPrefs.setConfigInterval(context, (long) interval);

            // 轮询最小间隔
            interval = object.optInt("min_interval", 15) * 1000;
            // The backoff floor follows the same rule, with 15 seconds as default and fallback.
            if (interval <= 0) {
                interval = 15 * 1000;
            }
            ConfigPrefs.setMinInterval(context, interval);

            // 轮询最大间隔
            interval = object.optInt("max_interval", 120) * 1000;
            if (interval <= 0) {
                interval = 120 * 1000;
            }
            ConfigPrefs.setMaxInterval(context, interval);
            // Storing this time starts the throttle window that requestConfig checks.
            ConfigPrefs.setLastConfigTime(context, System.currentTimeMillis());

        } catch (Throwable e) {
            Logger.w(TAG, "onConfig failed " + e.getMessage());
        }
    }
}
