/*
 * Shows one ad slot in a list row and asks AdBannerLoader to fill it only when the row is attached
 * to a window and the given Lifecycle is resumed. bindData sets the row's visibility from the bean
 * on each call, but wires the Lifecycle observer and the view status listener only once per
 * holder. The flags isExpose, isOnResume and isFocus are shared between those two callbacks.
 * Resume loads the ad if the row is already exposed, and attach loads it if the lifecycle is
 * already resumed, so whichever event comes second sends the request.
 */
package com.jaldatec.module.weather.modules.weatherdetail.mvp.fragment.mvp.holder;

import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.comm.common_res.holder.CommItemHolder;
import com.jaldatec.module.weather.ad.view.AdRelativeLayoutContainer;
import com.jaldatec.module.weather.modules.weatherdetail.bean.Detail15AdItemBean;
import com.pelvivel.jk.weabxzl.R2;

import java.util.List;

import unnamed.AdBannerLoader;
import unnamed.LogUtils;
import unnamed.ViewStatusListener;

public class Detail15AdItemHolder extends CommItemHolder<Detail15AdItemBean> {
    //是否曝光
    public boolean isExpose = false;
    /**
     * Holds the inverse of the last window focus value. On pause it is copied into isExpose, so
     * exposure after a pause depends on the focus state.
     */
    public boolean isFocus = false;
    //是否可见
    public boolean isOnResume = false;

    /**
     * Set on the first bind so the observer and listener below are registered only once. Without
     * it, each rebind would add another observer, and the ad could be requested several times per
     * resume.
     */
    public boolean isLoad = false;

    @BindView(R2.id.rl_ad_item_root)
    public AdRelativeLayoutContainer mRootView;
    public Detail15AdItemBean mBean;
    public Lifecycle mLifecycle;
    public ViewStatusListener mViewStatusListener;

    public Detail15AdItemHolder(@NonNull View itemView, Lifecycle lifecycle) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        mLifecycle = lifecycle;
    }

    @Override
    public void bindData(Detail15AdItemBean bean, List<Object> payloads) {
        LogUtils.log(TAG, TAG + "->bindData()->adPosition:" + bean.adPosition);
        mBean = bean;
        if (bean.isShowAd) {
            mRootView.setVisibility(View.VISIBLE);
        } else {
            mRootView.setVisibility(View.GONE);
        }
        if (isLoad) {
            return;
        }
        isLoad = true;
        LogUtils.log(TAG, "AdsHalfItemHolder  on resume");
        mLifecycle.addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_RESUME) {
                LogUtils.log(TAG, "AdsHalfItemHolder  on resume");
                // Uses mBean, so a rebound holder loads its latest position. The log line below
                // still reports the bean captured at the first bind.
                if (isExpose && mBean.isShowAd) {
                    AdBannerLoader.getInstance().loadAd(mRootView, mBean.adPosition);
                    LogUtils.log(TAG, "request1->adPosition:" + bean.adPosition);
                }
                isOnResume = true;
            } else if (event == Lifecycle.Event.ON_PAUSE) {
                LogUtils.log(TAG, "AdsHalfItemHolder  on pause");
                isOnResume = false;
                isExpose = isFocus;
            }
        });
        mViewStatusListener = new ViewStatusListener() {
            @Override
            public void onWindowFocusChanged(boolean hasFocus) {
                isFocus = !hasFocus;
            }

            @Override
            public void onDispatchTouchEvent(MotionEvent event) {

            }

            @Override
            public void onAttachToWindow() {
                LogUtils.log(TAG, "AdsHalfItemHolder onAttachToWindow   expose:true");
                isExpose = true;
                if (isOnResume && mBean.isShowAd) {
                    AdBannerLoader.getInstance().loadAd(mRootView, mBean.adPosition);
                    LogUtils.log(TAG, "request2->adPosition:" + bean.adPosition);
                }
            }

            @Override
            public void onWindowVisibilityChanged(int visibility) {

            }

            @Override
            public void onDetachFromWindow() {
                isExpose = false;
                LogUtils.log(TAG, "AdsHalfItemHolder onDetachFromWindow  expose:false");
            }
        };
        mRootView.setViewStatusListener(mViewStatusListener);

    }
}
