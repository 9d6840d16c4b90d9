// Stand-in for the Umeng share SDK (share service; not served by the registries here): no share
// platform is reachable, so there is no pending share whose result could be handed on. The WeChat
// app is there only when a WeChat user is given (setWechatUser, or the JSON file named by the
// environment variable WECHAT_USER: {"name", "iconurl", "openid", "accessToken"}); its sign-in
// then answers that user, an empty user being a cancelled sign-in.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public final class UMShareAPI {
    private static final UMShareAPI INSTANCE = new UMShareAPI();

    private UMShareAPI() {
    }

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    private static Map<String, String> wechatUser;

    /** The user the WeChat app answers a sign-in with; null: WeChat is not installed. */
    public static synchronized void setWechatUser(Map<String, String> user) {
        wechatUser = user;
    }

    private static synchronized Map<String, String> wechatUser() {
        if (wechatUser == null) {
            String file = System.getenv("WECHAT_USER");
            if (file != null && !file.isEmpty()) {
                try {
                    String json = new String(java.nio.file.Files.readAllBytes(java.nio.file.Paths.get(file)), java.nio.charset.StandardCharsets.UTF_8);
                    wechatUser = new com.google.gson.Gson().fromJson(json,
                            new com.google.gson.reflect.TypeToken<Map<String, String>>() { }.getType());
                } catch (java.io.IOException e) {
                    wechatUser = null;
                }
            }
        }
        return wechatUser;
    }

    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        return platform == SHARE_MEDIA.WEIXIN && wechatUser() != null;
    }

    /** Asks the platform's app for the user: the given WeChat user, or a cancel when it is empty. */
    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        Map<String, String> user = wechatUser();
        listener.onStart(platform);
        if (user == null) {
            listener.onError(platform, 2, new IllegalStateException("WeChat is not installed"));
        } else if (user.isEmpty()) {
            listener.onCancel(platform, 2);
        } else {
            listener.onComplete(platform, 2, new java.util.HashMap<>(user));
        }
    }
}
