/*
 * Handles the result of one ad request made by JsLoadAdServiceImpl. A delivered view is passed to
 * ShowAdRunnable through MainApp.post for measuring and insertion. A missing view or a load error
 * goes straight to requesting the AD2 position through loadSecondAd, provided the slot reports
 * isReady. Closing an ad asks the service to remove it from the page.
 */
package com.jaldatec.module.weather.provider.ad;

import android.util.Log;
import android.view.View;

import com.comm.ads.lib.bean.AdCommModel;
import com.comm.ads.lib.listener.AdListener;
import com.jaldatec.module.weather.app.MainApp;

import unnamed.AdSlot;

public class AdLoadCallback implements AdListener {

    public final JsLoadAdServiceImpl service;
    public final AdSlot slot;
    public final String adIndex;

    public AdLoadCallback(JsLoadAdServiceImpl service, AdSlot slot, String adIndex) {
        this.service = service;
        this.slot = slot;
        this.adIndex = adIndex;
    }

    @Override
    public void onAdSuccess(final AdCommModel adModel) {
        View view = adModel.getAdView();
        if (view == null) {
            // Without a ready slot the chain ends here and no further ad is requested.
            if (slot != null && slot.isReady()) {
                service.loadSecondAd(slot.activity, slot.webView, slot.url, false);
            }
            return;
        }
        if (slot != null) {
            Runnable run = new ShowAdRunnable(this, view);
            MainApp.post(run);
        }
    }

    @Override
    public void onAdError(AdCommModel adModel, int code, String msg) {
        if (slot == null) {
            return;
        }
        if (!slot.isReady()) {
            return;
        }
        Log.w("dkk", "------->>>> 加载失败广告");
        service.loadSecondAd(slot.activity, slot.webView, slot.url, false);
    }

    @Override
    public void onAdExposed(AdCommModel adModel) {

    }

    @Override
    public void onAdClicked(AdCommModel adModel) {

    }

    @Override
    public void onAdClose(AdCommModel adModel) {
        // The stored adIndex makes the page delete the same news-ad- element that the insertion
        // used.
        service.removeAdView(slot, adIndex, adModel.getAdView());
    }

}
