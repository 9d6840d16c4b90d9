/*
 * Shows one ad slot in a health list item, loading ads through an AdLibService found via ARouter
 * and reloading them on a timer, on return to the page, and on CommItemAdEvent broadcasts.
 * bindData records the ad position, installs a view status listener on the ad container and makes
 * the first load once. That listener registers or unregisters the EventBus subscription and the
 * lifecycle observer as the container attaches or detaches, and starts or cancels the timer as
 * window focus changes. Every load goes through requestAd, which asks initTimer whether to
 * proceed. bindData must run first, because requestAd dereferences mViewGroup with !!.
 */
package com.module.health.holder

import android.app.Activity
import android.graphics.Rect
import android.text.TextUtils
import android.util.Log
import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.alibaba.android.arouter.launcher.ARouter
import com.comm.ads.lib.AdLibService
import com.comm.ads.lib.bean.AdCommModel
import com.comm.ads.lib.bean.AdRequestParams
import com.comm.ads.lib.listener.AdListener
import com.comm.common_res.config.AppConfigMgr
import com.comm.common_res.entity.CommItemBean
import com.comm.common_res.event.CommItemAdEvent
import com.comm.common_res.helper.TimerHelper
import com.comm.common_res.holder.CommItemHolder
import com.comm.common_sdk.widget.AdRelativeLayoutContainer
import com.quatatec.health.databinding.ViewMedicalItemAdLayoutBinding
import unnamed.DensityUtils
import unnamed.LogUtils
import unnamed.ViewCornerHelper
import unnamed.ViewStatusListener2
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode

/**
 * mLifecycle is the host page's lifecycle; the observer built in addListener is attached to it
 * only while the ad container is in the window.
 */
class HealthMedicalItemAdHolder(val bindView: ViewMedicalItemAdLayoutBinding,val mLifecycle: Lifecycle) : CommItemHolder<CommItemBean?>(bindView.root) {
    private var commItemBean: CommItemBean? = null
    private var mViewGroup: AdRelativeLayoutContainer? = null
    private var onAdLoadErrorListener: (() -> Unit)? = null
    /**
     * Stays empty until bindData receives a non-empty adPosition, and requestAd returns at once on
     * empty, so events and resumes before that load nothing.
     */
    private var mAdPosition = "" // 广告位id

    private var isEventRegistered = false

    /**
     * Registered at construction so events can arrive before the first attach; isEventRegistered
     * keeps attach and detach from registering or unregistering twice.
     */
    init {
        EventBus.getDefault().register(this)
        isEventRegistered = true
    }

    var mTimerHelper: TimerHelper? = null
    /**
     * Set true only by receiveItemEvent, so initTimer restarts a running timer instead of refusing
     * an off-screen request; each timer tick sets it back to false.
     */
    private var isResetTimer = false// 是否重置定时器

    private var isFirst = true
    private var isOnResume = false
    /**
     * Allows one event-driven load per attach: cleared when an event triggers a load and set again
     * on detach.
     */
    private var hasRefresh = true
    private var isExpose = true
    /**
     * Makes only the first bindData load an ad; later rebinds only update the position and
     * listeners.
     */
    private var isFirstLoadAd = true
    private var mState = 0
    var isNeedBackRefresh = true // true：后台返回广告需要刷新 ；false:后台返回广告不需要刷新

    private var mViewStatusListener: ViewStatusListener2? = null

    private var isFirstIn = true // 避免页面第一次的时候 走了 onResume() 会导致重复请求广告

