/*
 * Shows one ad inside a RecyclerView item and keeps it fresh. bindData installs a lifecycle
 * observer and a view-status listener on the ad container, and loads an ad when the bound item
 * carries its refresh flag. Every load goes through requestAd: it drops calls closer than one
 * second apart, asks initTimer whether to go on, fetches the ad from the AdLibService found
 * through ARouter, and puts the result into the container. Other reloads come from the TimerHelper
 * countdown that startTimer arms on attach or window focus, from a host ON_RESUME after the holder
 * is attached, and from a CommItemAdEvent with state 0 after the holder was detached. These paths
 * share the flags isExpose, hasRefresh, isFirstIn and isResetTimer.
 */
package com.comm.common_res.holder;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import com.alibaba.android.arouter.launcher.ARouter;
import com.comm.ads.lib.AdLibService;
import com.comm.ads.lib.bean.AdCommModel;
import com.comm.ads.lib.bean.AdRequestParams;
import com.comm.ads.lib.listener.AdListener;
import com.comm.common_res.config.AppConfigMgr;
import com.comm.common_res.entity.CommItemBean;
import com.comm.common_res.event.CommItemAdEvent;
import com.comm.common_res.helper.AnimUtils;
import com.comm.common_res.helper.TimerHelper;
import com.comm.common_sdk.widget.AdRelativeLayoutContainer;
import com.pelvivel.jk.weabxzl.R;

import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import unnamed.ViewStatusListener2;
import unnamed.LogUtils;
import unnamed.DensityUtils;

public class CommItemAdHolder extends CommItemHolder<CommItemBean> {

    /**
     * Created once and reused on later binds, so the remove/add calls on attach and detach always
     * act on the same observer instance.
     */
    public LifecycleEventObserver mLifecycleEventObserver;
    public ViewStatusListener2 mViewStatusListener;
    /**
     * State from the last CommItemAdEvent; only state 0 can trigger a reload.
     */
    public int mState = 0;
    /**
     * Set on every detach and cleared when a reload uses it, so it marks that the item left the
     * screen since the last load.
     */
    public boolean  hasRefresh = false;
    /**
     * True from attach until detach; resume reloads and event reloads only run while it holds.
     */
    public boolean isExpose = true;

    public String mAdPosition = "";

    public boolean isFirstLoadAd = true;


    public AdRelativeLayoutContainer mViewGroup = null;

    public View lineNews = null;
    /**
     * Reset to true on every attach so the ON_RESUME that arrives when the observer is re-added is
     * ignored.
     */
    public boolean isFirstIn = true;
    public boolean mIsNeedAnimation = true;
    public boolean mSpecalAnimation = false;

    public boolean mIsNews;

    public void setFirstLoadAd(boolean firstLoadAd) {
        isFirstLoadAd = firstLoadAd;
    }

    public boolean isNeedBackRefresh = true; //是否需要在页面返回时,刷新广告,默认true

    public void setNeedBackRefresh(boolean needBackRefresh) {
        isNeedBackRefresh = needBackRefresh;
    }

    /**
     * Registers with EventBus at once; the layout must contain comm_ad_container, because
     * addListener and requestAd use mViewGroup without a null check.
     */
    public CommItemAdHolder(@NonNull View itemView) {
        super(itemView);
        EventBus.getDefault().register(this);
        mViewGroup = itemView.findViewById(R.id.comm_ad_container);
    }

    public CommItemAdHolder(@NonNull View itemView, Fragment fragment) {
        super(itemView, fragment);
        EventBus.getDefault().register(this);
        mViewGroup = itemView.findViewById(R.id.comm_ad_container);
    }

    public Lifecycle mLifecycle;

    /**
     * Lifecycle constructors chain to the one-argument constructor, so mFragment stays null and
     * mLifecycle is the only lifecycle this holder observes.
     */
    public CommItemAdHolder(@NonNull View itemView, Lifecycle lifecycle) {
        this(itemView);
        this.mLifecycle = lifecycle;

    }

