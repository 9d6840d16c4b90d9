// Stand-in for the JAd SDK's express-ad API (an ad service, not served by the registries here):
// the listener of an express view's window attachment.
package cn.jiguang.ads.nativ.api;

public interface JNativeExpressAd {
    interface ViewBindStatusListener {
        void onAttachedToWindow();

        void onDetachedFromWindow();

        void onStartTemporaryDetach();

        void onFinishTemporaryDetach();
    }
}
