/*
 * Shows insert-style ads in an InteractionAdDialog using ad services found through the router.
 * requestInteractionAd checks the position's open switch, reads the delay from the ad config,
 * waits that long, then loads the ad and replaces any dialog still showing; the listener dismisses
 * and clears that shared dialog on click or close. requestFloatAd only forwards a load for any
 * position to the ad library with the caller's listener. One helper is shared through the
 * companion's get().
 */
package com.weather.majorweather.helper

import android.app.Activity
import android.os.Handler

import com.alibaba.android.arouter.launcher.ARouter
import com.comm.ads.config.AdConfigService
import com.comm.ads.core.commbean.CommAdBean
import com.comm.ads.core.commbean.ConfigModel
import com.comm.ads.lib.AdLibService
import com.comm.ads.lib.bean.AdCommModel
import com.comm.ads.lib.bean.AdRequestParams
import com.comm.ads.lib.listener.AdListener

import unnamed.InteractionAdDialog

class InteractionDialogHelper{

    //读取广告配置
    private val adConfigService: AdConfigService? by lazy {
        // Both services are looked up on first use; if the router finds none they stay null and
        // the safe calls below skip the work.
        return@lazy ARouter.getInstance().navigation(AdConfigService::class.java)
    }
    private val adLibService: AdLibService? by lazy {
        return@lazy ARouter.getInstance().navigation(AdLibService::class.java)
    }


    /**
     * The one dialog on screen, kept so a new ad can dismiss the old one and the callbacks can
     * close it.
     */
    private var interactionDialog: InteractionAdDialog? = null

    private val adPositionName =  "jike_meteorology_insert"


    companion object {
        private var instance: InteractionDialogHelper? = null

        private fun getInstance(): InteractionDialogHelper? {
            if (instance == null) {
                instance = InteractionDialogHelper()
            }
            return instance
        }

        /**
         * Synchronized so concurrent first calls still create only one helper.
         */
        @Synchronized
        fun get(): InteractionDialogHelper = getInstance()!!
    }

    /**
     * 获取广告配置
     */
    private fun getConfigModel(positionId: String): ConfigModel {
        // With no service or no config for the position, the model keeps ConfigModel's default
        // values.
        val config: CommAdBean? = adConfigService?.getAdConfig(positionId)
        val  configModel = ConfigModel()

        config?.run {
            configModel.isOpen = isOpen
            this.adExtra?.let { adExtra ->
                configModel.autoOffTime = adExtra.autoOffTime
                configModel.delayShowTime = adExtra.delayShowTime
            }
        }
        return configModel
    }

    fun requestFloatAd(activity: Activity, adPosition:String, adListener:AdListener) {
        var rawAdBean = AdRequestParams()
            .setActivity(activity)
            .setAdPosition(adPosition)
        adLibService?.loadAd(rawAdBean, adListener)
    }



    fun requestInteractionAd(activity: Activity) {
        // A missing config service counts as open, so the ad is still requested.
        val isOpen = adConfigService?.isOpenForPosition(adPositionName) ?: true
        if (!isOpen) return

        val config = getConfigModel(adPositionName)
        //延迟时间（秒），读取广告配置
        val duration = config.delayShowTime?.times(1000L)

        // The delay is configured in seconds, so 3 becomes 3000 ms; a negative value skips the ad
        // and zero loads it at once.
        if (duration!!< 0L) return

        // Handler() uses the calling thread's looper, so this must be called on a thread that has
        // one, such as the main thread.
        Handler().postDelayed({
            val rawAdBean = AdRequestParams().setActivity(activity).setAdPosition(adPositionName)

            adLibService?.loadAd(
                    rawAdBean,
                    object :AdListener{
                        override fun onAdSuccess(model: AdCommModel<*>?) {
                            if (model != null) {
                                val adView = model.adView
                                if (adView != null){
                                    // The activity can be destroyed during the delay or the load,
                                    // so the dialog is only shown while it is alive.
                                    if (!activity.isDestroyed){
                                        interactionDialog?.dismiss()
                                        interactionDialog = InteractionAdDialog(activity, adView)
                                        interactionDialog?.show()

                                    }
                                }

                            }
                        }
                        override fun onAdError(
                            model: AdCommModel<*>?,
                            errorCode: Int,
                            errorMsg: String?
                        ) {
                            try {
                                if (activity !=null && !activity.isDestroyed){
                                    interactionDialog?.dismiss()
                                }
                            }catch (e:Exception){

                            }

                        }

                        override fun onAdExposed(model: AdCommModel<*>?) {
                        }

                        // Clicking or closing dismisses the dialog and drops the reference, so the
                        // next request starts with none.
                        override fun onAdClicked(model: AdCommModel<*>?) {
                            interactionDialog?.dismiss()
                            interactionDialog = null
                        }

                        override fun onAdClose(model: AdCommModel<*>?) {
                            interactionDialog?.dismiss()
                            interactionDialog = null
                        }

                    }
            )
        }, duration)
    }




}