    public CommItemAdHolder(@NonNull View itemView, Lifecycle lifecycle, boolean isNeedAnimation, boolean specalAnimation, boolean isNews) {
        this(itemView);
        this.mLifecycle = lifecycle;
        this.mIsNeedAnimation = isNeedAnimation;
        this.mSpecalAnimation = specalAnimation;
        this.mIsNews = isNews;
    }

    public CommItemAdHolder(@NonNull View itemView, Lifecycle lifecycle, boolean isNeedAnimation, boolean isNews) {
        this(itemView);
        this.mLifecycle = lifecycle;
        this.mIsNeedAnimation = isNeedAnimation;
        this.mIsNews = isNews;
    }


    /**
     * Called on every bind: the observer is built only the first time, but a new
     * ViewStatusListener2 is built each call and replaces the previous one on the container.
     */
    private void addListener() {

        if (mLifecycleEventObserver == null) {
            mLifecycleEventObserver = (source, event) -> {
                if (event == Lifecycle.Event.ON_RESUME) {
                    LogUtils.logMessage("dkkk", "AdsHalfItemHolder  on resume : " + mAdPosition);
                    // addObserver replays events up to the host's current state, so adding the
                    // observer while the host is resumed sends an ON_RESUME at once; skipping that
                    // first one keeps an attach from counting as a return to the page.
                    if (isFirstIn) {
                        isFirstIn = false;
                        return;
                    }
                    if (isExpose && isNeedBackRefresh) {
                        requestAd(mAdPosition);
                        LogUtils.logMessage("dkkk", "request1->adPosition:" + mAdPosition);


                    }
                    isOnResume = true;
                } else if (event == Lifecycle.Event.ON_PAUSE) {
                    LogUtils.logMessage("dkkk", "AdsHalfItemHolder  on pause");
                    isOnResume = false;
                }
            };
        }

        mViewStatusListener = new ViewStatusListener2() {
            @Override
            public void onAttachToWindow() {
                isExpose = true;
                String desc = mTimerHelper != null ? mTimerHelper.toString() : "";
                Log.w("dkkkk", "定时器：====>>>> onAttachToWindow " + mAdPosition + " == " + desc);
                startTimer();

                isFirstIn = true;
                if (mLifecycle != null) {
                    // Removing before adding leaves exactly one registration when attach fires
                    // several times without a detach in between.
                    mLifecycle.removeObserver(mLifecycleEventObserver);
                    mLifecycle.addObserver(mLifecycleEventObserver);
                }
            }

            @Override
            public void onDispatchTouchEvent(MotionEvent ev) {

            }

            @Override
            public void onDetachFromWindow() {
                //页面不可见的时候设置hasRefresh为true
                hasRefresh = true;
                isExpose = false;
                Log.w("dkkkk", "定时器： ====>>>> onDetachFromWindow " + mAdPosition);
                if (mTimerHelper != null) {
                    LogUtils.logAlert("dkkkk", "=====>>> 取消定时器：-->>> " + mAdPosition);
                    mTimerHelper.cancel();
                }
                if (mLifecycle != null) {
                    mLifecycle.removeObserver(mLifecycleEventObserver);
                }
            }

            @Override
            public void onWindowFocusChanged(boolean hasWindowFocus) {
                // visibility is the last value reported by onWindowVisibilityChanged and starts as
                // GONE, so gaining focus alone does not start the timer until the window has
                // reported VISIBLE.
                if (hasWindowFocus && visibility == View.VISIBLE) {
                    startTimer();
                } else {
                    if (mTimerHelper != null) {
                        mTimerHelper.cancel();
                    }
                }
            }

            @Override
            public void onWindowVisibilityChanged(int visibility) {
                CommItemAdHolder.this.visibility = visibility;
            }
        };
        mViewGroup.setViewStatusListener(mViewStatusListener);
    }

    public int visibility = View.GONE;

    public boolean isOnResume = false;

    /**
     * RelativeLayout.BELOW needs currentView to have an id, which is why onAdSuccess assigns a
     * generated id before adding the ad; the line is 0.5dp tall with 8dp side margins and 12dp
     * above it.
     */
    private void addBottomDivider(View currentView) {
        View lineNews = new View(mContext);
        RelativeLayout.LayoutParams mParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                DensityUtils.dpToPxThin(mContext, 0.5f));

