// Stand-in for the JAd SDK's native-ad entry point (an ad service, not served by the registries
// here): init starts the SDK and loads its native-ad part (JNativeAdObserver, by class name as the
// SDK loads its parts); a load is handed to that part as the SDK's message -3100. Without that part
// a load fails with 7008 (the ad business is closed).
package cn.jiguang.ads.nativ.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Pair;

import cn.jiguang.ads.base.handler.JMessenger;
import cn.jiguang.ads.base.observer.JObserverManager;
import cn.jiguang.ads.nativ.callback.OnNativeAdLoadListener;
import cn.jiguang.union.ads.base.api.JAdApi;
import cn.jiguang.union.ads.base.api.JAdError;

public final class JNativeAdApi {
    public static final String NATIVE_OBSERVER = "cn.jiguang.ads.nativ.JNativeAdObserver";
    public static final int FLAG_NATIVE = 2;
    public static final int CODE_CLOSED = 7008;
    private static boolean inited;

    private JNativeAdApi() {
    }

    public static void init(Context context) {
        inited = context != null;
        if (!inited) {
            return;
        }
        JAdApi.init(context);
        JObserverManager.getInstance().observer(NATIVE_OBSERVER);
        JMessenger.getInstance().sendRemoteMessage(context, FLAG_NATIVE, 3000, null, null);
    }

    public static void loadNativeAd(Context context, JNativeAdSlot slot, OnNativeAdLoadListener listener) {
        if (!inited || !JObserverManager.getInstance().observerQueue.contains(NATIVE_OBSERVER)) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onError(new JAdError(CODE_CLOSED)));
            return;
        }
        JMessenger.getInstance().sendMainMessage(context, FLAG_NATIVE, -3100, null, new Pair<>(slot, listener));
    }
}
