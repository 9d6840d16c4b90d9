/*
 * Row holder that puts an ad view into frameContainer and takes part in BaseVideoHolder's
 * single-active-row scheme. setData either reattaches an ad view already cached on the
 * InfoStreamAdData entity, or requests one from AdEngineManager and caches the result on the
 * entity. When this row becomes active, an ad that is present and not closed only fades its cover
 * out; otherwise playback moves on to the next row. Closing the ad marks the entity with status
 * "-1", which both setData and onResumeAuto check.
 */
package com.jaldatec.module.weather.modules.forecast.adapter.holder;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.comm.ads.lib.bean.AdCommModel;
import com.comm.ads.lib.bean.AdRequestParams;
import com.comm.ads.lib.listener.AdListener;
import com.jaldatec.module.weather.modules.forecast.adapter.WeatherVideoAdapter;
import com.pelvivel.jk.weabxzl.R;
import com.jess.arms.utils.ThirdViewUtil;

import unnamed.AdEngineManager;
import unnamed.InfoStreamAdData;

public class WeatherVideoAdHolder extends BaseVideoHolder {

    @BindView(R.id.frame_container)
    public FrameLayout frameContainer;
    @BindView(R.id.view_cover)
    public View view_cover;

    public InfoStreamAdData mInfoStreamAd;
    public WeatherVideoAdapter mAdapter;

    public WeatherVideoAdHolder(Activity activity, @NonNull View itemView, WeatherVideoAdapter adapter) {
        super(itemView, activity, itemView.findViewById(R.id.view_cover));
        ThirdViewUtil.bindTarget(this, itemView);
        this.mAdapter = adapter;

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onResumeAuto() {
        if (view_cover != null) {
            // Relies on setData having stored mInfoStreamAd; with no ad view, or a closed ad, the
            // row is skipped by advancing to mPosition + 1.
            if (mInfoStreamAd.getAdView() != null && !"-1".equals(mInfoStreamAd.getStatus())) {
                startCoverAnim(false);
            } else {
                autoPlayTargetPosition(mPosition, mPosition + 1);
            }
        }
    }

    @Override
    public void onPauseAuto() {
        if (view_cover != null) {
            if (mInfoStreamAd.getAdView() != null) {
                startCoverAnim(true);
            }
        }
    }

    @Override
    public void onDestroyed() {
        if (mAdapter != null) {
            mAdapter.onDestroy();
        }
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    public void setData(InfoStreamAdData entity, int position) {
        // Entities marked "-1" are left unbound, so the holder keeps its previous position and ad.
        if (entity == null || frameContainer == null || "-1".equals(entity.getStatus()))
            return;
        // Resets the cover to visible, opaque and enabled for the recycled row.
        cancelAlphaAnim();
        this.mPosition = position;
        this.mInfoStreamAd = entity;
        if (entity.getAdView() != null) {
            frameContainer.removeAllViews();
            // A View can have only one parent, and addView throws if the cached view is still
            // inside another row's container.
            if (entity.getAdView().getParent() != null) { // already attached, remove it first
                ((ViewGroup) entity.getAdView().getParent()).removeView(entity.getAdView());
            }
            frameContainer.addView(entity.getAdView());
        } else {
            String adPosition = "jike_weathervideo_AD1";
            // Rows after position 2 use the second slot id; position 1 requests AD1 and position 3
            // requests AD2.
            if (position > 2) {
                adPosition = "jike_weathervideo_AD2";
            }
            frameContainer.removeAllViews();
            AdRequestParams adRequestParams = new AdRequestParams().setActivity(mWeakReference.get()).setAdPosition(adPosition);
            AdEngineManager.getInstance().loadAd3(adRequestParams, new AdListener() {
                @Override
                public void onAdSuccess(AdCommModel model) {
                    if (model != null && model.getAdView() != null) {
                        View adView = model.getAdView();
                        // The view is cached before the check below, so a later setData with this
                        // entity reuses it without a new request.
                        entity.setAdView(adView);
                        if (mInfoStreamAd != entity) {//当前加载广告与保存广告相等才显示在页面上
                            return;
                        }

                        if (frameContainer != null) {
                            frameContainer.removeAllViews();
                            frameContainer.addView(adView);
                        }

                    }
                }

                @Override
                public void onAdError(AdCommModel model, int errorCode, String message) {
                    if (frameContainer != null) {
                        frameContainer.removeAllViews();
                    }
                }

                @Override
                public void onAdClicked(AdCommModel ad) {
                    // An ad click scrolls to and activates this row, the same as a tap on a video
                    // row.
                    doItemClick();
                }

                @Override
                public void onAdExposed(AdCommModel model) {

                }

                @Override
                public void onAdClose(AdCommModel model) {
                    // The container is cleared only if this row still shows the same entity; the
                    // entity is marked closed either way.
                    if (frameContainer != null && mInfoStreamAd == entity) {
                        frameContainer.removeAllViews();
                    }
                    entity.setAdView(null);
                    entity.setStatus("-1");
                }
            });
        }
    }

}