        mParams.addRule(RelativeLayout.BELOW, currentView.getId());

        int mMarginValue = DensityUtils.dpToPx(mContext, 8);
        mParams.setMargins(mMarginValue, DensityUtils.dpToPx(mContext, 12), mMarginValue, 0);

        lineNews.setBackgroundColor(Color.parseColor("#1A000000"));
        mViewGroup.addView(lineNews, mParams);
    }


    public TimerHelper mTimerHelper = null;


    /**
     * A state-0 event reloads only an item that was detached (hasRefresh) and is attached again
     * (isExpose); isResetTimer makes initTimer restart a running countdown so the next timed
     * refresh counts from this load.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void receiveItemEvent(CommItemAdEvent pRecycleViewState) {
        mState = pRecycleViewState.getState();
        if (mState == 0) {
            if (hasRefresh && isExpose) {
                hasRefresh = false;
                isResetTimer = true;
                Log.w("dkkk", "定时器：" + "执行广播");
                requestAd(mAdPosition);
            }
        }
    }

    @Override
    public void bindData(CommItemBean tCommItemBean, List payloads) {
        super.bindData(tCommItemBean, payloads);
        if (mContext == null || tCommItemBean == null) {
            return;
        }
        // Listeners are installed before the ad position check, so they exist even when this bind
        // returns early.
        addListener();

        String checkAdPosition = tCommItemBean.getAdPosition();
        if (TextUtils.isEmpty(checkAdPosition)) {
            return;
        }

        mAdPosition = checkAdPosition;
        Log.w("dkkk", "定时器：" + "bindview payloads = " + payloads);

        // The flag is cleared on the bean, so binding the same bean again does not load another
        // ad.
        if (tCommItemBean.refresh) {
            tCommItemBean.refresh = false;
            hasRefresh = false;
            requestAd(mAdPosition);
        }
    }

    public boolean isResetTimer = false;


    /**
     * Returns true to cancel the request. With no timer it creates one and lets the request go on.
     * With a timer and isResetTimer set, a running countdown is cancelled and restarted only if
     * the container is on screen, and the request goes on. Without isResetTimer, the request is
     * dropped when the container is off screen.
     */
    private boolean initTimer(String adPosition, boolean visibility) {
        if (mTimerHelper != null) {
            Log.e("dkkk", "定时器： 是否重置定时器：" + isResetTimer + " = " + adPosition + " visibility = " + visibility);
            if (isResetTimer) {
                if (mTimerHelper.isStart()) {
                    LogUtils.logMessage("dkkk", "定时器：重置定时器：-->>> " + adPosition);
                    mTimerHelper.cancel();

                    if (visibility) {
                        startTimer();

                    }
                }

            } else {
                if (!visibility) {
                    LogUtils.logAlert("dkkk", "定时器： 广告不可见拒绝再次请求 " + adPosition);

                    return true;

                }
            }
        } else {
            // The new timer keeps the first ad position for good and is not started here;
            // startTimer starts it on the next attach or window focus gain.
            mTimerHelper = new TimerHelper(adPosition);
        }
        return false;
    }

    public long lastTime = 0;

    private void requestAd(String adPosition) {

        long curTime = System.currentTimeMillis();

        Log.w("dkkk", "curTime - lastTime = " + (curTime - lastTime));
        // Example: with lastTime 10000, a call at 10800 gives a gap of 800, which is 1000 or less,
        // so it is dropped; a call at 11001 goes on.
        if ((curTime - lastTime) <= 1000) {
            Log.w("dkkk", "请求广告时间间隔小于1s");
            return;
        }

        // lastTime is updated before the visibility check, so a call that initTimer drops still
        // blocks further calls for one second.
        lastTime = curTime;

        Rect rect = new Rect();
        // True when any part of the container is on screen.
        boolean visibility = mViewGroup.getGlobalVisibleRect(rect);
        Log.i("dkkk", "定时器：requestAd：visibility = " + mViewGroup.getVisibility());
        if (initTimer(adPosition, visibility)) return;

        Log.w("dkkk", "定时器：请求新广告：" + adPosition);
        AdRequestParams requestParams = new AdRequestParams()
                .setActivity((Activity) mContext)
                .setAdPosition(adPosition);
        AdLibService adLibService = ARouter.getInstance().navigation(AdLibService.class);
        if (adLibService == null) {
            return;
        }

        adLibService.loadAd(requestParams, new AdListener() {
            @Override
            public void onAdSuccess(AdCommModel adCommModel) {
                if (mTimerHelper != null) {
                    Log.e("dkkk", "定时器：广告请求成功" + adPosition + " " + mTimerHelper.toString());

                }
                if (mViewGroup == null) {
                    return;
                }
                if (adCommModel != null && adCommModel.getAdView() != null) {
                    // Clearing first leaves one ad in the container and removes the divider added
                    // by the previous news ad.
                    mViewGroup.removeAllViews();
                    if (mIsNews) {
                        setNewsViewVisible(mViewGroup);
                    } else {
                        setViewVisible(mViewGroup);
                    }

                    mViewGroup.setVisibility(View.VISIBLE);

                    View adView = adCommModel.getAdView();
                    if (adView.getId() == View.NO_ID) {
                        adView.setId(View.generateViewId());
                    }
                    mViewGroup.addView(adView);
                    if (!mSpecalAnimation && mIsNeedAnimation) {
                        AnimUtils.showScale(mViewGroup);
                    }

                    if (mIsNews) {
                        addBottomDivider(adView);
                    }
                }
            }

            @Override
            public void onAdError(AdCommModel adCommModel, int errorCode, String errorMsg) {
                if (mTimerHelper != null) {
                    Log.e("dkkk", "广告请求失败  errorCode =" + errorCode + " errorMsg =" + errorMsg + adPosition + " " + mTimerHelper.toString());
                    // Cancelling stops timed refreshes after a failure until startTimer runs again
                    // on attach or focus gain.
                    mTimerHelper.cancel();
                }

                // For ads from the "bxm" source, errors and closes leave the container as it is.
                if (adCommModel != null && TextUtils.equals(adCommModel.getAdSource(), "bxm")) {
                    return;
                }
                setViewGone(mViewGroup);
            }

            @Override
            public void onAdExposed(AdCommModel adCommModel) {
                if (mTimerHelper != null) {
                    Log.e("dkkk", "定时器：广告曝光" + adPosition + " " + mTimerHelper.toString());
                }

            }

            @Override
            public void onAdClicked(AdCommModel adCommModel) {

            }

            @Override
            public void onAdClose(AdCommModel adCommModel) {
                if (adCommModel != null && TextUtils.equals(adCommModel.getAdSource(), "bxm")) {
                    return;
                }
                if (mTimerHelper != null) {
                    mTimerHelper.destory();
                }

                if (!mSpecalAnimation) {
                    if (mIsNeedAnimation) {
                        AnimUtils.dismissScale(mViewGroup);
                    } else {
                        setViewGone(mViewGroup);
                    }
                } else {
                    AnimUtils.dismissScale(mViewGroup);
                }
            }
        });
    }

    private void startTimer() {
        if (mTimerHelper != null) {
            int adRefeshTime = AppConfigMgr.getAdRefeshTime();
            // A refresh time of 0 or less falls back to 15, so 0 gives 15 and 30 stays 30;
            // cancelling first keeps only one countdown running.
            adRefeshTime = adRefeshTime <= 0 ? 15 : adRefeshTime;
            mTimerHelper.cancel();
            Log.w("dkkk", "定时器：-开启：-->>> " + mAdPosition + " adRefeshTime = " + adRefeshTime);
            mTimerHelper.start(adRefeshTime, adRefeshTime, new TimerHelper.TimerCallback() {
                @Override
                public void onComplete(String adPosition) {
                    Log.w("dkkk", "定时器：-时间到了，请求新广告：" + adPosition + " " + mTimerHelper.toString());
                    // Clearing isResetTimer makes initTimer leave the countdown that just fired
                    // alone and drop the request while the container is off screen.
                    isResetTimer = false;
                    requestAd(adPosition);
                }
            });
        }
    }
}
