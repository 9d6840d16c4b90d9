// Stand-in for the JAd SDK's notification ad (an ad service's SDK, not served by the registries
// here): one notification message as the service sends it (its "m_content", an object whose keys
// are the field names below, with "n_source": "ssp"), and the state the SDK keeps on it while it is
// shown.
package cn.jiguang.ads.core;

import android.content.Context;

import cn.jiguang.ads.notify.api.JNotifyAd;

import org.json.JSONObject;

public class NotifyAd implements JNotifyAd {
    public String messageId = "";
    public String overMessageId = "";
    public String sequence = "";
    public String title = "";
    public String content = "";
    public String appName = "";
    public String source = "";
    public String deepLink = "";
    public String targetPkgName = "";
    public String failHandleUrl = "";
    public int failHandleType;
    public String extras = "{}";
    public String channelId = "";
    public String channelGroup = "";
    public String category = "";
    public String soundName = "";
    public String largeIconPath = "";
    public String smallIconPath = "";
    public String smallIconName = "";
    public String trackKey = "";
    public int sspWxPath;
    public String sspWxAppId = "";
    public String sspWmOriginId = "";
    public boolean useWxMini;
    public boolean needOpenIntent;
    public int priority;
    public int messageType;
    public int thirdType;
    public int showMode;
    public int localFlag;
    public int notifyId;
    public int notifyStatus;
    public int retryCount;
    public String beginTime = "";
    public String endTime = "";
    public long showTime;
    // the ad's own state
    public int adType;
    public String pkgName = "";
    public String packageName = "";
    public String cancelKey = "";
    public String clickUrl = "";
    public int clickState;
    public int renderState;
    public String extraJson = "";

    public String getSequence() {
        return sequence;
    }

    private Context context;

    /** Binds the loaded ad to the app, whose render() then shows it. */
    public void attach(Context context) {
        this.context = context.getApplicationContext();
    }

    /** Shows the notification: the SDK's render message 2200 for this ad. */
    @Override
    public void render() {
        Context c = context != null ? context : cn.jiguang.ads.base.global.JAdGlobal.getContext();
        cn.jiguang.ads.base.handler.JMessenger.getInstance().sendMainMessage(c, 1, 2200, null, this);
    }

    public String toJson() {
        try {
            JSONObject j = new JSONObject();
            for (java.lang.reflect.Field f : NotifyAd.class.getFields()) {
                j.put(f.getName(), f.get(this));
            }
            return j.toString();
        } catch (Throwable e) {
            return "{}";
        }
    }

    public static NotifyAd fromJson(String json) {
        try {
            JSONObject j = new JSONObject(json);
            NotifyAd ad = new NotifyAd();
            for (java.lang.reflect.Field f : NotifyAd.class.getFields()) {
                if (!j.has(f.getName())) {
                    continue;
                }
                Class<?> t = f.getType();
                if (t == String.class) {
                    f.set(ad, j.optString(f.getName()));
                } else if (t == int.class) {
                    f.setInt(ad, j.optInt(f.getName()));
                } else if (t == long.class) {
                    f.setLong(ad, j.optLong(f.getName()));
                } else if (t == boolean.class) {
                    f.setBoolean(ad, j.optBoolean(f.getName()));
                }
            }
            return ad;
        } catch (Throwable e) {
            return null;
        }
    }

    /** The ad of a message body from the service, or null when the body is not one. */
    public static NotifyAd parse(String body, String appId, String appKey, long messageId) {
        JSONObject content;
        try {
            content = new JSONObject(body).optJSONObject("m_content");
        } catch (Throwable e) {
            return null;
        }
        NotifyAd ad = content == null ? null : fromJson(content.toString());
        if (ad != null && (ad.messageId == null || ad.messageId.isEmpty())) {
            ad.messageId = String.valueOf(messageId);
        }
        return ad;
    }

    @Override
    public String toString() {
        return toJson();
    }
}
