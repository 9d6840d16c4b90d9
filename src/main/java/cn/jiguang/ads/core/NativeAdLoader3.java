/*
 * Runs the native ad load cycle through JMessenger. load checks conditions, registers the caller's
 * listener under the slot's sequence, asks the remote side to send the request and schedules a
 * delayed -3101 failure message that acts as a timeout. sendDevRequest builds the request packet
 * with AdProtocol, and receiveDevResponse reads the server reply, stores the request interval and
 * forwards nonzero codes as failures. onLoadSuccess and onLoadFailed both cancel the pending
 * timeout by sequence and take the listener out, so the first result for a sequence wins and later
 * ones find no key. The listeners and adSizes maps, keyed by sequence, plus lastLoadTime and
 * reqIntervalMillis, are the state shared across these calls.
 */
package cn.jiguang.ads.core;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;

import cn.jiguang.ads.base.callback.OnAdListener;
import cn.jiguang.ads.base.global.JAdGlobal;
import cn.jiguang.ads.base.handler.JMessenger;
import cn.jiguang.ads.base.log.JAdLogger;
import cn.jiguang.ads.base.log.Logger;
import cn.jiguang.ads.nativ.api.JNativeAd;
import cn.jiguang.ads.nativ.api.JNativeAdSlot;
import cn.jiguang.ads.nativ.callback.OnNativeAdLoadListener;
import cn.jiguang.ads.nativ.callback.OnNativeExpressAdLoadListener;
import cn.jiguang.union.ads.base.api.JAdError;
import cn.jiguang.union.ads.base.api.JAdSize;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

/**
 * 使用 tcp 进行广告请求
 */
public class NativeAdLoader3 {

    /**
     * Lazily created singleton; volatile makes the double-checked creation in getInstance publish
     * a fully built object to other threads.
     */
    public static volatile NativeAdLoader3 instance;
    /**
     * Callers waiting for a result, keyed by slot sequence; an entry lives from load until
     * onLoadSuccess hands ads to it or onLoadFailed removes it, and isLoading reports its
     * presence.
     */
    public final ConcurrentHashMap<String, OnAdListener> listeners = new ConcurrentHashMap<>();

    /**
     * Minimum gap between loads, set in receiveDevResponse from the server's reqInterval in
     * seconds times 1000; it stays 0 until a reply with extra arrives, so the first loads are
     * never throttled.
     */
    public long reqIntervalMillis;
    /**
     * Stamped at the start of every onLoadSuccess. For example, reqInterval 30 gives 30000 ms, so
     * a load 12000 ms after the last success is refused by checkLoadLimit.
     */
    public long lastLoadTime;

    public static NativeAdLoader3 getInstance() {
        if (instance == null) {
            // The outer null check skips the lock once the instance exists; the inner one stops
            // two racing threads from both constructing.
            synchronized (NativeAdLoader3.class) {
                if (instance == null) {
                    instance = new NativeAdLoader3();
                }
            }
        }
        return instance;
    }

    /**
     * Requested express sizes by sequence; read and removed when an express listener gets its ads,
     * and removed in onLoadFailed.
     */
    public final ConcurrentHashMap<String, JAdSize> adSizes = new ConcurrentHashMap<>();

