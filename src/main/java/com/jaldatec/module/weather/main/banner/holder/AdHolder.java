/*
 * Shows an ad inside a banner card and loads it through the AdLibService that ARouter finds. On
 * bind, the adapter stores the ad data and close listener here; setAdData later starts requestAd.
 * requestAd ignores calls that come within 500 ms unless forced, and the isRequestAd flag limits
 * each holder to one load. On success the ad view replaces the container's children and is kept in
 * mAdView, so later calls can re-attach it. Close and error callbacks both go to the listener's
 * onAdClose.
 */
package com.jaldatec.module.weather.main.banner.holder;

import android.app.Activity;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.comm.ads.lib.AdLibService;
import com.comm.ads.lib.bean.AdCommModel;
import com.comm.ads.lib.bean.AdRequestParams;
import com.comm.ads.lib.listener.AdListener;
import com.jaldatec.module.weather.main.banner.adapter.HomeVideoBannerAdapter;
import com.pelvivel.jk.weabxzl.R;

import unnamed.InfoStreamAdData;
import unnamed.LogUtils;

public class AdHolder extends RecyclerView.ViewHolder {


    public FrameLayout vLayoutContainer;
    public CardView mAdParentContainer;
    public InfoStreamAdData mInfoStreamAd;
    public View mAdView;
    public Activity mActivity;
    public boolean isRequestAd = false;
    /**
     * Kept per instance, so the throttle applies to each holder separately.
     */
    public long sLastClickTimeMs;
    public HomeVideoBannerAdapter.VideoItemClickListener mOnItemClickListener;

    public AdHolder(@NonNull View itemView, Activity activity) {
        super(itemView);
        vLayoutContainer = itemView.findViewById(R.id.frame_container);
        mAdParentContainer = itemView.findViewById(R.id.ad_root_container);
        mActivity = activity;
        LogUtils.log("pppppppppppppppppp");
    }


    //判断View可见
    public static boolean isViewVisible(View itemView) {
        if (itemView.getVisibility() != View.VISIBLE) {
            return false;
        }
        ViewParent parent = itemView.getParent();
        if (parent == null || !(parent instanceof ViewGroup)) {
            Rect rect = new Rect();
            return itemView.getGlobalVisibleRect(rect);
        }
        int screenWidth = ((ViewGroup) parent).getWidth();
        Rect rect = new Rect();
        boolean isShowCommplete = itemView.getGlobalVisibleRect(rect);
        int realWidth = rect.width();
        if (isShowCommplete && realWidth >= screenWidth / 2) {
            return true;
        }
        return false;
    }


    /**
     * isForce bypasses only the 500 ms throttle; it does not bypass the one-load-per-holder flag
     * below.
     */
    public void requestAd(InfoStreamAdData infoStreamAd, boolean isForce) {
        if (isFastClick(500) && !isForce) {
            return;
        }
        Log.e("qqqqqqqqqqqqqqqqqqqq", "isForce  " + isForce);
        // Only an ad view that currently has a parent is moved; it is detached and appended to
        // this holder's container.
        if (mAdView != null) {
            if (mAdView.getParent() != null) {
                ((ViewGroup) mAdView.getParent()).removeView(mAdView);
                vLayoutContainer.addView(mAdView);
            }
        }
        if (isRequestAd) {
            LogUtils.d("qqqqqqqqqqqqqqqqqqqq", "isRequestAd  " + AdHolder.this);
            return;
        }
        // The flag is set before the load starts and nothing in this class clears it, so later
        // calls only re-attach the existing view.
        isRequestAd = true;
        AdRequestParams build = new AdRequestParams().setActivity(mActivity).setAdPosition("jike_apply_video");
        AdLibService loadAdService = ARouter.getInstance().navigation(AdLibService.class);
        loadAdService.loadAd(build, new AdListener() {
            boolean handled;

            @Override
            public void onAdSuccess(AdCommModel ad) {
                if (ad == null || ad.getAdView() == null) {
                    return;
                }
                if (handled) {
                    return;
                }
                if (ad.getAdView() == null) {
                    return;
                }
                // Clearing the container first leaves only the new ad. Detaching the ad view from
                // any old parent avoids the IllegalStateException that addView throws for a view
                // that already has one.
                vLayoutContainer.removeAllViews();
                if (ad.getAdView().getParent() != null) {
                    ((ViewGroup) ad.getAdView().getParent()).removeView(ad.getAdView());
                }
                LogUtils.d("qqqqqqqqqqqqqqqqqqqq", "addView: Success  " + AdHolder.this);
                mAdView = ad.getAdView();
                vLayoutContainer.addView(mAdView);

                // 设置广告标题

                String adTitle = "";
                // The description is preferred as the title, with the ad title used when the
                // description is empty. The result is written back into the ad data.
                if (!TextUtils.isEmpty(ad.getAdDesc())) {
                    adTitle = ad.getAdDesc();
                } else {
                    adTitle = ad.getAdTitle();
                }
                if (infoStreamAd != null) {
                    infoStreamAd.setAdTitle(adTitle);
                }
            }


            @Override
            public void onAdExposed(AdCommModel ad) {

            }

            @Override
            public void onAdClicked(AdCommModel ad) {

            }

            @Override
            public void onAdClose(AdCommModel ad) {
                if (mOnItemClickListener != null) mOnItemClickListener.onAdClose();
            }

            // A failed load is reported to the listener as a close.
            @Override
            public void onAdError(@Nullable AdCommModel ad, int code, String message) {
                if (mOnItemClickListener != null) mOnItemClickListener.onAdClose();

            }
        });

    }

    /**
     * Example: with the last accepted call at 1000 ms, a call at 1400 returns true and keeps 1000,
     * while a call at 1600 returns false and records 1600. Throttled calls never move the
     * timestamp. A clock that jumps backwards counts as not throttled.
     */
    private boolean isFastClick(long duration) {
        long now = System.currentTimeMillis();
        if (now - sLastClickTimeMs <= duration) {
            if (now >= sLastClickTimeMs) {
                return true;
            }
        }
        sLastClickTimeMs = now;
        return false;
    }

    /**
     * Does nothing when the layout has no frame_container view.
     */
    public void setAdData(boolean isForce) {
        if (vLayoutContainer == null) {
            return;
        }
        requestAd(mInfoStreamAd, isForce);

    }

    public void setInfoStreamAd(InfoStreamAdData infoStreamAdData) {
        this.mInfoStreamAd = infoStreamAdData;
    }

    /**
     * Stores the listener that the close and error callbacks reach. The ad data itself is stored
     * by setInfoStreamAd.
     */
    public void setOnAdCloseListener(InfoStreamAdData infoStreamAd, HomeVideoBannerAdapter.VideoItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
        boolean viewVisible = isViewVisible(vLayoutContainer);
    }
}
