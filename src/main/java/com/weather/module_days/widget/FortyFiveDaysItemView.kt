/*
 * Shows a 45-day forecast card built from a TopWeatherBean, with a rain summary and high/low
 * temperatures, and makes opening the 45-day page wait for a video or interstitial ad once per
 * day. Construction inflates the layout, picks an ad position, fills the texts and style, and
 * registers on EventBus. A click records a statistic, then either loads an ad through AdLibService
 * or calls turnToNextPage directly. A timestamp in preferences marks the day as unlocked, and a
 * FortyFiveClickEvent posted after a completed video clears the ad tag on every subscribed item
 * view.
 */
package com.weather.module_days.widget

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.launcher.ARouter
import com.comm.ads.config.AdConfigService
import com.comm.ads.lib.AdLibService
import com.comm.ads.lib.bean.AdCommModel
import com.comm.ads.lib.bean.AdRequestParams
import com.comm.ads.lib.listener.AdListener
import com.comm.fortyfive.FortyFiveDaysService
import com.comm.fortyfive.TopWeatherBean
import com.component.statistic.plus.NPStatisticHelper
import com.pelvivel.jk.weabxzl.R
import com.weather.main.service.WeatherMainService
import com.weather.module_days.mvp.entity.FortyFiveClickEvent
import com.weather.module_fortyFive_days.databinding.ItemFortyfiveDaysBinding
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber
import unnamed.ClickUtils
import unnamed.DateUtils2
import unnamed.InteractionAdDialog
import unnamed.LogUtils
import unnamed.PreferenceHelper

/**
 * 描述：fortyfive days item view
 */
