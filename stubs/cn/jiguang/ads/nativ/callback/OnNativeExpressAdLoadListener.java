// Stand-in for the JAd SDK's express-ad load callback (an ad service, not served by the registries
// here): the express views loaded, or the error.
package cn.jiguang.ads.nativ.callback;

import cn.jiguang.ads.base.callback.OnAdListener;
import cn.jiguang.ads.nativ.business.widget.JNativeExpressAdView;

import java.util.List;

public interface OnNativeExpressAdLoadListener extends OnAdListener {
    void onLoaded(List<JNativeExpressAdView> list);
}
