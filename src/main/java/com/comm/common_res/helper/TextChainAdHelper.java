package com.comm.common_res.helper;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.comm.ads.lib.AdLibService;
import com.comm.ads.lib.bean.AdCommModel;
import com.comm.ads.lib.bean.AdRequestParams;
import com.comm.ads.lib.listener.AdListener;
import com.comm.common_res.event.CommItemAdEvent;

/**
 * Puts a text-link ad into a row's container: the container shows the ad view when one loads and
 * is hidden otherwise. While the list scrolls (CommItemAdEvent state other than 0) a request
 * waits until the list is idle again; the container is emptied when its lifecycle ends.
 */
public class TextChainAdHelper {
    private ViewGroup mContainer;
    private int mScrollState;
    private Context mPendingContext;
    private String mPendingPosition;

    public void initAd(ViewGroup container, Lifecycle lifecycle) {
        mContainer = container;
        if (lifecycle != null) {
            lifecycle.addObserver(new LifecycleObserver() {
                @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
                public void onDestroy() {
                    if (mContainer != null) {
                        mContainer.removeAllViews();
                    }
                }
            });
        }
    }

    public void receiveItemEvent(CommItemAdEvent event) {
        mScrollState = event == null ? 0 : event.getState();
        if (mScrollState == 0 && mPendingPosition != null) {
            bindData(mPendingContext, mPendingPosition, false);
        }
    }

    public void bindData(Context context, String adPosition, boolean refresh) {
        if (mScrollState != 0) {
            mPendingContext = context;
            mPendingPosition = adPosition;
            return;
        }
        mPendingContext = null;
        mPendingPosition = null;
        AdLibService adLibService = ARouter.getInstance().navigation(AdLibService.class);
        if (mContainer == null || adLibService == null || !(context instanceof Activity)) {
            hide();
            return;
        }
        AdRequestParams params = new AdRequestParams().setActivity((Activity) context).setAdPosition(adPosition);
        adLibService.loadAd(params, new AdListener() {
            @Override
            public void onAdSuccess(AdCommModel adCommModel) {
                View adView = adCommModel == null ? null : adCommModel.getAdView();
                if (adView == null || mContainer == null) {
                    hide();
                    return;
                }
                mContainer.removeAllViews();
                if (adView.getParent() instanceof ViewGroup) {
                    ((ViewGroup) adView.getParent()).removeView(adView);
                }
                mContainer.addView(adView);
                mContainer.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdError(AdCommModel adCommModel, int errorCode, String errorMsg) {
                hide();
            }

            @Override
            public void onAdExposed(AdCommModel adCommModel) {
            }

            @Override
            public void onAdClicked(AdCommModel adCommModel) {
            }

            @Override
            public void onAdClose(AdCommModel adCommModel) {
                hide();
            }
        });
    }

    private void hide() {
        if (mContainer != null) {
            mContainer.removeAllViews();
            mContainer.setVisibility(View.GONE);
        }
    }
}