    /**
     * Only state 0 acts. For example, two state-0 events while attached: the first loads with a
     * timer reset, and the second is ignored because hasRefresh stays false until the next detach.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    fun receiveItemEvent(adItemEvent: CommItemAdEvent) {
        mState = adItemEvent.state
        if (mState == 0) {
            if (hasRefresh && isExpose) {
                hasRefresh = false
                isResetTimer = true
                requestAd(mAdPosition)
            }
        }
    }

    override fun bindData(data: CommItemBean?, payloads: List<Any>?) {
        super.bindData(data, payloads)
        val mContext = mContext
        if (mContext != null && data != null) {
            commItemBean = data
            mViewGroup = bindView.commAdContainer
            ViewCornerHelper.setViewCorner(mContext, bindView.viewDefault,
                DensityUtils.dp2px(mContext, 30f))
            ViewCornerHelper.setContainerCorner(mContext, bindView.commAdContainer,
                DensityUtils.dp2pxFloat(mContext, 30f))
            addListener()
            val adPosition = data.adPosition
            // Returning here leaves mAdPosition at its previous value and skips the first load.
            if (adPosition.isNullOrEmpty()) return
            mAdPosition = adPosition
            Log.w("dkkk", "定时器：bindview payloads = $payloads")

            if (isFirstLoadAd) {
                isFirstLoadAd = false
                requestAd(adPosition)
            }
        }
    }

    var mLifecycleEventObserver: LifecycleEventObserver? = null
    private fun addListener() {
        if (mLifecycleEventObserver == null) {
            // Built once and reused, so removeObserver in the attach and detach paths always gets
            // the same instance.
            mLifecycleEventObserver = LifecycleEventObserver { source, event ->

                if (event == Lifecycle.Event.ON_RESUME) {
                    LogUtils.logMessage("dkkk", "AdsHalfItemHolder  on resume : $mAdPosition")

                    // Attach sets isFirstIn and re-adds the observer, and an observer added to a
                    // resumed lifecycle is brought up to RESUMED. That replayed ON_RESUME is
                    // swallowed here, so only a real return to the page reloads.
                    if (isFirstIn) {
                        isFirstIn = false
                        return@LifecycleEventObserver
                    }

                    // Reloads on return to the page only while the item is attached and
                    // isNeedBackRefresh allows it.
                    if (isExpose && isNeedBackRefresh) {
                        requestAd(mAdPosition)
                        LogUtils.logMessage("dkkk", "request1->adPosition:$mAdPosition")
                    }

                    isOnResume = true
                } else if (event == Lifecycle.Event.ON_PAUSE) {
                    LogUtils.logMessage("dkkk", "AdsHalfItemHolder  on pause")
                    isOnResume = false
                }
            }
        }
        // A new listener is created on every bindData and replaces the one set on the container.
        mViewStatusListener = object : ViewStatusListener2 {
            override fun onAttachToWindow() {
                isExpose = true
                if (!isEventRegistered) {
                    EventBus.getDefault().register(this@HealthMedicalItemAdHolder)
                    isEventRegistered = true
                }
                Log.w("dkkkk", "定时器：====>>>> onAttachToWindow $mAdPosition == ${mTimerHelper?.toString() ?: ""}")
                startTimer()

                isFirstIn = true
                // Removing first keeps the observer from being registered twice on the lifecycle.
                mLifecycleEventObserver?.run {
                    mLifecycle.removeObserver(this)
                    mLifecycle.addObserver(this)
                }
            }

            override fun onDetachFromWindow() {
                hasRefresh = true
                isExpose = false
                if (isEventRegistered) {
                    EventBus.getDefault().unregister(this@HealthMedicalItemAdHolder)
                    isEventRegistered = false
                }
                Log.w("dkkkk", "定时器： ====>>>> onDetachFromWindow $mAdPosition")
                if (mTimerHelper != null) {
                    LogUtils.logDebug("dkkkk", "=====>>> 取消定时器：-->>> $mAdPosition")
                    mTimerHelper?.cancel()
                }
                mLifecycleEventObserver?.run {
                    mLifecycle.removeObserver(this)
                }
            }

            override fun onWindowVisibilityChanged(visibility: Int) {
                this@HealthMedicalItemAdHolder.visibility = visibility
            }

            override fun onWindowFocusChanged(hasFocus: Boolean) {
                // Window visibility comes from onWindowVisibilityChanged; losing focus or
                // visibility stops the refresh timer.
                if (hasFocus && visibility == View.VISIBLE) {
                    startTimer()
                } else {
                    mTimerHelper?.cancel()
                }
            }

            override fun onDispatchTouchEvent(ev: MotionEvent) {
            }
        }
        mViewStatusListener?.run {
            mViewGroup?.setViewStatusListener(this)
        }
    }

    /**
     * Does nothing until initTimer has created mTimerHelper. A configured refresh time of 0 or
     * less becomes 15, so a config value of 0 gives start(15, 15). The tick's argument is passed
     * straight to requestAd as the position.
     */
    private fun startTimer() {
        if (mTimerHelper != null) {
            var adRefeshTime = AppConfigMgr.getAdRefeshTime()
            if (adRefeshTime <= 0) {
                adRefeshTime = 15
            }
            mTimerHelper?.cancel()
            Log.w("dkkk", "定时器：-开启：-->>> " + mAdPosition + " adRefeshTime = " + adRefeshTime)
            mTimerHelper?.start(adRefeshTime.toLong(), adRefeshTime.toLong()) {
                Log.w("dkkk", "定时器：-时间到了，请求新广告：$it $mTimerHelper")
                isResetTimer = false
                requestAd(it)
            }
        }
    }

