// Stand-in for the JAd SDK's express-ad event callback (an ad service, not served by the
// registries here): exposure (with the size drawn, in dp), click, close and render error of an
// express view.
package cn.jiguang.ads.nativ.callback;

import android.view.View;

import cn.jiguang.union.ads.base.api.JAdError;

public interface OnNativeExpressAdListener {
    void onAdExposed(View view, int widthDp, int heightDp);

    void onAdClicked(View view);

    void onAdClose(View view);

    void onError(JAdError error, View view);
}
