/*
 * Requests an ad for a city-list container through CityAdEngineService and drives the container's
 * visibility from the listener's callbacks: success swaps in the ad's view, while close and error
 * hide it. The shared instance holds no state, so each call is independent.
 */
package com.component.editcity.ad;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.comm.ads.lib.bean.AdCommModel;
import com.comm.ads.lib.bean.AdRequestParams;
import com.comm.ads.lib.listener.AdListener;

/**
 * Loads an ad of a given position into a container of the city list.
 */
public class CityRequestAdHelper {
    private static final CityRequestAdHelper INSTANCE = new CityRequestAdHelper();

    public static CityRequestAdHelper getInstance() {
        return INSTANCE;
    }

    /** The container shows the ad's view, and hides when there is none or it closes. */
    public void loadAd(FrameLayout container, String adPosition) {
        // The ad request needs an Activity, taken from the container's context; a null container,
        // or one made with any other context, requests nothing and is left as it is.
        if (container == null || !(container.getContext() instanceof Activity)) {
            return;
        }
        AdRequestParams params = new AdRequestParams();
        params.setActivity((Activity) container.getContext());
        params.setAdPosition(adPosition);
        CityAdEngineService.getInstance().loadAd(params, new AdListener() {
            @Override
            public void onAdSuccess(AdCommModel adCommModel) {
                View adView = adCommModel.getAdView();
                // Old views are removed first so a repeat load never stacks two ads.
                container.removeAllViews();
                if (adView != null) {
                    container.addView(adView);
                }
                container.setVisibility(adView != null ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onAdClose(AdCommModel adCommModel) {
                container.setVisibility(View.GONE);
            }

            @Override
            public void onAdError(AdCommModel adCommModel, int code, String message) {
                container.setVisibility(View.GONE);
            }

            @Override
            public void onAdClicked(AdCommModel adCommModel) {
            }

            @Override
            public void onAdExposed(AdCommModel adCommModel) {
            }
        });
    }
}