    private fun requestAd(adPosition: String) {
        if (adPosition.isEmpty()) return
        val rect = Rect()
        // Returns false when no part of the container is visible on screen, which lets initTimer
        // refuse timer-driven loads.
        val globalRect: Boolean = mViewGroup!!.getGlobalVisibleRect(rect)
        Log.i("dkkk", "定时器：requestAd：visibility = ${mViewGroup!!.visibility}")
        if (initTimer(adPosition, globalRect)) return
        Log.w("dkkk", "定时器：请求新广告：$adPosition")

        //请求广告,需要配置请求参数
        val adParams: AdRequestParams = AdRequestParams()
            .setActivity(mContext as Activity)
            .setAdPosition(adPosition)

        val service: AdLibService? =
            ARouter.getInstance().navigation(AdLibService::class.java)
        // If no AdLibService is registered, nothing is requested and no callback runs.
        service?.loadAd(adParams,object : AdListener {
            override fun onAdSuccess(adInfoModel: AdCommModel<*>?) {
                // Replaces any previous ad view, so the container holds at most the latest ad.
                if (adInfoModel != null && adInfoModel.adView != null) {
                    bindView.commAdContainer.removeAllViews()
                    bindView.commAdContainer.visibility = View.VISIBLE
                    bindView.commAdContainer.addView(adInfoModel.adView)
                }
            }

            override fun onAdError(adInfoModel: AdCommModel<*>?, errorCode: Int, message: String?) {
                if (adInfoModel != null) {
                    // Errors from source "bxm" leave the container as it is and skip the callback.
                    if (TextUtils.equals(adInfoModel.adSource, "bxm")) {
                        return
                    }
                }
                bindView.commAdContainer.visibility = View.GONE
                onAdLoadErrorListener?.invoke()
            }

            override fun onAdExposed(adInfoModel: AdCommModel<*>?) {
            }

            override fun onAdClicked(adInfoModel: AdCommModel<*>?) {
            }

            override fun onAdClose(adInfoModel: AdCommModel<*>?) {
                if (adInfoModel != null) {
                    if (TextUtils.equals(adInfoModel.adSource, "bxm")) {
                        return
                    }
                }
                // Close uses the same callback as load errors, without hiding the container.
                onAdLoadErrorListener?.invoke()
            }

        })
    }

    /**
     * Returns true to cancel the load. The first call only creates the TimerHelper and lets the
     * load proceed; starting the timer is left to attach or focus. With a reset pending and the
     * timer running, the timer is restarted if visible, and the load proceeds either way. Without
     * a reset, an off-screen container is refused.
     */
    private fun initTimer(adPosition: String, isVisible: Boolean): Boolean {
        if (mTimerHelper != null) {
            Log.e("dkkk", "定时器： 是否重置定时器：" + isResetTimer + " = " + adPosition + " visibility = " + isVisible)
            if (isResetTimer) {
                if (mTimerHelper?.isStart() == true) {
                    LogUtils.logMessage("dkkk", "定时器：重置定时器：-->>> $adPosition")
                    mTimerHelper?.cancel()
                    if (isVisible) {
                        startTimer()
                    }
                }
            } else {
                if (!isVisible) {
                    LogUtils.logDebug("dkkk", "定时器： 广告不可见拒绝再次请求 $adPosition")
                    return true
                }
            }
        } else {
            mTimerHelper = TimerHelper(adPosition)
        }
        return false
    }

    /**
     * Starts as GONE, so focus changes cannot start the timer until a window visibility has been
     * reported.
     */
    var visibility = View.GONE // 窗口可见性

    /**
     * The callback runs both on load errors and on ad close.
     */
    fun setOnAdCloseListener(close : () -> Unit) {
        onAdLoadErrorListener = close
    }
}
