/*
 * Forwards upgrade prompts, button actions, network-change receiver registration and image uploads
 * to an UpgradeServiceDelegate found through ARouter. One shared instance is created lazily, and
 * the delegate is looked up only when a method is first called, so routing must be set up before
 * that. Each method passes its arguments through unchanged and returns the delegate's result.
 */
package com.jaldatec.module.weather.updateVersion

import android.content.Context

import com.alibaba.android.arouter.launcher.ARouter
import com.service.upgrade.service.UpgradeServiceDelegate

import java.io.File

import unnamed.UploadCallback

class WeatherUpgradeImp {
    companion object {
        /**
         * SYNCHRONIZED mode means concurrent first accesses still build only one instance.
         */
        val instance: WeatherUpgradeImp by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            WeatherUpgradeImp()
        }
    }

    /**
     * The lookup runs once, on first use. The result is cached for every later call, so the
     * delegate is never located again.
     */
    private val pushServerDelegate: UpgradeServiceDelegate by lazy {
        ARouter.getInstance().navigation(UpgradeServiceDelegate::class.java)
    }

    fun initUpgrade(mContext: Context, appNameCode: String, channelName: String, isDebug: Boolean) {
        pushServerDelegate.initUpgrade(mContext,appNameCode,channelName,isDebug)
    }

    fun onClickFreeFlowUpdateButton() {
        pushServerDelegate.onClickFreeFlowUpdateButton()
    }

    fun onClickImmediatelyUpdateButton(frontDownload: String?) {
        pushServerDelegate.onClickImmediatelyUpdateButton(frontDownload)
    }

    fun onClickNextTimeButton(context: Context?): Boolean {
        return pushServerDelegate.onClickNextTimeButton(context)
    }

    fun onClickNextTimeManualCheckButton() {
        pushServerDelegate.onClickNextTimeManualCheckButton()
    }
    fun onCloseButton() {
        pushServerDelegate.onCloseButton()
    }

    fun onRefuseButton() {
        pushServerDelegate.onRefuseButton()
    }

    /**
     * This is the counterpart of unRegisterNetChangeReceiver below. Both only pass the given
     * context on to the delegate.
     */
    fun registerNetChangeReceiver(mContext: Context) {
        pushServerDelegate.registerNetChangeReceiver(mContext)
    }
    fun unRegisterNetChangeReceiver(mContext: Context) {
        pushServerDelegate.unRegisterNetChangeReceiver(mContext)
    }

    /**
     * 上传文件操作
     * @param files
     * @param callback
     */
    fun uploadImages(files: List<File>?, callback: UploadCallback?) {
        pushServerDelegate.uploadImages(files,callback)
    }

}