    /**
     * Builds the request from the slot's fields and hands it to the remote side as a byte body;
     * any exception is reported with 105 and turned into a 7002 failure for the sequence, so the
     * registered listener is not left waiting for the timeout.
     */
    public void sendDevRequest(Context context, JNativeAdSlot nativeAdSlot) {

        String sequence = nativeAdSlot.getSequence();
        String adPosition = nativeAdSlot.getAdPosition();
        int adStyle = nativeAdSlot.getAdStyle();
        int adCount = nativeAdSlot.getAdCount();
        int timeout = nativeAdSlot.getTimeout();
        String extra = nativeAdSlot.getAdEvent();
        int render = nativeAdSlot.getRender();
        JAdSize adSize = nativeAdSlot.getAdSize();
        // Stored only when the slot has a size; otherwise onLoadSuccess falls back to width -1 and
        // height -2.
        if (adSize != null) {
            adSizes.put(sequence, adSize);
        }
        try {

            // 生成一个广告请求标识（请求的唯一标识）
            long rid = JAdGlobal.getRid();
            // logKey, deviceInfo and extraJson are built first because they go both into the
            // packet and into the log line below.
            String logKey = AdProtocol.getInstance().buildLogKey(context, 3, sequence, adPosition, extra);
            String deviceInfo = AdProtocol.getInstance().buildDeviceInfo(context);
            JSONObject extraJson = AdProtocol.getInstance().buildExtraJson(context, render, 2, adCount, timeout);
            byte[] body = AdProtocol.getInstance().buildStringPacket(context,adStyle, logKey, deviceInfo, extraJson.toString());


            // 使用 JMessenger 发送请求
            Bundle data = new Bundle();
            data.putInt("what", 1105);
            data.putInt("cmd", 34);
            data.putInt("ver", 5);
            data.putLong("rid", rid);
            data.putByteArray("body", body);
            // The bundle carries what, cmd 34, ver 5, rid and body; the same rid appears in the
            // log so a send can be matched to its record.
            JMessenger.getInstance().sendRemoteMessage(context, 0, 1103, data, null);

            // Status type is 12 when render is 0 and 13 otherwise, with result 0 here and 105 in
            // the catch.
            AdReportHelper.reportStatus(context, nativeAdSlot.getRender() == 0 ? 12 : 13, 0, adPosition);
            JAdLogger.d("JNativeAdLoaderDev",
                    "event: load\n" +
                            "adType: native\n" +
                            "renderType: dev\n" +
                            "appKey: " + AppIdentity.getInstance(context).getChannel() + "\n" +
                            "uid: " + AppIdentity.getInstance(context).getUid() + "\n" +
                            "registerId: " + AppIdentity.getInstance(context).getRegistrationId() + "\n" +
                            "sequence: " + sequence + "\n" +
                            "status: start\n" +
                            "rid:" + rid + "\n" +
                            "adStyle:" + adStyle + "\n" +
                            "adSize:" + (adSize != null ? adSize.toString() : null) + "\n" +
                            "deviceInfo:" + deviceInfo + "\n" +
                            "adInfo:" + logKey + "\n" +
                            "extraJSON:" + Logger.toLogString(extraJson) + "\n" +
                            "handle_class:" + this.getClass().getCanonicalName());
        } catch (Throwable e) {
            AdReportHelper.reportStatus(context, render == 0 ? 12 : 13, 105, adPosition);
            Logger.w("JNativeAdLoaderDev", "sendDevRequest failed " + e.getMessage());

            // 加载失败
            // 使用 JMessenger 发送消息给主进程
            Bundle data = new Bundle();
            // The failure uses the same message id -3101 as the timeout, so onLoadFailed handles
            // both paths.
            data.putString("sequence", sequence);
            data.putInt("code", 7002);
            data.putInt("load_type", 1);
            JMessenger.getInstance().sendMainMessage(context, 2, -3101, data, null);
        }
    }


    /**
     * Returns 0 when a load may go ahead, 7003 when the last success is within reqIntervalMillis,
     * or 7013 when NativeExpressAdLoader refuses; the interval check runs first and is the only
     * one reported here.
     */
    public final int checkLoadLimit(Context context, JNativeAdSlot nativeAdSlot) {
        long currentTime = System.currentTimeMillis();
        // Example: lastLoadTime 10000 ms ago and reqIntervalMillis 30000 refuses with 7003; a gap
        // of exactly 30000 passes.
        if ((currentTime - lastLoadTime) < reqIntervalMillis) {
            Logger.d("JNativeAdLoaderDev", "can't load, because load before " + (currentTime - lastLoadTime) + ", limitServerInterval:" + reqIntervalMillis);
            AdReportHelper.reportStatus(context, nativeAdSlot.getRender() == 0 ? 12 : 13, 102, nativeAdSlot.getAdPosition());
            return 7003;
        }
        if (!NativeExpressAdLoader.getInstance().isLoadEnable(context, nativeAdSlot)) {
            return 7013;
        }
        return 0;
    }

