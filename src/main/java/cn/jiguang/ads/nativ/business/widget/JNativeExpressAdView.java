/*
 * A view that shows an express native ad and hands almost all of its work to an ExpressAdItem,
 * which is built in the constructor from this view and the given JNativeAd. Destroying, validity
 * checks, rendering and the ad listener all go straight to that item. setAdSize checks the
 * requested size and resizes only while the view is laid out and visible.
 * setViewBindStatusListener wraps the caller's listener in a ViewStatusAdapter, registers it on
 * the base view and keeps it so getDuration can read its elapsed time.
 */
package cn.jiguang.ads.nativ.business.widget;

import android.annotation.SuppressLint;
import android.content.Context;

import cn.jiguang.ads.base.log.Logger;
import cn.jiguang.ads.core.ExpressAdItem;
import cn.jiguang.ads.core.ExpressAdLayoutHelper;
import cn.jiguang.ads.core.NativeAdView;
import cn.jiguang.ads.nativ.api.JNativeAd;
import cn.jiguang.ads.nativ.api.JNativeExpressAd;
import cn.jiguang.ads.nativ.callback.OnNativeExpressAdListener;
import cn.jiguang.union.ads.base.api.JAd;
import cn.jiguang.union.ads.base.api.JAdSize;

@SuppressLint("ViewConstructor")
public class JNativeExpressAdView extends NativeAdView {

    public static final String TAG = "JNativeExpressAdView";

    /**
     * Created once per view; getAdData returns this same object typed as JAd.
     */
    public final ExpressAdItem nativeExpressAdCore;
    /**
     * Null until setViewBindStatusListener runs; each later call replaces it.
     */
    public NativeAdView.StatusListener statusListener;

    public JNativeExpressAdView(Context context, JNativeAd jNativeAd) {
        super(context);
        this.nativeExpressAdCore = new ExpressAdItem(this, jNativeAd);
    }

    public void destroy() {
        this.nativeExpressAdCore.destroy();
    }

    public JAd getAdData() {
        return this.nativeExpressAdCore;
    }

    /**
     * Returns 0 when no status listener has been set, so a 0 does not tell "never shown" apart
     * from "no listener".
     */
    public long getDuration() {
        if (this.statusListener != null) {
            return this.statusListener.getElapsedTime();
        }
        return 0L;
    }

    public boolean isValid() {
        return this.nativeExpressAdCore.isValid();
    }

    public void render() {
        this.nativeExpressAdCore.render();
    }

    /**
     * 动态的修改宽高以适应不同的场景
     */
    public void setAdSize(JAdSize jAdSize) {
        try {
            if (jAdSize == null) {
                Logger.ww(TAG, "set ad size failed, because adSize is null");
                return;
            }

            // Only a positive height below the minimum is refused; a height of 0 or below skips
            // this check and goes on to the visibility test.
            int minHeight = ExpressAdLayoutHelper.minExpressHeight;
            int targetHeight = jAdSize.getHeight();
            if (targetHeight > 0 && targetHeight < minHeight) {
                Logger.ee(TAG, "setAdSize failed, because express view accepted height should not less than " + minHeight + "dp, accept height: " + targetHeight + "dp");
                return;
            }

            // 广告View正在展示中才真正重设size
            if (getVisibility() == VISIBLE && getWidth() > 0 && getHeight() > 0) {
                this.nativeExpressAdCore.resize(jAdSize);
            } else {
                Logger.ee(TAG, "setAdSize failed, native express view is gone");
            }
        } catch (Throwable t) {
            Logger.w(TAG, "setAdSize failed, error: " + t.getMessage());
        }
    }

    public void setNativeExpressAdListener(OnNativeExpressAdListener listener) {
        this.nativeExpressAdCore.setNativeExpressAdListener(listener);
    }

    public void setViewBindStatusListener(JNativeExpressAd.ViewBindStatusListener listener) {
        // A null listener is accepted, because each adapter callback checks for null before
        // calling it.
        this.statusListener = new ViewStatusAdapter(listener);
        setOnStatusListener(this.statusListener);
    }

    /**
     * Maps each base view status callback onto the matching window callback of the public
     * listener: attach, detach, and the start and end of a temporary detach.
     */
    public static class ViewStatusAdapter extends NativeAdView.StatusListener {
        public final JNativeExpressAd.ViewBindStatusListener listener;

        public ViewStatusAdapter(JNativeExpressAd.ViewBindStatusListener listener) {
            this.listener = listener;
        }

        @Override
        public void onAttached() {
            if (this.listener != null) {
                this.listener.onAttachedToWindow();
            }
        }

        @Override
        public void onDetached() {
            if (this.listener != null) {
                this.listener.onDetachedFromWindow();
            }
        }

        @Override
        public void onTemporaryDetachFinished() {
            if (this.listener != null) {
                this.listener.onFinishTemporaryDetach();
            }
        }

        @Override
        public void onTemporaryDetachStarted() {
            if (this.listener != null) {
                this.listener.onStartTemporaryDetach();
            }
        }
    }
}
