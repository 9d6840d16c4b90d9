/*
 * Routes native ad callbacks to NativeAdRenderManager or NativeAdRenderer. Each callback carries
 * an untyped data argument that must be a NativeAdImpl or a page-uid String, depending on the
 * method; a wrong type throws ClassCastException. Methods that branch on the ad info type send
 * type 0 to NativeAdRenderManager and type 1 to NativeAdRenderer, and do nothing for any other
 * type. The singleton is created lazily with double-checked locking.
 */
package cn.jiguang.ads.core;

import android.content.Context;
import android.os.Bundle;

public class NativeAdDispatcher {
    public static volatile NativeAdDispatcher instance;

    public static NativeAdDispatcher getInstance() {
        if (instance == null) {
            synchronized (NativeAdDispatcher.class) {
                if (instance == null) {
                    instance = new NativeAdDispatcher();
                }
            }
        }
        return instance;
    }

    public void dispatchRender(Context context, Bundle bundle, Object data) {
        NativeAdImpl adImpl = (NativeAdImpl) data;
        // Goes straight to the manager's onRenderDismiss with no type check, so both ad types land
        // in the manager.
        NativeAdRenderManager.getInstance().onRenderDismiss(context, bundle, adImpl);
    }

    public void dispatchCancel(Context context, Object data) {
        // Here data is a page uid String, not an ad.
        String pageUid = (String) data;
        NativeAdRenderManager.getInstance().clearRenderingPage(context, pageUid);
    }

    public void dispatchStart(Context context, Bundle bundle, Object data) {
        NativeAdImpl adImpl = (NativeAdImpl) data;
        // Unbranched like dispatchRender; the manager's onRenderFinish receives every ad type.
        NativeAdRenderManager.getInstance().onRenderFinish(context, bundle, adImpl);
    }

    public void dispatchExpose(Context context, Bundle bundle, Object data) {
        NativeAdImpl adImpl = (NativeAdImpl) data;
        // Unbranched; the manager's onRenderUnavailable receives the bundle and the ad.
        NativeAdRenderManager.getInstance().onRenderUnavailable(context, bundle, adImpl);
    }

    public void dispatchDismiss(Context context, Object data) {
        String pageUid = (String) data;
        // data is a page uid, and the manager's stopInvalidRenders handles it.
        NativeAdRenderManager.getInstance().stopInvalidRenders(context, pageUid);
    }

    public void dispatchClick(Context context, Object data) {
        NativeAdImpl adImpl = (NativeAdImpl) data;
        // Unbranched; the manager's renderAd receives every ad type.
        NativeAdRenderManager.getInstance().renderAd(context, adImpl);
    }

    public boolean dispatchCheck(Context context, Object data) {
        boolean feedbackState = false;
        NativeAdImpl adImpl = (NativeAdImpl) data;
        // Only type 0 ads are checked; any other type returns false without asking the manager.
        if (adImpl.getAdInfo().getType() == 0) {
            feedbackState = NativeAdRenderManager.getInstance().isPositionRendering(context, adImpl);
        }
        return feedbackState;
    }

    public void dispatchOpen(Context context, Bundle bundle, Object data) {
        NativeAdImpl adImpl = (NativeAdImpl) data;
        // Type 0 goes to the manager and type 1 to the renderer; any other type is silently
        // ignored.
        switch (adImpl.getAdInfo().getType()) {
            case 0:
                NativeAdRenderManager.getInstance().onRenderFailed(context, bundle, adImpl);
                break;
            case 1:
                NativeAdRenderer.getInstance().onRenderFailed(context, bundle, adImpl);
                break;
        }
    }

    public void dispatchRemove(Context context, Object data) {
        NativeAdImpl adImpl = (NativeAdImpl) data;
        // Same type split as dispatchOpen, calling onRenderAvailable.
        switch (adImpl.getAdInfo().getType()) {
            case 0:
                NativeAdRenderManager.getInstance().onRenderAvailable(context, adImpl);
                break;
            case 1:
                NativeAdRenderer.getInstance().onRenderAvailable(context, adImpl);
                break;
        }
    }

    public void dispatchDelete(Context context, Object data) {
        NativeAdImpl adImpl = (NativeAdImpl) data;
        // Same type split, calling onRenderSuccess.
        switch (adImpl.getAdInfo().getType()) {
            case 0:
                NativeAdRenderManager.getInstance().onRenderSuccess(context, adImpl);
                break;
            case 1:
                NativeAdRenderer.getInstance().onRenderSuccess(context, adImpl);
                break;
        }
    }

    public void dispatchBundle(Context context, Bundle bundle, Object data) {
        NativeAdImpl adImpl = (NativeAdImpl) data;
        // Only the renderer is told here, whatever the ad type.
        NativeAdRenderer.getInstance().onRenderSetClick(context, bundle, adImpl);
    }

    public void dispatchString(Context context, Object data) {
        String pageUid = (String) data;
        // Page teardown reaches both the manager and the renderer, the manager first, so both drop
        // state for the same uid.
        NativeAdRenderManager.getInstance().destroyAllOnPage(context, pageUid);
        NativeAdRenderer.getInstance().destroyPage(context, pageUid);
    }
}
