/*
 * Places a single-page ad that AdLoadCallback received. The view is stored in the service's views
 * map under "news-ad-" plus the index for later updateLayout calls. It is then measured to its
 * natural size and passed with that width and height in pixels to insertAdView.
 */
package com.jaldatec.module.weather.provider.ad;

import android.view.View;

import unnamed.LogUtils;

public class ShowAdRunnable implements Runnable {

    private final AdLoadCallback callback;
    private final View adView;

    public ShowAdRunnable(AdLoadCallback callback, View adView) {
        this.callback = callback;
        this.adView = adView;
    }

    @Override
    public void run() {
        if (callback.service.views != null) {
            String key = "news-ad-" + callback.adIndex;
            callback.service.views.put(key, adView);
        }
        int width = 0;
        int height = 0;
        callback.service.measureView(adView);
        width = adView.getMeasuredWidth();
        height = adView.getMeasuredHeight();
        LogUtils.log("dkk", "=====>>>> width x height = " + width + " x " + height);
        callback.service.insertAdView(callback.slot, adView, callback.adIndex, width, height);
    }
}
