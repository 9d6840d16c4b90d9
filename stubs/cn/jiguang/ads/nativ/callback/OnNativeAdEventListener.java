// Stand-in for the JAd SDK's native-ad event callback (an ad service, not served by the registries
// here): click, exposure and render error of a shown ad.
package cn.jiguang.ads.nativ.callback;

import android.view.View;

import cn.jiguang.ads.nativ.api.JNativeAd;
import cn.jiguang.union.ads.base.api.JAdError;

public abstract class OnNativeAdEventListener {
    public void onAdClicked(View view) {
    }

    public void onAdExposed(JNativeAd ad) {
    }

    public void onError(JAdError error) {
    }

    /** A render error of that ad; by default the same as onError(error). */
    public void onError(JAdError error, JNativeAd ad) {
        onError(error);
    }
}
