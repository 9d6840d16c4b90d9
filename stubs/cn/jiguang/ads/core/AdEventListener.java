// Stand-in for the JAd SDK's ad-event callback (an ad service's SDK, not served by the registries
// here): an event of a shown ad (1 click, 2 click on the action, ...) with the touch's down and up
// points.
package cn.jiguang.ads.core;

import android.content.Context;

import cn.jiguang.union.ads.base.api.JAd;

public interface AdEventListener {
    void onAdEvent(Context context, int event, JAd ad, int downX, int downY, int upX, int upY);
}
