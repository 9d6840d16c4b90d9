// Stand-in for the JAd SDK's loaded native ad (an ad service, not served by the registries here):
// the ad's content and how it is rendered.
package cn.jiguang.ads.nativ.api;

import android.view.View;

import cn.jiguang.ads.nativ.callback.OnNativeAdEventListener;
import cn.jiguang.union.ads.base.api.JAd;

import java.util.List;

public interface JNativeAd extends JAd {
    void destroy();

    boolean isValid();

    void render();

    void setOnNativeAdEventListener(OnNativeAdEventListener listener);

    void setOnNativeAdEventListener(View view, List<View> clickViewList, OnNativeAdEventListener listener);
}
