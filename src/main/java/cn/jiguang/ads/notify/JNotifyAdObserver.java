/*
 * Routes event codes for the notification-ad channel, tagged with flag 1. handleMessage sends each
 * known code to NotifyAdBusiness, NotifyAdLoader or NotifyAdManager and ignores the rest.
 * handleMessageOnRemoteProcess acts only on 2016. It re-sends that event as 1101 with the original
 * code stored under "what", and it also hands the same Bundle to the main process. dispatchMessage
 * forwards a fixed list of codes to the remote process.
 */
package cn.jiguang.ads.notify;

import android.content.Context;
import android.os.Bundle;

import cn.jiguang.ads.base.handler.JMessenger;
import cn.jiguang.ads.base.observer.JObserver;
import cn.jiguang.ads.core.AdBusiness;
import cn.jiguang.ads.core.NotifyAdBusiness;
import cn.jiguang.ads.core.NotifyAdLoader;
import cn.jiguang.ads.core.NotifyAdManager;

public class JNotifyAdObserver extends JObserver {

    public static final int FLAG_NOTIFY = 1;

    @Override
    public int getFlag() {
        return FLAG_NOTIFY;
    }

    @Override
    public void handleMessage(Context context, int event, Bundle data, Object extra) {
        switch (event) {
            // Unlike the native-ad observer, startTimer and stopTimer here take no event code.
            case 1013: {
                NotifyAdBusiness.getInstance().startTimer(context);
                break;
            }
            case 1014: {
                NotifyAdBusiness.getInstance().stopTimer(context);
                break;
            }
            case 2013: {
                NotifyAdBusiness.getInstance().onTimer(context, data);
                break;
            }
            case 1011: {
                NotifyAdBusiness.getInstance().onForeground(context);
                break;
            }
            // Loader codes come in signed pairs: 2101 and -2101 report load success and failure,
            // while 2100 sends the SDK request and -2100 loads from the slot and listener Pair
            // that JNotifyAdApi.loadNotifyAd posts.
            case 2101: {
                NotifyAdLoader.getInstance().onLoadSuccess(context, data, extra);
                break;
            }
            case -2101: {
                NotifyAdLoader.getInstance().onLoadFailed(context, data, extra);
                break;
            }
            case 2100: {
                NotifyAdLoader.getInstance().sendSdkRequest(context, extra);
                break;
            }
            case -2100: {
                NotifyAdLoader.getInstance().loadFromPair(context, extra);
                break;
            }
            case 2200: {
                NotifyAdManager.getInstance().handleRenderedObject(context, extra);
                break;
            }
            case 2201: {
                NotifyAdManager.getInstance().handleRendered(context, extra);
                break;
            }
            case 2202: {
                NotifyAdManager.getInstance().handleClicked(context, extra);
                break;
            }
            case 2015: {
                NotifyAdBusiness.getInstance().handleNotifyIntent(context, extra);
                break;
            }
            case 2014: {
                NotifyAdBusiness.getInstance().handleDelayNotify(context);
                break;
            }
            case 105: {
                NotifyAdLoader.getInstance().onMessage(context, data);
                break;
            }
            // 2000 is the code JNotifyAdApi.init sends to the remote process once the observers
            // are registered.
            case 2000: {
                NotifyAdBusiness.getInstance().init(context);
                break;
            }
            case 2016: {
                NotifyAdBusiness.getInstance().handleFBNotify(context, data);
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void handleMessageOnRemoteProcess(Context context, int event, Bundle data, Object extra) {
        // Every code except 2016 is ignored on the remote process.
        if (event != 2016) {
            return;
        }
        int forwardEvent = 1101;
        // data must not be null; the "what" key is written into the caller's own Bundle, which is
        // then used by both sends below.
        data.putInt("what", event);
        // The extra object is dropped here; only the Bundle, now carrying "what", travels with
        // event 1101.
        JMessenger.getInstance().sendRemoteMessage(context, FLAG_NOTIFY, forwardEvent, data, null);
        AdBusiness.getInstance().sendToMainProcess(context, data);
    }

    @Override
    public void dispatchMessage(Context context, int event, Bundle data, Object extra) {
        switch (event) {
            case 1011:
            case 1012:
            case 1013:
            case 1014:
            case 105:
            case 34:
            case 35:
            case 2014:
            case 2015:
            case 2016: {
                // Every listed code is posted to the remote process with its Bundle and extra
                // unchanged; no code goes to the main process from this method.
                JMessenger.getInstance().sendRemoteMessage(context, FLAG_NOTIFY, event, data, extra);
                break;
            }
            default:
                break;
        }
    }
}
