// Stand-in for the JAd SDK's base load callback (an ad service, not served by the registries here):
// what every ad load listener answers on failure.
package cn.jiguang.ads.base.callback;

import cn.jiguang.union.ads.base.api.JAdError;

public interface OnAdListener {
    void onError(JAdError error);
}
