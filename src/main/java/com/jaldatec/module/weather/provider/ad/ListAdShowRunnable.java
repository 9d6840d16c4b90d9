/*
 * Turns a loaded list ad into a queued insertion. It records the view under "news-ad-" plus the
 * index and measures it. It then stores the view, size and index on the slot, appends the slot to
 * pendingAds and calls showNextAd.
 */
package com.jaldatec.module.weather.provider.ad;

import android.view.View;

import unnamed.AdSlot;

public class ListAdShowRunnable implements Runnable {

    private final ListAdLoadCallback callback;
    private final View adView;

    public ListAdShowRunnable(ListAdLoadCallback callback, View adView) {
        this.callback = callback;
        this.adView = adView;
    }

    @Override
    public void run() {
        if (adView != null && callback.slot != null) {
            String key = "news-ad-" + callback.adIndex;
            callback.service.views.put(key, adView);
            callback.service.measureView(adView);
            int width = adView.getMeasuredWidth();
            int height = adView.getMeasuredHeight();
            AdSlot slot = callback.slot;
            slot.adView = adView;
            slot.width = width;
            slot.height = height;
            slot.index = callback.adIndex;
            // Appending first means showNextAd takes this slot when the queue was empty.
            callback.service.pendingAds.add(callback.slot);
            callback.service.showNextAd();
        }
    }
}
