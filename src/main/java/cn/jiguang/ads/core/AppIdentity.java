/*
 * Lazily caches the app's channel, uid, registration id and package name in one process-wide
 * instance. Each getter fills its field on first read, from the JCore bridge or the global
 * context, and later calls return the cached value.
 */
package cn.jiguang.ads.core;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import cn.jiguang.ads.base.global.JAdGlobal;

public class AppIdentity {

    @SuppressLint("StaticFieldLeak")
    public static volatile AppIdentity instance;

    public String channel;
    public long uid;
    public String registrationId;
    public String packageName;

    /**
     * Double-checked locking on the volatile field means at most one instance is ever created.
     */
    public static AppIdentity getInstance(Context cxt) {
        if (instance == null) {
            synchronized (AppIdentity.class) {
                if (instance == null) {
                    instance = new AppIdentity();
                }
            }
        }
        return instance;
    }

    public String getPackageName2() {
        if (TextUtils.isEmpty(packageName)) {
            packageName = JAdGlobal.getContext().getPackageName();
        }
        return packageName;
    }

    public String getRegistrationId() {
        if (TextUtils.isEmpty(registrationId)) {
            // An empty result, such as when JCore is not yet initialised, leaves the field empty,
            // so the next call queries the bridge again.
            registrationId = JCoreBridgeHelper.getRegistrationId(JAdGlobal.getContext());
        }
        return registrationId;
    }

    public long getUid() {
        // Zero counts as unset, so a bridge result of 0 is fetched again on every call.
        if (uid == 0) {
            uid = JCoreBridgeHelper.getUid(JAdGlobal.getContext());
        }
        return uid;
    }

    public String getChannel() {
        if (TextUtils.isEmpty(channel)) {
            channel = JCoreBridgeHelper.getAppChannel(JAdGlobal.getContext());
        }
        return channel;
    }
}
