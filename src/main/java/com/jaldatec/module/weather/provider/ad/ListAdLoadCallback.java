/*
 * Handles the result of one AD3 or AD4 request. A delivered view goes to ListAdShowRunnable via
 * MainApp.post, where it is queued and shown. An empty result or a load error still calls
 * showNextAd, so slots already waiting in pendingAds get placed. Exposure, click and close events
 * are ignored.
 */
package com.jaldatec.module.weather.provider.ad;

import android.view.View;

import com.comm.ads.lib.bean.AdCommModel;
import com.comm.ads.lib.listener.AdListener;
import com.jaldatec.module.weather.app.MainApp;

import unnamed.AdSlot;
import unnamed.LogUtils;

public class ListAdLoadCallback implements AdListener {

    public final JsLoadListAdServiceImpl service;
    public final AdSlot slot;
    public final String adIndex;

    public ListAdLoadCallback(JsLoadListAdServiceImpl service, AdSlot slot, String adIndex) {
        this.service = service;
        this.slot = slot;
        this.adIndex = adIndex;
    }

    @Override
    public void onAdSuccess(final AdCommModel adModel) {
        View view = adModel.getAdView();
        if (view == null) {
            // No slot is queued for this request.
            service.showNextAd();
        } else {
            Runnable run = new ListAdShowRunnable(this, view);
            MainApp.post(run);
        }
    }

    @Override
    public void onAdError(AdCommModel adModel, int code, String msg) {
        LogUtils.log("dkk", "------->>>> list 加载失败广告");
        service.showNextAd();
    }

    @Override
    public void onAdExposed(AdCommModel adModel) {

    }

    @Override
    public void onAdClicked(AdCommModel adModel) {

    }

    @Override
    public void onAdClose(AdCommModel adModel) {

    }

}
