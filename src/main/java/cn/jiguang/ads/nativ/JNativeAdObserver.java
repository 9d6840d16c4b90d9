/*
 * Routes integer event codes for the native-ad channel, tagged with flag 2, to singleton handlers.
 * handleMessage runs a received event by calling the loader, dispatcher, express renderer,
 * business or transfer singleton tied to that code. It passes the context and, where that handler
 * takes them, the Bundle and the extra object. dispatchMessage decides where a posted event is
 * sent: a few lifecycle codes go to the main process through JMessenger, some others go to the
 * remote process, and the rest are not forwarded. Codes that no case matches are ignored in both
 * methods.
 */
package cn.jiguang.ads.nativ;

import android.content.Context;
import android.os.Bundle;

import cn.jiguang.ads.base.handler.JMessenger;
import cn.jiguang.ads.base.observer.JObserver;
import cn.jiguang.ads.core.NativeAdDispatcher;
import cn.jiguang.ads.core.NativeAdLoader;
import cn.jiguang.ads.core.NativeAdLoader2;
import cn.jiguang.ads.core.NativeAdLoader3;
import cn.jiguang.ads.core.NativeAdBusiness;
import cn.jiguang.ads.core.NativeAdTransfer;
import cn.jiguang.ads.core.NativeExpressAdLoader;
import cn.jiguang.ads.core.NativeExpressAdRenderer;

public class JNativeAdObserver extends JObserver {

    /**
     * This value is returned by getFlag and is also the flag attached to every JMessenger send in
     * dispatchMessage, so changing it changes how this channel's messages are tagged.
     */
    public static final int FLAG_NATIVE = 2;

    @Override
    public int getFlag() {
        return FLAG_NATIVE;
    }

    @Override
    public void handleMessage(Context context, int event, Bundle data, Object extra) {
        // A negative code is its own case and is not tied to its positive twin, for example -3100
        // goes to loadFromPair while 3100 goes to dispatchLoad.
        switch (event) {
            case 105: {
                NativeAdLoader2.getInstance().handleMessage(context, data);
                break;
            }
            case -3100: {
                NativeAdLoader2.getInstance().loadFromPair(context, extra);
                break;
            }
            case -3101: {
                NativeAdLoader2.getInstance().dispatchLoadResult(context, data, extra);
                break;
            }
            case 34: {
                NativeAdLoader3.getInstance().receiveDevResponse(context, data);
                break;
            }
            case 35: {
                NativeAdLoader.getInstance().onReceive(context, data);
                break;
            }
            case 3000: {
                NativeAdBusiness.getInstance().init(context);
                break;
            }
            case 3013: {
                NativeAdBusiness.getInstance().onTimer(context, data);
                break;
            }
            case 1013: {
                // The event code itself is passed on, so startTimer receives 1013 here but 1003
                // when it is reached through the 1003 case below.
                NativeAdBusiness.getInstance().startTimer(context, event);
                break;
            }
            case 1014: {
                NativeAdBusiness.getInstance().stopTimer(context, event);
                break;
            }
            case 1001: {
                NativeAdBusiness.getInstance().onRelease(context);
                break;
            }
            case 1006: {
                NativeAdBusiness.getInstance().dispatchEvent(context, extra);
                break;
            }
            // Three steps in order: start the business timer, dispatch the dismiss for the extra
            // object, then initialise NativeAdLoader2; case 1004 undoes these as stop, cancel and
            // release.
            case 1003: {
                NativeAdBusiness.getInstance().startTimer(context, event);
                NativeAdDispatcher.getInstance().dispatchDismiss(context, extra);
                NativeAdLoader2.getInstance().init(context);
                break;
            }
            // This mirrors 1003 step for step, and 1004 is also the code handed to stopTimer.
            case 1004: {
                NativeAdBusiness.getInstance().stopTimer(context, event);
                NativeAdDispatcher.getInstance().dispatchCancel(context, extra);
                NativeAdLoader2.getInstance().release(context);
                break;
            }
            case -3211: {
                NativeExpressAdRenderer.getInstance().onRenderFailed(context, data, extra);
                break;
            }
            case 3211: {
                NativeExpressAdRenderer.getInstance().onRenderSuccess(context, data, extra);
                break;
            }
            case 3203: {
                NativeAdDispatcher.getInstance().dispatchRender(context, data, extra);
                break;
            }
            case 3210: {
                NativeExpressAdRenderer.getInstance().startRender(context, data, extra);
                break;
            }
            case 3212: {
                NativeExpressAdRenderer.getInstance().onRenderAvailable(context, data, extra);
                break;
            }
            case 3213: {
                NativeExpressAdRenderer.getInstance().onRenderUnavailable(context, data, extra);
                break;
            }
            case 3102: {
                NativeExpressAdLoader.getInstance().onLoadSuccess(context, data, extra);
                break;
            }
            case 3200: {
                NativeAdDispatcher.getInstance().dispatchClick(context, extra);
                break;
            }
            // The sign matters here: -3201 opens through dispatchOpen with the Bundle, while 3201
            // below goes to dispatchDelete with only the extra object.
            case -3201: {
                NativeAdDispatcher.getInstance().dispatchOpen(context, data, extra);
                break;
            }
            // 3201 (the ad is on screen) counts the render and exposes it; 3202, posted by that
            // after the available time, checks that it is still shown.
            case 3201: {
                NativeAdDispatcher.getInstance().dispatchDelete(context, extra);
                break;
            }
            case 3202: {
                NativeAdDispatcher.getInstance().dispatchRemove(context, extra);
                break;
            }
            case 3205: {
                NativeAdDispatcher.getInstance().dispatchBundle(context, data, extra);
                break;
            }
            case 3204: {
                NativeAdDispatcher.getInstance().dispatchStart(context, data, extra);
                break;
            }
            case 3206: {
                NativeAdDispatcher.getInstance().dispatchExpose(context, data, extra);
                break;
            }
            case 3100: {
                NativeAdLoader2.getInstance().dispatchLoad(context, extra);
                break;
            }
            case 3101: {
                NativeAdLoader2.getInstance().dispatchLoadSuccess(context, data, extra);
                break;
            }
            case 3300: {
                NativeAdTransfer.getInstance().transfer(context, extra);
                break;
            }
            case 3301: {
                NativeAdTransfer.getInstance().onTransferSuccess(context, data, extra);
                break;
            }
            case -3301: {
                NativeAdTransfer.getInstance().onTransferFailed(context, data, extra);
                break;
            }
            // Unknown codes fall through with no log and no error.
            default:
                break;
        }
    }


    @Override
    public void dispatchMessage(Context context, int event, Bundle data, Object extra) {
        // Only the nine codes listed below are forwarded; every 3xxx and negative code handled
        // above is dropped here.
        switch (event) {
            case 1001:
            case 1006:
            case 1003:
            case 1004: {
                // Codes 1001, 1006, 1003 and 1004 are posted to the main process with the Bundle
                // and extra unchanged.
                JMessenger.getInstance().sendMainMessage(context, FLAG_NATIVE, event, data, extra);
                break;
            }
            case 105:
            case 34:
            case 35:
            case 1013:
            case 1014: {
                // Codes 105, 34, 35, 1013 and 1014 are posted to the remote process instead.
                JMessenger.getInstance().sendRemoteMessage(context, FLAG_NATIVE, event, data, extra);
                break;
            }
            default:
                break;
        }
    }
}
