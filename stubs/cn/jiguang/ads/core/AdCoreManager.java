// Stand-in for the JAd SDK's core link (an ad service's SDK, not served by the registries here):
// the SDK sends its requests (message 1103: cmd, ver, rid and the packet body) over the push
// core's connection to the ad service. That service is not rebuilt: the link here is an HTTP POST
// of the packet to the ad stand-in server named in the SDK's settings (JAdGlobal's bundle, key
// "jad_link_url", or the system property jad.link.url), at LINK/jad/CMD; the SDK's reports go to
// LINK/jad/report unless its settings name another event URL. The server answers with the frames the service would push back,
// {"frames": [{"cmd": 34|35|105, "rid": N, "body": BASE64}]}, and each frame is handed to the SDK
// as that message. Without a link URL the core never connects; a request that fails or gets an
// answer that is not such JSON delivers nothing, so the SDK's own timeout answers the load.
package cn.jiguang.ads.core;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Pair;

import cn.jiguang.ads.base.global.JAdGlobal;
import cn.jiguang.ads.base.handler.JMessenger;
import cn.jiguang.ads.base.log.Logger;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class AdCoreManager {
    public static final String LINK_URL = "jad_link_url";
    public static final String LINK_PROPERTY = "jad.link.url";
    private static final String TAG = "AdCoreManager";
    private static final AdCoreManager INSTANCE = new AdCoreManager();
    private final ExecutorService link = Executors.newSingleThreadExecutor();
    private final Handler main = new Handler(Looper.getMainLooper());

    public static AdCoreManager getInstance() {
        return INSTANCE;
    }

    public static String linkUrl() {
        String url = JAdGlobal.getBundle().getString(LINK_URL, "");
        return url.endsWith("/") ? url.substring(0, url.length() - 1) : url;
    }

    public void initMain(Context context) {
        Bundle settings = JAdGlobal.getBundle();
        if (TextUtils.isEmpty(settings.getString(LINK_URL))) {
            settings.putString(LINK_URL, System.getProperty(LINK_PROPERTY, ""));
        }
        if (!TextUtils.isEmpty(linkUrl()) && TextUtils.isEmpty(settings.getString("global_event_url"))) {
            settings.putString("global_event_url", linkUrl() + "/jad/report");
        }
        Logger.d(TAG, "initMain, link: " + linkUrl());
    }

    /** Connects when a link URL is set: the SDK is told the core's connection is up (1013). */
    public void initRemote(Context context, Object extra) {
        if (TextUtils.isEmpty(linkUrl())) {
            return;
        }
        JMessenger.getInstance().dispatchMessage(context, 1013, null, null);
    }

    public void onMainMessage(Context context, Bundle data, Object extra) {
        AdBusiness.getInstance().receiveOnRemoteProcess(context, data, extra);
    }

    public void onRemoteData(Context context, Bundle data) {
        AdBusiness.getInstance().receiveOnRemoteProcess(context, data, null);
    }

    public void onRemoteMessage(Context context, Bundle data, Object extra) {
        AdBusiness.getInstance().receiveOnRemoteProcess(context, data, extra);
    }

    public void onRemoteRequest(Context context, Bundle data) {
        sendRequest(context, data);
    }

    /** Sends one packet of the SDK (what 1105, with cmd, ver, rid, body) over the link. */
    public void sendRequest(Context context, Bundle data) {
        if (data == null || data.getInt("what") != 1105 || data.getByteArray("body") == null) {
            return;
        }
        String url = linkUrl();
        if (TextUtils.isEmpty(url)) {
            Logger.w(TAG, "no link, request dropped");
            return;
        }
        int cmd = data.getInt("cmd");
        long rid = data.getLong("rid");
        byte[] body = data.getByteArray("body");
        Map<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/octet-stream");
        headers.put("X-Rid", String.valueOf(rid));
        headers.put("X-Ver", String.valueOf(data.getInt("ver")));
        link.execute(() -> {
            Pair<Integer, String> r = new HttpClient().request(context, "POST", url + "/jad/" + cmd, headers, body);
            if (r.first != 200) {
                Logger.w(TAG, "request cmd " + cmd + " failed: " + r.first);
                return;
            }
            try {
                JSONArray frames = new JSONObject(r.second).optJSONArray("frames");
                for (int i = 0; frames != null && i < frames.length(); i++) {
                    JSONObject frame = frames.getJSONObject(i);
                    Bundle bundle = new Bundle();
                    bundle.putLong("rid", frame.optLong("rid", rid));
                    bundle.putByteArray("body", Base64.decode(frame.getString("body"), Base64.NO_WRAP));
                    int what = frame.getInt("cmd");
                    main.post(() -> JMessenger.getInstance().dispatchMessage(context, what, bundle, null));
                }
            } catch (Throwable e) {
                Logger.w(TAG, "bad answer to cmd " + cmd + ": " + e.getMessage());
            }
        });
    }
}