    /**
     * 请求广告
     */
    public void load(Context context, JNativeAdSlot nativeAdSlot, OnAdListener onAdListener) {
        String sequence = nativeAdSlot.getSequence();
        // Registered before any check, so an early failure still reaches this listener through
        // onLoadFailed, which looks it up by sequence.
        listeners.put(sequence, onAdListener);
        // 预先处理一些错误信息
        Bundle data = new Bundle();
        data.putString("sequence", sequence);
        data.putInt("load_type", 1);

        // The condition check runs before the rate limit; the first nonzero code goes out as a
        // -3101 failure and the remote request is never sent.
        int errorCode = NativeAdLoader2.getInstance().checkLoadCondition(context, nativeAdSlot);
        if (errorCode != 0) {
            data.putInt("code", errorCode);
            JMessenger.getInstance().sendMainMessage(context, 2, -3101, data, null);
            return;
        }

        int limitCode = checkLoadLimit(context, nativeAdSlot);
        if (limitCode != 0) {
            data.putInt("code", limitCode);
            JMessenger.getInstance().sendMainMessage(context, 2, -3101, data, null);
            return;
        }

        // The configured timeout wins when positive; otherwise the slot's own value in seconds is
        // used. Example: config 0 and slot 5 gives 5000 ms.
        int nativeLoadTimeout = AdConfig.getNativeLoadTimeout(context);
        if (nativeLoadTimeout <= 0) {
            nativeLoadTimeout = nativeAdSlot.getTimeout();
        }
        long timeoutMillis = nativeLoadTimeout * 1000L;
        Logger.d("JNativeAdLoaderDev", "load timeout after " + timeoutMillis + ", sequence:" + sequence);
        // The remote request goes out first, then a -3101 message with code 7006 and the sequence
        // as object is delayed by timeoutMillis; unless a result removes it first, it arrives in
        // onLoadFailed as the timeout.
        JMessenger.getInstance().sendRemoteMessage(context, 2, 3100, null, nativeAdSlot);
        data.putInt("code", 7006);
        JMessenger.getInstance().sendMainMessage(context, 2, -3101,
                data, sequence, timeoutMillis);
    }

    /**
     * Reads a 2-byte length followed by that many UTF-8 bytes of JSON; its extra string carries
     * reqInterval and sequence. A zero code sends nothing here, and the ads are expected to arrive
     * through onLoadSuccess or the timeout fires.
     */
    public void receiveDevResponse(Context context, Bundle data) {
        try {
            String body = null;
            byte[] b = data.getByteArray("body");
            ByteBuffer byteBuffer = ByteBuffer.wrap(b);
            // ByteBuffer reads big-endian by default, so the bytes 0x00 0x2A give a JSON length of
            // 42.
            int json_length = byteBuffer.getShort();
            byte[] json_b = new byte[json_length];
            byteBuffer.get(json_b);
            body = new String(json_b, StandardCharsets.UTF_8);

            JSONObject jsonObject = new JSONObject(body);
            Logger.d("JNativeAdLoaderDev", "receiveDevResponse" + Logger.toLogString(jsonObject));

            int code = jsonObject.optInt("code");
            jsonObject.optInt("timeInterval");
            jsonObject.optInt("limitCount");
            String extra = jsonObject.optString("extra");
            // Without extra there is neither interval nor sequence, so the reply is dropped.
            if (TextUtils.isEmpty(extra)) {
                return;
            }
            JSONObject extraJSON = new JSONObject(extra);
            // Updated before the listener lookup, so even a reply for an unknown sequence changes
            // the throttle.
            reqIntervalMillis = extraJSON.optLong("reqInterval") * 1000L;

            String sequence = extraJSON.optString("sequence");
            OnAdListener loadListener = listeners.get(sequence);
            if (loadListener == null) {
                // listener is null, skip response
                return;
            }
            // In internal mode the method returns after logging, so failure codes are not
            // forwarded.
            if (AdConfig.isInternal(context)) {
                Logger.i("JNativeAdLoaderDev", "internal test");
                return;
            }

            if (code != 0) {
                Bundle data1 = new Bundle();
                data1.putString("sequence", sequence);
                data1.putInt("code", code);
                data1.putInt("load_type", 1);
                JMessenger.getInstance().sendMainMessage(context, 2, -3101, data1, null);
            }
        } catch (Throwable e) {
            Logger.w("JNativeAdLoaderDev", "receiveDevResponse failed " + e.getMessage());
        }
    }


