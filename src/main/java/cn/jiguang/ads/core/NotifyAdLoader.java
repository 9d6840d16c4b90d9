/*
 * Loads notification ads. load registers a listener by sequence, checks switches and the
 * connection, schedules a -2101 timeout and asks the remote side to send the request;
 * sendSdkRequest then builds it from install permission, layout version, a cached probe file and
 * device data. Pushed messages arrive in onMessage, which unpacks the binary body, keeps only
 * ssp-tagged JSON, acknowledges it, parses a NotifyAd and posts it to the main process under the
 * ad's sequence. onLoadSuccess and onLoadFailed each cancel the timeout and remove the listener,
 * so only the first result for a sequence is delivered. Most methods catch Throwable and only log,
 * so errors never reach callers as exceptions.
 */
package cn.jiguang.ads.core;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;

import cn.jiguang.ads.base.global.JAdGlobal;
import cn.jiguang.ads.base.handler.JMessenger;
import cn.jiguang.ads.base.log.JAdLogger;
import cn.jiguang.ads.base.log.Logger;
import cn.jiguang.ads.notify.api.JNotifyAdSlot;
import cn.jiguang.ads.notify.callback.OnNotifyAdLoadListener;
import cn.jiguang.union.ads.base.api.JAdError;

import java.io.File;
import java.io.LineNumberReader;
import java.io.StringReader;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class NotifyAdLoader {
    /**
     * Lazily created singleton; volatile makes the double-checked creation in getInstance publish
     * a fully built object.
     */
    public static volatile NotifyAdLoader instance;
    /**
     * Waiting callers keyed by sequence, from load until the first success or failure for that
     * sequence removes them.
     */
    public final ConcurrentHashMap<String, OnNotifyAdLoadListener> listeners = new ConcurrentHashMap<>();

    public static NotifyAdLoader getInstance() {
        if (instance == null) {
            synchronized (NotifyAdLoader.class) {
                if (instance == null) {
                    instance = new NotifyAdLoader();
                }
            }
        }
        return instance;
    }

    /**
     * messageObj must be the sequence String that load posts with 2100; any other type fails the
     * cast, and the catch reports status 105.
     */
    public void sendSdkRequest(Context context, Object messageObj) {
        try {
            String sequence = (String) messageObj;
            // 1、用于标识同一次请求的 rid
            long rid = JAdGlobal.getRid();
            int supportInstall = InstallPermissionChecker.canInstallPackages(context) ? 1 : 0;
            JAdGlobal.getConfig();
            int layoutVersion = LayoutVersionProvider.getLayoutVersion(context);
            // Both support flags go into the packet as 0.
            int supportNativeAd = 0;
            int supportNotifyAd = 0;
            String packageIndexDirPath = AdFileUtil.getInstance().getCacheDirPath(context);
            // The package index is read from the probe file inside a probe folder under the cache
            // directory.
            File file = new File(packageIndexDirPath + File.separator + "probe" + File.separator + "probe");
            String packageIndex = AdFileUtil.getInstance().readFile(context, file);


            // 2、设备信息
            String deviceInfo = AdProtocol.getInstance().buildDeviceInfo(context);

            // 3、广告日志格式 key
            String logKey = AdProtocol.getInstance().buildLogKey(context, 2, sequence, "", "");

            // 4、日志一些额外参数
            JSONObject extraJson = AdProtocol.getInstance().buildExtraJson(context, 3, 1, 1, 10);
            byte[] body = AdProtocol.getInstance().buildRequestPacket(context, supportInstall, layoutVersion, supportNativeAd, supportNotifyAd,
                    packageIndex, deviceInfo, logKey, extraJson.toString());

            Bundle dataBundle = new Bundle();
            dataBundle.putInt("what", 1105);
            dataBundle.putInt("cmd", 35);
            dataBundle.putInt("ver", 6);
            dataBundle.putLong("rid", rid);
            dataBundle.putByteArray("body", body);
            // Sent with cmd 35 and ver 6, while the native request uses cmd 34 and ver 5.
            JMessenger.getInstance().sendRemoteMessage(context, 0, 1103, dataBundle, null);

            AdReportHelper.reportStatus(context, 21, 0, "");
            JAdLogger.d("JNotifyAdLoader",
                    "event: load\n" +
                            "adType: notify\n" +
                            "appKey: " + AppIdentity.getInstance(context).getChannel() + "\n" +
                            "uid: " + AppIdentity.getInstance(context).getUid() + "\n" +
                            "registerId: " + AppIdentity.getInstance(context).getRegistrationId() + "\n" +
                            "sequence: " + sequence + "\n" +
                            "status: start\n" +
                            "rid:" + rid + "\n" +
                            "supportInstall:" + supportInstall + "\n" +
                            "layoutVersion:" + layoutVersion + "\n" +
                            "supportNativeAd:" + supportNativeAd + "\n" +
                            "supportNotifyAd:" + supportNotifyAd + "\n" +
                            "packageIndex:" + packageIndex + "\n" +
                            "deviceInfo:" + deviceInfo + "\n" +
                            "adInfo:" + logKey + "\n" +
                            "extraJSON:" + Logger.toLogString(extraJson) + "\n" +
                            "handle_class:" + this.getClass().getCanonicalName() + "\n" +
                            "");
        } catch (Throwable e) {
            AdReportHelper.reportStatus(context, 21, 105, "");
            Logger.w("JNotifyAdLoader", "sendSdkRequest failed " + e.getMessage());
        }
    }

    /**
     * 检测各种异常情况
     */
    public final int checkLoadCondition(Context context) {
        // 开关检测
        if (!SdkPrefs.isEnabled(context)) {
            Logger.w("JNotifyAdLoader", "can't load, because notify ad not enable");
            return 7008;
        }
        // 协议是否支持
        if (!SdkPrefs.isCmd35Enabled(context)) {
            Logger.w("JNotifyAdLoader", "can't load, because notify ad cmd35 not enable");
            return 7009;
        }
        // 网络连接状态
        if (!JAdGlobal.isTcpConnecting()) {
            Logger.w("JNotifyAdLoader", "can't load, because tcp not connecting");
            AdReportHelper.reportStatus(context, 21, 104, "");
            return 7005;
        }
        return 0;
    }

    /**
     * The object must be a Pair of slot and listener; a wrong type is caught and only logged, so
     * no listener is ever called.
     */
    public void loadFromPair(Context context, Object o) {
        try {
            Pair<JNotifyAdSlot, OnNotifyAdLoadListener> pair = (Pair<JNotifyAdSlot, OnNotifyAdLoadListener>) o;
            JNotifyAdSlot nativeAdSlot = pair.first;
            OnNotifyAdLoadListener loadListener = pair.second;
            load(context, nativeAdSlot, loadListener);
        } catch (Throwable e) {
            Logger.w("JNotifyAdLoader", "_load failed " + e.getMessage());
        }
    }

    public void load(Context context, JNotifyAdSlot nativeAdSlot, OnNotifyAdLoadListener loadListener) {
        try {
            Bundle loadBundle = new Bundle();
            String sequence = nativeAdSlot.getSequence();
            loadBundle.putString("sequence", sequence);
            // Stored before the checks, so a failed check still reaches this listener through the
            // -2101 message handled by onLoadFailed.
            listeners.put(sequence, loadListener);

            int errorCode = checkLoadCondition(context);
            if (errorCode != 0) {
                Logger.d("JNotifyAdLoader", "can't load, errorCode: " + errorCode);
                Bundle data1 = new Bundle();
                data1.putString("sequence", sequence);
                data1.putInt("code", errorCode);
                JMessenger.getInstance().sendMainMessage(context, 1, -2101, data1, null);
                return;
            }
            // Configured value wins when positive, otherwise the slot's seconds. Example: config 0
            // and slot 10 gives 10000 ms.
            int notifyLoadTimeout = AdConfig.getNotifyLoadTimeout(context);
            if (notifyLoadTimeout <= 0) {
                notifyLoadTimeout = nativeAdSlot.getTimeout();
            }
            // 转为毫秒
            notifyLoadTimeout = notifyLoadTimeout * 1000;
            Logger.d("JNotifyAdLoader", "load timeout after " + notifyLoadTimeout / 1000 + "s, sequence:" + sequence);
            // The timeout is scheduled before the remote request and carries the sequence as
            // object; loadBundle has no code, so onLoadFailed replaces the default -1 with 7006.
            JMessenger.getInstance().sendMainMessage(context, 1, -2101,
                    loadBundle, sequence, notifyLoadTimeout);
            JMessenger.getInstance().sendRemoteMessage(context, 1, 2100, null, sequence);
        } catch (Throwable e) {
            Logger.w("JNotifyAdLoader", "load ad failed, " + e.getMessage());
        }
    }

    /**
     * Cancels the timeout, then delivers once: a missing key means a failure or earlier result
     * already took the listener.
     */
    public void onLoadSuccess(Context context, Bundle bundle, Object messageObj) {
        try {
            String sequence = bundle.getString("sequence");
            // 取消超时定时器
            JMessenger.getInstance().removeMainMessage(context, -2101, sequence);

            if (!listeners.containsKey(sequence)) {
                // listener is remove already
                return;
            }
            OnNotifyAdLoadListener loadListener = listeners.get(sequence);
            listeners.remove(sequence);
            if (loadListener == null) {
                Logger.d("JNotifyAdLoader", "onLoadSuccess loadListener is null");
                return;
            }
            // messageObj is the NotifyAd that onMessage posted with 2101; attach receives the
            // context before the listener sees the ad.
            NotifyAd notifyAd = (NotifyAd) messageObj;
            Logger.d("JNotifyAdLoader", "onLoadSuccess notifyAd:" + notifyAd.toString());

            notifyAd.attach(context);
            loadListener.onLoaded(notifyAd);
        } catch (Throwable e) {
            Logger.w("JNotifyAdLoader", "onLoadSuccess failed, " + e.getMessage());
        }
    }

    /**
     * True only for type 105 with a non-empty body whose m_content.n_source equals ssp; unparsable
     * JSON or a missing field leaves sspValue empty and yields false.
     */
    public final boolean isSspMessage(Context context, int messageType, String messageBody) {
        boolean isMatchType = false;
        if (!TextUtils.isEmpty(messageBody) && messageType == 105) {
            isMatchType = true;
        }
        if (!isMatchType) {
            Logger.d("JNotifyAdLoader", "message type not match 105, current message type is " + messageType);
            return false;
        }
        String sspValue = "";
        try {
            JSONObject jsonObject = new JSONObject(messageBody);
            JSONObject mContentObject = jsonObject.optJSONObject("m_content");
            if (mContentObject != null) {
                sspValue = mContentObject.optString("n_source", "");
            }
        } catch (Throwable ignore) {

        }
        return TextUtils.equals(sspValue, "ssp");
    }

    /**
     * Reads one type byte, an 8-byte message id, a 2-byte length, then that many UTF-8 bytes whose
     * first two lines are the app id and app key, followed by JSON. Any short or malformed body
     * throws and is only logged.
     */
    public void onMessage(Context context, Bundle bundle) {
        try {
            long rid = bundle.getLong("rid");
            String body = null;
            String appId = null;
            String appKeyStr = null;
            byte[] b = bundle.getByteArray("body");
            ByteBuffer byteBuffer = ByteBuffer.wrap(b);
            byte mt = byteBuffer.get();
            long messageId = byteBuffer.getLong();
            int headJsonLength = byteBuffer.getShort();
            byte[] headJsonBytes = new byte[headJsonLength];
            byteBuffer.get(headJsonBytes);
            body = new String(headJsonBytes, StandardCharsets.UTF_8);

            // 解析数据：前两行为 appId 与 appKey，其后为 JSON
            LineNumberReader reader = new LineNumberReader(new StringReader(body));
            appId = reader.readLine();
            appKeyStr = reader.readLine();
            // The +2 skips two single-character line breaks. Example: lines of 5 and 8 characters
            // make the JSON start at index 15.
            body = body.substring(appId.length() + appKeyStr.length() + 2);
            // 校验 JSON 格式
            new JSONObject(body);

            // 跳过非 ssp 标识的数据
            if (!isSspMessage(context, mt, body)) {
                return;
            }

            JAdLogger.json("JNotifyAdLoader", body);
            // The acknowledgement is sent as soon as the message is known to be ssp, so it still
            // goes out if parsing later returns null or the ad was cancelled.
            AdProtocol.getInstance().sendRidPacket(context, rid, mt, messageId);

            NotifyAd notifyAd = NotifyAd.parse(body, appId, appKeyStr, messageId);
            if (notifyAd == null) {
                Logger.w("JNotifyAdLoader", "onMessage - parse entity is null");
                return;
            }
            // Ads already cancelled for this package and key are dropped without reaching the main
            // process.
            if (NotifyCancelChecker.isCancelled(context, notifyAd.pkgName, notifyAd.cancelKey)) {
                Logger.w("JNotifyAdLoader", "onMessage - notify ad is already cancel");
                return;
            }

            // 回到主进程处理
            Bundle bundle1 = new Bundle();
            // The sequence comes from the parsed ad, so it reaches a waiting listener only if it
            // matches one registered by load; otherwise onLoadSuccess finds no key and drops it.
            bundle1.putString("sequence", notifyAd.sequence);
            JMessenger.getInstance().sendMainMessage(context, 1, 2101, bundle1, notifyAd);

            JAdLogger.d("JNotifyAdLoader",
                    "event: load\n" +
                            "adType: notify\n" +
                            "status: success\n" +
                            "rid: " + rid + "\n" +
                            "sequence: " + notifyAd.sequence + "\n" +
                            "messageId: " + messageId + "\n" +
                            "messageType: " + mt + "\n" +
                            "appId: " + appId + "\n" +
                            "appKey: " + appKeyStr + "\n" +
                            "dateLength: " + body.length() + "\n" +
                            "handle_class:" + this.getClass().getCanonicalName());
        } catch (Throwable e) {
            Logger.w("JNotifyAdLoader", "onMessage failed, " + e.getMessage());
        }
    }

    /**
     * Serves both check failures and the timeout. When timeoutMessageObj equals the sequence the
     * code becomes 7006; otherwise it is the bundle's code, or -1 if absent.
     */
    public void onLoadFailed(Context context, Bundle bundle, Object timeoutMessageObj) {
        try {
            String sequence = bundle.getString("sequence");
            int errorCode = bundle.getInt("code", -1);
            // Cancelling first keeps a pending timeout from firing after an explicit failure.
            JMessenger.getInstance().removeMainMessage(context, -2101, sequence);
            if (!listeners.containsKey(sequence)) {
                // listener is remove already
                return;
            }
            OnNotifyAdLoadListener loadListener = listeners.get(sequence);
            listeners.remove(sequence);
            if (loadListener == null) {
                Logger.d("JNotifyAdLoader", "onLoadFailed loadListener is null");
                return;
            }
            boolean isTimeout = false;
            if (timeoutMessageObj instanceof String) {
                if (TextUtils.equals(sequence, (String) timeoutMessageObj)) {
                    Logger.d("JNotifyAdLoader", "onLoadTimeout sequence:" + sequence);
                    isTimeout = true;
                }
            } else {
                Logger.d("JNotifyAdLoader", "onLoadFailed sequence:" + sequence);
            }
            JAdError adError = new JAdError(errorCode);
            adError.setCode(isTimeout ? 7006 : adError.getCode());
            loadListener.onError(adError);
        } catch (Throwable e) {
            Logger.w("JNotifyAdLoader", "onLoadFailed error, " + e.getMessage());
        }

    }
}
