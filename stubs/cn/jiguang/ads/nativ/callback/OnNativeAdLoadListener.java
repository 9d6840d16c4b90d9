// Stand-in for the JAd SDK's native-ad load callback (an ad service, not served by the registries
// here): the ads loaded, or the error.
package cn.jiguang.ads.nativ.callback;

import cn.jiguang.ads.base.callback.OnAdListener;
import cn.jiguang.ads.nativ.api.JNativeAd;

import java.util.List;

public interface OnNativeAdLoadListener extends OnAdListener {
    void onLoaded(List<JNativeAd> list);
}