    /**
     * Stamps lastLoadTime first, so even ads that end up dropped count toward the interval, then
     * cancels the timeout. Ads with no waiting caller are recorded and dropped; per-position
     * render count and interval limits may refuse them; otherwise the list goes to the listener by
     * its type.
     */
    public void onLoadSuccess(Context context, Bundle data, List<JNativeAd> list) {
        lastLoadTime = System.currentTimeMillis();
        String sequence = data.getString("sequence");
        JMessenger.getInstance().removeMainMessage(context, -3101, sequence);
        if (!listeners.containsKey(sequence)) {
            Logger.d("JNativeAdLoaderDev", "onLoadSuccess not contains key, sequence: " + sequence);

            // Nobody waits for this sequence, so each ad is recorded with 1490 to account for the
            // delivery.
            for (JNativeAd nativeAd : list) {
                DownloadEvent downloadEvent = new DownloadEvent().setInfo(((NativeAdImpl) nativeAd).getAdInfo())
                        .setCode(1490);
                AdReportHelper2.reportRecord(JAdGlobal.getContext(), downloadEvent);
            }
            return;
        }
        OnAdListener loadListener = listeners.get(sequence);
        // Reached only if the entry disappears between containsKey and get, since a
        // ConcurrentHashMap holds no null values; each ad is recorded with 1491.
        if (loadListener == null) {
            listeners.remove(sequence);
            Logger.d("JNativeAdLoaderDev", "onLoadSuccess loadListener is null");
            for (JNativeAd nativeAd : list) {
                DownloadEvent downloadEvent = new DownloadEvent().setInfo(((NativeAdImpl) nativeAd).getAdInfo())
                        .setCode(1491);
                AdReportHelper2.reportRecord(JAdGlobal.getContext(), downloadEvent);
            }
            return;
        }
        Bundle data2 = new Bundle();
        data2.putString("sequence", sequence);
        data2.putInt("load_type", 1);

        // Limits are taken from the first ad only, so the list must be non-empty or get(0) throws
        // out of this method.
        NativeAdImpl first = (NativeAdImpl) list.get(0);
        String appName = first.getAdInfo().getAppName();
        String adPositionKey = first.getAdInfo().getPositionKey();
        AdData adData = first.getAdData();
        int limitAdPositionCount = adData.getLimitPositionCount();
        int adPositionCount = ConfigPrefs.getRenderCountFor(context, adPositionKey);
        // A limit of 0 or less disables the count check. Example: limit 3 with 3 renders so far
        // refuses with 1332.
        if (adPositionCount >= limitAdPositionCount && limitAdPositionCount > 0) {
            Logger.w("JNativeAdLoaderDev", "can't render sequence:" + sequence +
                    ", because today [" + appName + "] last render count:" + adPositionCount +
                    ", limitAdPositionCount:" + limitAdPositionCount);
            data2.putInt("code", 1332);
            for (JNativeAd nativeAd : list) {
                DownloadEvent downloadEvent = new DownloadEvent()
                        .setInfo(((NativeAdImpl) nativeAd).getAdInfo())
                        .setCode(1332);
                AdReportHelper2.reportRecord(context, downloadEvent);
            }
            // 加载失败
            // 使用 JMessenger 发送消息给主进程
            JMessenger.getInstance().sendMainMessage(context, 2, -3101, data2, null);
            return;
        }

        long currentTime = System.currentTimeMillis();
        int limitPositionInterval = adData.getLimitPositionInterval();
        long lastShowIntervalTime = currentTime - ConfigPrefs.getRenderTimeFor(context, adPositionKey);
        // The limit is compared directly with a millisecond gap. Example: limit 60000 and the last
        // render 45000 ms ago refuses with 1333.
        if (lastShowIntervalTime <= limitPositionInterval) {
            Logger.w("JNativeAdLoaderDev", "can't render sequence:" + sequence +
                    ", because today [" + appName + "] last render before" + lastShowIntervalTime +
                    ", limitPositionInterval:" + limitPositionInterval);
            data2.putInt("code", 1333);
            for (JNativeAd nativeAd : list) {
                DownloadEvent downloadEvent = new DownloadEvent()
                        .setInfo(((NativeAdImpl) nativeAd).getAdInfo())
                        .setCode(1333);
                AdReportHelper2.reportRecord(context, downloadEvent);
            }
            // 加载失败
            // 使用 JMessenger 发送消息给主进程
            JMessenger.getInstance().sendMainMessage(context, 2, -3101, data2, null);
            return;
        }

        // Removed before delivery, so a later timeout or failure for this sequence finds no key
        // and does nothing.
        listeners.remove(sequence);
        // Native listeners get the list directly; express listeners get it through a 3102
        // main-process message with width and height; any other listener type receives nothing.
        if (loadListener instanceof OnNativeAdLoadListener) {
            ((OnNativeAdLoadListener) loadListener).onLoaded(list);
            Logger.d("JNativeAdLoaderDev", "onLoadSuccess nativeAd:" + first.toString());
        } else if (loadListener instanceof OnNativeExpressAdLoadListener) {
            JAdSize jAdSize = adSizes.get(sequence);
            adSizes.remove(sequence);
            int w = -1;
            int h = -2;
            if (jAdSize != null) {
                w = jAdSize.getWidth();
                h = jAdSize.getHeight();
            }
            data2.putInt("width", w);
            data2.putInt("height", h);
            Pair<List<JNativeAd>, OnAdListener> pair = new Pair<>(list, loadListener);
            JMessenger.getInstance().sendMainMessage(context, 2, 3102, data2, pair);
        }
    }



