// Stand-in for the JAd SDK's notification-ad event callback (an ad service, not served by the
// registries here): the notification was shown, or tapped.
package cn.jiguang.ads.notify.callback;

public interface OnNotifyAdEventListener {
    void onAdExposed();

    void onAdClicked();
}
