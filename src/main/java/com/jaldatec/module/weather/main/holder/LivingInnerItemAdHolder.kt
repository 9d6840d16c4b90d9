/*
 * Shows one ad inside a list item and reloads it while the item is on screen. bindData stores the
 * ad position, attaches a view-status listener to the container and makes the first request.
 * requestAd asks initTimer whether to block the request or restart the timer, then loads through
 * the AdLibService found by ARouter and swaps the returned view into the container. Window attach,
 * detach and focus callbacks start or cancel the timer and add or remove the lifecycle observer
 * and the EventBus registration. A CommItemAdEvent with state 0 forces one extra reload per
 * attachment.
 */
package com.jaldatec.module.weather.main.holder

import android.app.Activity
import android.graphics.Rect
import android.text.TextUtils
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
import com.jaldatec.module.weather.databinding.ItemLivingHolderAdBinding
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode
import unnamed.DensityUtils
import unnamed.LogUtils
import unnamed.ViewCornerHelper
import unnamed.ViewStatusListener2

/**
 * @Description: 列表内广告条目，按定时器刷新广告
 */
class LivingInnerItemAdHolder(
    val bindView: ItemLivingHolderAdBinding,
    val mLifecycle: Lifecycle
) : CommItemHolder<CommItemBean>(bindView.root) {
    /**
     * Created once per holder, added again on each attach and removed on detach, so resumes only
     * count while the item is in a window.
     */
    private var mLifecycleEventObserver: LifecycleEventObserver? = null
    private var mAdPosition: String = ""
    private var isFirst = true
    var mTimerHelper: TimerHelper? = null
    private var mViewStatusListener: ViewStatusListener2? = null
    private var mViewGroup: AdRelativeLayoutContainer? = null
    /**
     * Allows one event-driven reload per attachment; the event handler clears it and detach sets
     * it again.
     */
    private var hasRefresh = true
    /**
     * True while the container is attached; both the resume reload and the event reload require
     * it.
     */
    private var isExpose = true
    /**
     * Makes bindData request an ad only on the first bind of this holder; later binds rely on the
     * timer, resumes and events.
     */
    private var isFirstLoadAd = true
    /**
     * Public switch that callers can clear to stop reloads when the host returns to the
     * foreground.
     */
    var isNeedBackRefresh = true
    private var isFirstIn = true
    private var mState = 0
    /**
     * Last window visibility reported by the container; it stays GONE until the first report, and
     * a focus gain restarts the timer only when it is VISIBLE.
     */
    var visibility = View.GONE

    /**
     * 收到广播后是否重置定时器
     */
    private var isResetTimer = false

    /**
     * Starts true because init registers at once; attach and detach check it so they do not
     * register or unregister twice.
     */
    private var isEventRegistered = true

    init {
        // Registration happens at construction, before bindData sets mViewGroup, which is why
        // receiveItemEvent checks it for null.
        EventBus.getDefault().register(this)//注册广播
    }

    private var isOnResume = false

    private fun addListener() {
        if (mLifecycleEventObserver == null) {
            mLifecycleEventObserver = LifecycleEventObserver { _, event: Lifecycle.Event ->
                if (event == Lifecycle.Event.ON_RESUME) {
                    LogUtils.i("dkkk", "AdsHalfItemHolder  on resume : $mAdPosition")
                    if (isFirstIn) {
                        isFirstIn = false
                        return@LifecycleEventObserver
                    }
                    if (isExpose && isNeedBackRefresh) {//进入前台
                        requestAd(mAdPosition)
                        LogUtils.i("dkkk", "request1->adPosition:$mAdPosition")
                    }
                    isOnResume = true
                } else if (event == Lifecycle.Event.ON_PAUSE) {
                    LogUtils.i("dkkk", "AdsHalfItemHolder  on pause")
                    isOnResume = false
                }
            }
        }
        // A new listener replaces the previous one on every bind and is handed to the container at
        // the end of this method.
        mViewStatusListener = object : ViewStatusListener2 {
            override fun onDispatchTouchEvent(event: MotionEvent) {}

            override fun onAttachToWindow() {
                isExpose = true//曝光,可进入前台刷新
                LogUtils.i(
                    "dkkkk", "定时器：====>>>> onAttachToWindow $mAdPosition == " + mTimerHelper?.toString()
                        .orEmpty()
                )
                // Does nothing while mTimerHelper is still null, that is, before the first
                // requestAd.
                startTimer()
                // Set before the observer is added again below: adding an observer to a resumed
                // lifecycle delivers ON_RESUME to it at once, and this flag keeps that replayed
                // event from reloading.
                isFirstIn = true
                if (!isEventRegistered) {
                    EventBus.getDefault().register(this@LivingInnerItemAdHolder)
                    isEventRegistered = true
                }
                mLifecycleEventObserver?.let {
                    mLifecycle.removeObserver(it)
                    mLifecycle.addObserver(it)
                }
            }

            override fun onDetachFromWindow() {
                // Allows the next attachment's event reload again, and stops resume reloads and
                // event delivery while the item is off screen.
                hasRefresh = true
                isExpose = false
                if (isEventRegistered) {
                    EventBus.getDefault().unregister(this@LivingInnerItemAdHolder)
                    isEventRegistered = false
                }
                LogUtils.i("dkkkk", "定时器： ====>>>> onDetachFromWindow $mAdPosition")
                if (mTimerHelper != null) {
                    LogUtils.w("dkkkk", "=====>>> 取消定时器：-->>> $mAdPosition")
                    mTimerHelper?.cancel()
                }
                mLifecycleEventObserver?.let {
                    mLifecycle.removeObserver(it)
                }
            }

            override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
                // A focus gain restarts the interval from the beginning only when the window is
                // visible; any other change stops the timer, so a hidden or unfocused item does
                // not reload.
                if (hasWindowFocus && visibility == View.VISIBLE) {
                    startTimer()
                } else {
                    mTimerHelper?.cancel()
                }
            }

            override fun onWindowVisibilityChanged(visibility: Int) {
                // The parameter shadows the holder property, so the qualified name is needed to
                // store it.
                this@LivingInnerItemAdHolder.visibility = visibility
            }
        }
        mViewGroup?.setViewStatusListener(mViewStatusListener)
    }

    /**
     * 初始化定时器，如果定时器创建了需要判断是否需要取消
     * @param adPosition 广告位
     * @param visibility 广告容器是否在可视范围内
     * @return 是否拦截本次请求
     * true ，暂停
     * false 正常执行任务
     */
    private fun initTimer(adPosition: String, visibility: Boolean): Boolean {
        // With no timer yet, it creates one keyed by adPosition and lets the request through. With
        // a timer and isResetTimer set, it restarts a running timer so the next tick is a full
        // interval after this forced load, and does not block. Otherwise it blocks the request
        // when the container has no visible area on screen.
        if (mTimerHelper != null) {
            LogUtils.d(
                "dkkk",
                "定时器： 是否重置定时器：" + isResetTimer + " = " + adPosition + " visibility = " + (visibility)
            )
            if (isResetTimer) {
                if (mTimerHelper != null && mTimerHelper!!.isStart()) {
                    LogUtils.i("dkkk", "定时器：重置定时器：-->>> $adPosition")
                    mTimerHelper?.cancel()
                    if (visibility) startTimer()
                }
            } else {
                if (!visibility) {
                    LogUtils.w("dkkk", "定时器： 广告不可见拒绝再次请求 $adPosition")
                    return true
                }
            }
        } else {
            mTimerHelper = TimerHelper(adPosition)
        }
        return false
    }

    private var onAdLoadErrorListener: (() -> Unit)? = null

    fun setOnAdCloseListener(close: () -> Unit) {
        onAdLoadErrorListener = close
    }

    /**
     * 加载平台商业化广告
     * @param adPosition 广告位
     */
    private fun requestAd(adPosition: String) {
        // True only when some part of the container is on screen; the !! relies on bindData having
        // set mViewGroup before any caller reaches this line.
        val visibility = mViewGroup!!.getGlobalVisibleRect(Rect())
        LogUtils.e("dkkk", "定时器：requestAd：visibility = " + mViewGroup!!.visibility)
        //是否拦截，拦截时要关注是否需要重置定时器
        if (initTimer(adPosition, visibility)) return
        LogUtils.i("dkkk", "定时器：请求新广告：$adPosition")
        // The cast assumes the holder's context is an Activity, because setActivity takes one.
        val adRequestParams = AdRequestParams().setActivity(mContext as Activity)
            .setAdPosition(adPosition)
        ARouter.getInstance().navigation(AdLibService::class.java)?.loadAd(adRequestParams, object : AdListener {
            override fun onAdExposed(model: AdCommModel<*>?) {
            }

            override fun onAdClicked(model: AdCommModel<*>?) {
            }

            override fun onAdClose(model: AdCommModel<*>?) {
                // Close and error callbacks from a model whose ad source equals "bxm" are ignored;
                // all others notify the listener passed to setOnAdCloseListener.
                if (model != null && TextUtils.equals(model.getAdSource(), "bxm")) return
                onAdLoadErrorListener?.invoke()
            }

            override fun onAdError(model: AdCommModel<*>?, code: Int, msg: String?) {
                if (model != null && TextUtils.equals(model.getAdSource(), "bxm")) return
                bindView.commAdContainer.visibility = View.GONE
                onAdLoadErrorListener?.invoke()
            }

            override fun onAdSuccess(model: AdCommModel<*>?) {
                if (model != null && model.adView != null) {
                    // The old ad view is removed before the new one is added, so each reload
                    // replaces the view instead of stacking another one.
                    bindView.commAdContainer.removeAllViews()
                    bindView.commAdContainer.visibility = View.VISIBLE
                    bindView.commAdContainer.addView(model.adView)
                }
            }
        })
    }

    private fun startTimer() {
        if (mTimerHelper != null) {
            var adRefeshTime = AppConfigMgr.getAdRefeshTime()
            // Falls back to 15 when the configured refresh time is zero or negative; the same
            // value is passed to start as both the first delay and the period.
            if (adRefeshTime <= 0) adRefeshTime = 15
            mTimerHelper?.cancel()
            LogUtils.i("dkkk", "定时器：-开启：-->>> $mAdPosition adRefeshTime = $adRefeshTime")
            mTimerHelper?.start(adRefeshTime.toLong(), adRefeshTime.toLong()) {
                LogUtils.i("dkkk", "定时器：-时间到了，请求新广告：${it} $mTimerHelper")
                // A tick is a normal reload, so it clears the flag that an event may have left;
                // otherwise a hidden item would restart the timer in initTimer instead of being
                // blocked.
                isResetTimer = false
                requestAd(mAdPosition)
            }
        }
    }

    /**
     * Only state 0 triggers a reload, and only when hasRefresh and isExpose are both true; it also
     * sets isResetTimer so that initTimer restarts the running timer. Example: after an attach,
     * one state-0 event reloads, and a second one is ignored until a detach sets hasRefresh again.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    fun receiveItemEvent(adItemEvent: CommItemAdEvent) {
        mState = adItemEvent.state
        if (mState == 0 && hasRefresh) {
            //曝光才刷新
            if (isExpose && mViewGroup != null) {
                hasRefresh = false
                isResetTimer = true
                LogUtils.i("dkkk", "定时器：执行广播")
                requestAd(mAdPosition)
            }
        }
    }

    override fun bindData(data: CommItemBean?, payloads: MutableList<Any>?) {
        super.bindData(data, payloads)
        // Null data or a missing context leaves the holder unbound.
        data ?: return
        mContext ?: return
        mViewGroup = bindView.commAdContainer
        //圆角出血问题
        ViewCornerHelper.clipViewCorners(mContext!!, bindView.viewDefault, DensityUtils.dpToPx(mContext!!, 60f))
        ViewCornerHelper.clipGroupCorners(mContext!!, bindView.commAdContainer, DensityUtils.dpToPxInt(mContext!!, 60f))
        // Runs on every bind, so the status listener is rebuilt each time, while the lifecycle
        // observer is created only once.
        addListener()
        val adPosition = data.adPosition
        // With an empty position, mAdPosition keeps its previous value, an empty string on the
        // first bind, and no ad is requested.
        if (adPosition.isNullOrEmpty()) return
        mAdPosition = adPosition
        LogUtils.i("dkkk", "定时器：bindview payloads = $payloads")
        if (isFirstLoadAd) {
            isFirstLoadAd = false
            requestAd(mAdPosition)
        }
    }
}