    /**
     * Handles explicit failures and the delayed timeout alike; timeoutMessageObj is the sequence
     * string only for the timeout, and here it only changes the log line. The error code comes
     * from the bundle, or -1 if absent.
     */
    public void onLoadFailed(Context context, Bundle bundle, Object timeoutMessageObj) {
        String sequence = bundle.getString("sequence");
        int errorCode = bundle.getInt("code", -1);

        // Cancelling first stops a pending timeout from firing after an explicit failure.
        JMessenger.getInstance().removeMainMessage(context, -3101, sequence);

        // listener is remove already
        if (!listeners.containsKey(sequence)) {
            return;
        }

        OnAdListener loadListener = listeners.get(sequence);
        // Listener and stored size are cleared before the null check, so nothing lingers for this
        // sequence.
        listeners.remove(sequence);
        adSizes.remove(sequence);

        if (loadListener == null) {
            Logger.d("JNativeAdLoaderDev", "onLoadFailed loadListener is null");
            return;
        }

        if (timeoutMessageObj instanceof String) {
            if (TextUtils.equals(sequence, (String) timeoutMessageObj)) {
                Logger.d("JNativeAdLoaderDev", "onLoadTimeout sequence:" + sequence);
            }
        } else {
            Logger.d("JNativeAdLoaderDev", "onLoadFailed sequence:" + sequence);
        }

        loadListener.onError(new JAdError(errorCode));
    }

    public boolean isLoading(String sequence) {
        // A null or empty sequence is looked up as "", because ConcurrentHashMap rejects null
        // keys.
        return listeners.containsKey(TextUtils.isEmpty(sequence) ? "" : sequence);
    }
}
