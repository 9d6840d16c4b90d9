/*
 * Shows a list item that loads an ad into its container and keeps refreshing it while the item is
 * on screen. The item's bind step sets the ad position, fires the first request and wires a view
 * status listener plus a lifecycle observer. These drive refreshes: a repeating timer, a return to
 * the resumed state and a bus event with state 0 all end in requestAd. The flags isExpose,
 * hasRefresh, isResetTimer and isFirstIn are shared between these paths and decide whether a
 * request really goes out.
 */
package com.module.lifeindex.holder

import android.app.Activity
import android.content.Context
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
import unnamed.DensityUtil
import unnamed.LogUtils
import unnamed.ViewCornerHelper
import unnamed.ViewStatusListener2
import com.quatatec.lifeindex.databinding.ViewLifeHolderItemAdLayoutBinding
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode

/**
 * The ad position comes from the bound item. Every request needs mViewGroup, which is set in
 * bindData, so requestAd must not run before the first bind.
 */
class LifeIndexTabItemAdHolder(val bindView: ViewLifeHolderItemAdLayoutBinding , val mLifecycle: Lifecycle) :
    CommItemHolder<CommItemBean>(bindView.root) {

    private var mViewGroup : AdRelativeLayoutContainer?=null
    private var mViewStatusListener: ViewStatusListener2?=null

    private var mLifecycleEventObserver: LifecycleEventObserver? = null
    /**
     * Stays empty until an item with a non-empty ad position is bound, and the lifecycle and timer
     * paths reuse the last stored value.
     */
    private var mAdPosition = ""
    private var isFirst = true
    /**
     * Lets only one state-0 bus event trigger a refresh per attachment. receiveItemEvent clears
     * it, and only onDetachFromWindow sets it again.
     */
    private var hasRefresh = true
    /**
     * Tracks window attachment: true after attach, false after detach. Resume and event refreshes
     * are skipped while it is false.
     */
    private var isExpose = true
    //广告是否需要返回刷新
    var isNeedBackRefresh = true

    //是否是第一次加载广告
    private var isFirstLoadAd = true

    var visibility = View.GONE //窗口可见性

    // 生命周期状态
    private var isOnResume = false
    /**
     * Set again on every attach, so the ON_RESUME replayed when the observer is re-added is
     * ignored, and only a real return to the screen requests a new ad.
     */
    private var isFirstIn = true
    /**
     * Set by the state-0 event so the next initTimer restarts a running timer instead of only
     * checking visibility. Each timer tick clears it.
     */
    private var isResetTimer = false

    //广告加载错误回调
    private var onAdLoadErrorListener: ((CommItemBean?) -> Unit)? = null

    init {
        //注册EventBus
        EventBus.getDefault().register(this)
    }

    private var mState = 0
    var mTimerHelper: TimerHelper?=null
    private var commItemBean: CommItemBean?=null

    /**
     * The lifecycle observer is built once and kept, but a new view status listener is created and
     * set on the container on every bind.
     */
    private fun addListener() {
        if (mLifecycleEventObserver == null) {
            //托管resume 与 pause
            mLifecycleEventObserver = LifecycleEventObserver { resource, event ->
                if (event == Lifecycle.Event.ON_RESUME) {
                    LogUtils.info("dkkk", "AdsHalfItemHolder  on resume : $mAdPosition")
                    if(isFirstIn){
                        isFirstIn=false
                        return@LifecycleEventObserver
                    }
                    // Both isExpose and isNeedBackRefresh must be true here; a detached item or a
                    // caller that sets isNeedBackRefresh to false gets no refresh on resume.
                    if (isExpose && isNeedBackRefresh) {
                        requestAd(mAdPosition)
                        LogUtils.info("dkkk", "request1->adPosition:$mAdPosition")
                    }
                    isOnResume=true
                } else if (event == Lifecycle.Event.ON_PAUSE) {
                    LogUtils.info("dkkk", "AdsHalfItemHolder  on pause")
                    isOnResume=false
                }
            }
        }

        mViewStatusListener = object : ViewStatusListener2 {
            override fun onAttachToWindow() {
                isExpose = true
                EventBus.getDefault().register(this@LifeIndexTabItemAdHolder)
                Log.w("dkkkk", "定时器：====>>>> onAttachToWindow $mAdPosition == ${mTimerHelper?.toString() ?: ""}")
                startTimer()
                // Set before the observer is re-added below. Re-adding replays events up to the
                // lifecycle's current state, and that replayed ON_RESUME must be swallowed.
                isFirstIn=true

                //绑定窗口时重新添加生命周期观察者
                mLifecycleEventObserver?.let {
                    mLifecycle.removeObserver(it)
                    mLifecycle.addObserver(it)
                }
            }

            override fun onDetachFromWindow() {

                hasRefresh = true
                isExpose = false
                EventBus.getDefault().unregister(this@LifeIndexTabItemAdHolder)
                Log.w("dkkkk", "定时器： ====>>>> onDetachFromWindow $mAdPosition")
                if (mTimerHelper != null) {
                    LogUtils.warn("dkkkk", "=====>>> 取消定时器：-->>> $mAdPosition")
                    mTimerHelper?.cancel()
                }

                //解绑窗口时移除观察者
                mLifecycleEventObserver?.let {
                    mLifecycle.removeObserver(it)
                }

            }

            // The visibility field is GONE until onWindowVisibilityChanged reports otherwise, so
            // gaining focus before then cancels the timer instead of starting it.
            override fun onWindowFocusChanged(hasWindowFocus: Boolean) { //焦点发生变化
                if (hasWindowFocus && visibility == View.VISIBLE) {
                    startTimer()
                } else {
                    mTimerHelper?.cancel()
                }
            }

            override fun onWindowVisibilityChanged(visibility: Int) { //窗口可见性发生变化
                this@LifeIndexTabItemAdHolder.visibility = visibility
            }

            override fun onDispatchTouchEvent(event: MotionEvent) {

            }
        }

        mViewStatusListener?.let {
            mViewGroup?.setViewStatusListener(it)
        }
    }

    /**
     *
     * 初始化定时器
     * @return true 不可见，无需请求广告
     */
    private fun initTimer(adPosition: String, visibility: Boolean): Boolean {
        // The first call only creates the helper and returns false, so the first request goes out
        // even when the container is not visible.
        if (mTimerHelper == null) {
            mTimerHelper = TimerHelper(adPosition)
        } else {
            Log.e("dkkk", "定时器： 是否重置定时器：$isResetTimer = $adPosition visibility = $visibility")
            //需要重置定时器时，取消正在运行的定时器并在可见时重新开启
            if (isResetTimer) {
                // The reset path always returns false. The timer restarts only if it was running
                // and the container is visible, and the request proceeds either way.
                if (mTimerHelper?.isStart() == true) {
                    LogUtils.info("dkkk", "定时器：重置定时器：-->>> $adPosition")
                    mTimerHelper?.cancel()
                    if (visibility)
                        startTimer()
                }
            } else {
                //广告不可见，拒绝请求
                if (!visibility) {
                    // Without a reset pending, a container with no visible area on screen returns
                    // true, and requestAd stops before loading.
                    LogUtils.warn("dkkk", "定时器： 广告不可见拒绝再次请求 $adPosition")
                    return true
                }
            }
        }
        return false
    }

    private fun requestAd(adPosition: String) {
        val rect = Rect()
        // True when any part of the container is on screen. This value, not View.visibility, is
        // what initTimer checks.
        val visibility = mViewGroup!!.getGlobalVisibleRect(rect)
        Log.i("dkkk", "定时器：requestAd：visibility = ${mViewGroup!!.visibility}")
        if (initTimer(adPosition, visibility)) return
        Log.w("dkkk", "定时器：请求新广告：$adPosition")
        // The cast requires the holder's context to be an Activity, or it throws.
        val adRequestParams = AdRequestParams()
            .setActivity(mContext as Activity)
            .setAdPosition(adPosition)

        // The ad service is looked up through ARouter each time. If it returns null, nothing loads
        // and no callback fires.
        ARouter.getInstance().navigation(AdLibService::class.java)?.let {
            it.loadAd(adRequestParams, object : AdListener {
                override fun onAdSuccess(model: AdCommModel<*>?) {
                    // Existing views are removed first, so each success leaves exactly one ad view
                    // in the container.
                    model?.adView?.let {
                        bindView.commAdContainer.removeAllViews()
                        bindView.commAdContainer.visibility = View.VISIBLE
                        bindView.commAdContainer.addView(it)
                    }

                }

                override fun onAdClicked(model: AdCommModel<*>?) {
                }

                override fun onAdError(model: AdCommModel<*>?, code: Int, message: String?) {
                    //bxm 来源的广告不做处理
                    model?.let {
                        // Errors from source "bxm" leave the container and item untouched. Other
                        // errors hide the container and hand the bound item to the listener.
                        if (TextUtils.equals(it.adSource, "bxm")) {
                            return
                        }
                    }
                    bindView.commAdContainer.visibility = View.GONE
                    commItemBean?.let {
                        onAdLoadErrorListener?.invoke(it)
                    }

                }

                override fun onAdClose(model: AdCommModel<*>?) {
                    //bxm 来源的广告不做处理
                    model?.let {
                        if (TextUtils.equals(it.adSource, "bxm")) {
                            return
                        }
                    }

                    // A close notifies the same listener as a load error, with the bound item.
                    // Source "bxm" is again skipped.
                    commItemBean?.let {
                        onAdLoadErrorListener?.invoke(it)
                    }
                }

                override fun onAdExposed(model: AdCommModel<*>?) {

                }

            })
        }
    }

    /**
     * Does nothing until requestAd has created the helper, so an attach before the first request
     * starts no timer.
     */
    private fun startTimer() {
        if (mTimerHelper == null) {
            return
        }
        var adRefesh = AppConfigMgr.getAdRefeshTime()
        // A configured value of 0 or below falls back to 15, so a config of -1 gives start(15,
        // 15). The same value is used for both the delay and the period.
        if (adRefesh <= 0) {
            adRefesh = 15
        }
        // Cancels any running countdown first, so repeated attach or focus calls restart the timer
        // instead of stacking.
        mTimerHelper?.cancel()
        Log.w("dkkk", "定时器：-开启：-->>> $mAdPosition adRefeshTime = $adRefesh")
        mTimerHelper?.start(
            adRefesh.toLong(),
            adRefesh.toLong()
        ) {
            Log.w("dkkk", "定时器：-时间到了，请求新广告：$it ${mTimerHelper}")
            // Clears the reset flag so a timed request goes through the visibility check. The
            // value the timer passes back is used as the ad position.
            isResetTimer = false
            requestAd(it)
        }
    }

    @Subscriber(
        mode = ThreadMode.MAIN
    )
    /**
     * Only state 0 acts. For example, an exposed item with hasRefresh true sets hasRefresh false
     * and isResetTimer true, then requests an ad, restarting a running timer in initTimer.
     */
    fun receiveItemEvent(adItemEvent: CommItemAdEvent) {
        mState = adItemEvent.state
        if (mState == 0) {
            //状态为 0 时刷新广告
            if (hasRefresh && isExpose) {
                hasRefresh = false
                isResetTimer = true
                requestAd(mAdPosition)
            }
        }
    }

    //设置广告关闭
    fun setOnAdCloseListener(close: (CommItemBean?) -> Unit) {
        // This callback is shared by load errors and ad closes.
        this.onAdLoadErrorListener = close
    }

    override fun bindData(item: CommItemBean?, payloads: List<Any>?) {
        super.bindData(item, payloads)
        // Copies the inherited context into a local so the null check below smart-casts it.
        val mContext = mContext
        if (mContext == null || item == null) return
        commItemBean = item
        mViewGroup = bindView.commAdContainer
        ViewCornerHelper.setCornerRadius(mContext, bindView.viewDefault, DensityUtil.dpToPx(mContext, 30f))
        ViewCornerHelper.setCorners(mContext, bindView.commAdContainer,  DensityUtil.dpToPxInt(mContext, 83f), DensityUtil.dpToPxInt(mContext, 30f))

        // Runs before the ad position checks, so listeners are wired even when the item has no
        // position.
        addListener()
        val adPosition = item.adPosition ?: return
        if (TextUtils.isEmpty(adPosition)) return
        mAdPosition = adPosition
        Log.w("dkkk", "定时器：bindview payloads = $payloads")
        // Only the first bind of this holder requests directly. Later binds only update
        // mAdPosition for the timer, resume and event paths.
        if (isFirstLoadAd) {
            isFirstLoadAd = false
            requestAd(mAdPosition)
        }

    }
}
