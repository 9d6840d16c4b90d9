/*
 * Requests an interstitial ad for one fixed position and shows it in a dialog on the given
 * activity. requestInteractionAd first checks whether the position is open and reads its delay
 * from the config. It then posts the ad load on a Handler after that delay. On success the
 * previous dialog is replaced by a new one, while a click, close or error dismisses and clears the
 * current dialog. The shared instance holds that single dialog reference across requests, and both
 * services are looked up through ARouter on first use.
 */
package com.module.health.helper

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

/**
 * 插屏广告弹窗的请求与展示
 */
class InteractionDialogHelper {
    /**
     * Holds at most one dialog; every listener path except exposure either replaces or clears it.
     */
    var interactionDialog: InteractionAdDialog? = null
    private val adPositionName = "jike_health_insert"


    companion object {
        private var instance: InteractionDialogHelper? = null
        private fun getInstance(): InteractionDialogHelper? {
            if (instance == null) {
                instance =
                    InteractionDialogHelper()
            }
            return instance
        }

        /**
         * getInstance is reached only through this synchronized method, so concurrent callers get
         * the same instance.
         */
        @Synchronized
        fun get(): InteractionDialogHelper {
            return getInstance()!!
        }
    }


    private val adConfigService: AdConfigService? by lazy {
        ARouter.getInstance().navigation(AdConfigService::class.java)

    }

    private val adLibService: AdLibService? by lazy {
        ARouter.getInstance().navigation(AdLibService::class.java)
    }

    /**
     * Copies the open flag and the timing values from the position config. When there is no config
     * or no extra, the model keeps ConfigModel's own defaults.
     */
    private fun getConfigModel(adPositionId: String): ConfigModel {
        val adConfig: CommAdBean? = adConfigService?.getAdConfig(adPositionId)
        val mConfigModel= ConfigModel()

        adConfig?.let {
            mConfigModel.setOpen(it.isOpen)
            val adExtra = it.adExtra
            adExtra?.let { ex ->
                mConfigModel.autoOffTime = ex.autoOffTime
                mConfigModel.delayShowTime = ex.delayShowTime
            }

        }
        return mConfigModel
    }


    fun requestInteractionAd(activity: Activity) {
        // Only an explicit false stops the request; a missing config service yields null here, and
        // the request goes on.
        if (adConfigService?.isOpenForPosition(adPositionName) == false) {
            return
        }

        val mConfigModel = getConfigModel(adPositionName)
        // The delay is taken as seconds; for example, a delayShowTime of 3 gives 3000ms.
        val remain = mConfigModel.delayShowTime!!.toInt() * 1000L
        // A negative delay cancels the request, and zero loads as soon as the handler runs.
        if(remain<0){
            return
        }
        // A Handler made without a Looper binds to the calling thread's Looper, so this must be
        // called on a thread that has one.
        val handler = Handler()
        handler.postDelayed(fun() {
            adLibService?.loadAd(AdRequestParams().setActivity(activity).setAdPosition(adPositionName),
                object : AdListener {
                    override fun onAdClicked(model: AdCommModel<*>?) {
                        interactionDialog?.dismiss()
                        interactionDialog = null
                    }

                    override fun onAdClose(model: AdCommModel<*>?) {
                        interactionDialog?.dismiss()
                        interactionDialog = null
                    }

                    override fun onAdError(model: AdCommModel<*>?, errorCode: Int, errorMsg: String?) {
                        interactionDialog?.dismiss()
                        interactionDialog = null
                    }

                    // Exposure needs no dialog change.
                    override fun onAdExposed(model: AdCommModel<*>?) {
                    }

                    override fun onAdSuccess(model: AdCommModel<*>?) {
                        val adView = model?.adView
                        // Skips showing when the activity is finishing or destroyed, since a
                        // dialog cannot attach to its window then.
                        if (adView != null && !activity.isFinishing && !activity.isDestroyed) {
                            // Dismisses any earlier dialog first so two ad dialogs never stack.
                            interactionDialog?.dismiss()
                            interactionDialog = InteractionAdDialog(activity, adView)
                            interactionDialog!!.show()
                        }
                    }

                })

        },remain)

    }
}