@SuppressLint("ViewConstructor")
class FortyFiveDaysItemView constructor(context: Context,
                                        private val topWeatherBean: TopWeatherBean,
                                        private val videoAdPosition: String,
                                        private val interactionAdPosition: String,
                                        private val source: String) : ConstraintLayout(context) {

    private val TAG = "FortyFiveDaysItemView"

    private var bindingView: ItemFortyfiveDaysBinding? = null

    /**
     * Set to true when loadAd starts and cleared by onAdSuccess, onAdError or the missing-service
     * branch; while it is true, further clicks only log the statistic and return.
     */
    private var isRequestAd = false
    /**
     * Pairs register and unregister calls: init registers before attach, so the first attach skips
     * registering, and a re-attach after a detach registers again.
     */
    private var isBusRegistered = false
    /**
     * Kept so that a later success, close or error can dismiss the interstitial dialog that is
     * currently showing.
     */
    private var interactionDialog: InteractionAdDialog? = null

    init {
        initData(context)
        // Registering here, not only on attach, lets the view receive events before it joins a
        // window.
        EventBus.getDefault().register(this)
        isBusRegistered = true
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (!isBusRegistered) {
            EventBus.getDefault().register(this)
            isBusRegistered = true
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (isBusRegistered) {
            EventBus.getDefault().unregister(this)
            isBusRegistered = false
        }
    }

    /**
     * 初始化数据
     */
    @SuppressLint("SetTextI18n")
    private fun initData(context: Context) {
        // With attachToRoot set to true, the inflated layout is added as a child of this
        // ConstraintLayout.
        bindingView = ItemFortyfiveDaysBinding.inflate(LayoutInflater.from(context), this, true)

        val adConfigService: AdConfigService? = ARouter.getInstance().navigation(AdConfigService::class.java)

        // isOpenAd returns 0 when the position is open; -1 when no config service is available
        val canVideoAd = (adConfigService?.isOpenAd(videoAdPosition) ?: -1) == 0

        val canInteractionAd = (adConfigService?.isOpenAd(interactionAdPosition) ?: -1) == 0

        // The video position wins when both are open: video 0 and interaction 0 gives video; video
        // -1 and interaction 0 gives interaction; neither open gives an empty string, which means
        // no ad.
        val adPosition = when {
            canVideoAd -> videoAdPosition
            canInteractionAd -> interactionAdPosition
            else -> ""
        }

        val showAdTag = !TextUtils.isEmpty(adPosition)

        // The ad icon and unlock text show only when a position is open and no unlock time was
        // saved today; otherwise the layout defaults stay.
        if (showAdTag && !isTodayPlay()) {
            bindingView?.iconSignVideoAd?.visibility = View.VISIBLE
            if (canVideoAd) {
                bindingView?.textSignContent?.text = "看视频解锁45天预报"
            } else {
                bindingView?.textSignContent?.text = "看广告解锁45天预报"
            }
        }

        bindingView?.layoutItemDetail?.setOnClickListener {
            // Fast repeat clicks are dropped before the statistic, so they are not counted.
            if (ClickUtils.isFastClick()) return@setOnClickListener

            val tagText = bindingView?.textSignContent?.text?.toString()
            NPStatisticHelper.clickEvent("45day_click", "", tagText)

            // The statistic above is still sent for clicks made while an ad request is pending.
            if (isRequestAd) return@setOnClickListener

            // Checked again on each click, because the day may have changed or been unlocked since
            // construction.
            if (showAdTag && !isTodayPlay()) {
                val adRequestParams = AdRequestParams()
                adRequestParams.activity = context as Activity?
                adRequestParams.adPosition = adPosition
                isRequestAd = true
                adLibService?.loadAd(adRequestParams, object : AdListener {
                    // Kept separately for each request, so a completed video counts only for the
                    // ad it belongs to.
                    var isVideoComplete = false
                    override fun onAdClicked(model: AdCommModel<*>?) {

                    }

                    override fun onAdClose(model: AdCommModel<*>?) {
                        LogUtils.log(TAG, "$TAG->onAdClose()")
                        interactionDialog?.dismiss()
                        // Closing an ad whose video did not complete saves nothing and does not
                        // open the page.
                        if (isVideoComplete) {
                            saveSuccessTime()
                            mainServiceDelegate?.run {
                                // The page opens only when the main service says the app is in the
                                // foreground, though the unlock is saved either way.
                                if (!getCurrentIsBackground()) {
                                    turnToNextPage()
                                }
                            }

                            //广告弹窗消失
                            EventBus.getDefault().post(FortyFiveClickEvent())
                        }
                    }

                    override fun onAdError(model: AdCommModel<*>?, errorCode: Int, errorMsg: String?) {
                        interactionDialog?.dismiss()
                        // An error clears the pending flag and still opens the page, so a failed
                        // ad does not block access.
                        isRequestAd = false

                        //出现错误也跳转数据
                        turnToNextPage()
                    }

                    override fun onAdExposed(model: AdCommModel<*>?) {

                    }

                    override fun onAdSkipped(model: AdCommModel<*>?) {
                        LogUtils.log(TAG, "$TAG->onAdSkipped()")
                    }

                    override fun onAdSuccess(model: AdCommModel<*>?) {
                        // Only the interstitial position builds a dialog from model.adView; for a
                        // video position nothing is shown here.
                        if (TextUtils.equals(adPosition, interactionAdPosition)) {
                            //插屏广告广告
                            val interactionView = model?.adView
                            // Any earlier dialog is dismissed before it is replaced, so two are
                            // never left open.
                            interactionDialog?.dismiss()
                            interactionView?.run {
                                interactionDialog = InteractionAdDialog(context as Activity?, this, model)
                                interactionDialog?.show()
                            }
                        }
                        isRequestAd = false
                    }

                    override fun onAdVideoComplete(model: AdCommModel<*>?) {
                        LogUtils.log(TAG, "$TAG->onAdVideoComplete()")
                        isVideoComplete = true
                    }
                }) ?: run {
                    isRequestAd = false
                    turnToNextPage()
                }
            } else {
                turnToNextPage()
            }
        }

        //(1)rain
        if ((topWeatherBean.leftDesc ?: 0) > 0) {
            // A null leftDesc counts as 0: for example 3 gives "3天降水", while 0 or null gives
            // "无降水".
            bindingView?.textLeftContent?.text = "${topWeatherBean.leftDesc}天降水"
        } else {
            bindingView?.textLeftContent?.text = "无降水"
        }

        //(2)highTemp和lowTemp
        bindingView?.run {
            textRightContent.text = "最高${topWeatherBean.highTempDesc} 最低${topWeatherBean.lowTempDesc}"
        }

        bindingView?.run {
            initStyle(context, this, topWeatherBean)
        }
    }

    /**
     * 根据条目的位置title, 设置不同的样式
     */
    private fun initStyle(context: Context, parentView: ItemFortyfiveDaysBinding, topWeatherBean: TopWeatherBean) {
        // Only position 1 gets this alternate icon and color set; a null or any other position
        // keeps the layout defaults.
        topWeatherBean.position?.let { position: Int ->
            if (position == 1) {
                parentView.leftIcon.setImageResource(R.mipmap.icon_home_forty_five_rain)
                parentView.rightIcon.setImageResource(R.mipmap.icon_home_forty_five_temperature)
                parentView.textLeftTitle.setTextColor(ContextCompat.getColor(context, R.color.color_black_a40))
                parentView.textRightTitle.setTextColor(ContextCompat.getColor(context, R.color.color_black_a40))
                parentView.textLeftContent.setTextColor(ContextCompat.getColor(context, R.color.color_black_a80))
                parentView.textRightContent.setTextColor(ContextCompat.getColor(context, R.color.color_black_a80))
                parentView.layoutItemDetail.setBackgroundResource(R.drawable.bg_home_forty_button)
                parentView.iconSignVideoAd.setImageResource(R.mipmap.icon_home_forty_five_video_ad)
                parentView.textSignContent.setTextColor(ContextCompat.getColor(context, R.color.color_2A81FF))
                parentView.viewDivider.setBackgroundColor(ContextCompat.getColor(context, R.color.color_black_a10))
            }
        }
    }

    /**
     * These lazy services are read only inside click and ad callbacks, which run after
     * construction has created these delegates.
     */
    private val mainServiceDelegate: WeatherMainService? by lazy {
        ARouter.getInstance().navigation(WeatherMainService::class.java)
    }

    private val adLibService: AdLibService? by lazy {
        ARouter.getInstance()
                .navigation(AdLibService::class.java)
    }

    //今天已经播放过视频
    private fun isTodayPlay() : Boolean {
        // The key is shared with saveSuccessTime; the empty default applies when no unlock has
        // ever been saved.
        val lastTimeStamp = PreferenceHelper.getInstance()
            .getString("major_weather_entrance_time", "")
        return DateUtils2.isToday(lastTimeStamp)
    }

    private fun saveSuccessTime() {
        // Called only after a completed video closes, so a skipped or failed ad never unlocks the
        // day.
        PreferenceHelper.getInstance()
            .putString("major_weather_entrance_time", DateUtils2.getCurrentTime())
    }

    private fun turnToNextPage() {
        val fortyFiveDaysService = ARouter.getInstance().navigation(
                FortyFiveDaysService::class.java
        )
        fortyFiveDaysService?.turnToFortyFiveDaysPage(context, source)
        // Runs on every path that opens the page, after the navigation request.
        mClickListener?.invoke()
    }

    /**
     * Receives the event posted after a completed video and switches the tag to plain "view" text,
     * in this view and in any other subscribed item.
     */
    @Subscriber
    fun getAdLogoDismiss(event:FortyFiveClickEvent){
        bindingView?.run {
            iconSignVideoAd.visibility = View.GONE
            textSignContent.text = "点击查看45天预报"
        }
    }

    private var mClickListener : (() -> Unit)? = null

    /**
     * Only one listener is held; a new call replaces the previous one.
     */
    fun setOnDetailClickListener(mListener : () -> Unit) {
        this.mClickListener = mListener
    }

}
