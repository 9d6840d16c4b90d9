package cn.jiguang.ads.notify.callback;

import cn.jiguang.union.ads.base.api.JAdError;
import cn.jiguang.ads.notify.api.JNotifyAd;

/**
 * Stand-in for the JAd SDK's notification-ad callback (an ad service, not served by the
 * registries here): the loaded ad, or the error. Belongs in stubs/ once the ads part's JNotifyAd
 * and JAdError exist.
 */
public interface OnNotifyAdLoadListener {
    void onLoaded(JNotifyAd ad);

    void onError(JAdError error);
}
