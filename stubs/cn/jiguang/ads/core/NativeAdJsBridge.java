// Stand-in for the JAd SDK's page bridge (an ad service's SDK, not served by the registries here):
// the ad's H5 template reports its events through window.JPushWeb.onAdEvent(event, downX, downY,
// upX, upY), which reach the SDK's AdEventListener on the main thread.
package cn.jiguang.ads.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;

import cn.jiguang.union.ads.base.api.JAd;

public class NativeAdJsBridge {
    private final Context context;
    private final JAd ad;
    private final AdEventListener listener;
    private final Handler main = new Handler(Looper.getMainLooper());

    public NativeAdJsBridge(Context context, JAd ad, AdEventListener listener) {
        this.context = context;
        this.ad = ad;
        this.listener = listener;
    }

    @JavascriptInterface
    public void onAdEvent(int event, int downX, int downY, int upX, int upY) {
        main.post(() -> listener.onAdEvent(context, event, ad, downX, downY, upX, upY));
    }
}
