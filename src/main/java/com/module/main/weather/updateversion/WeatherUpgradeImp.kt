/*
 * Wraps an UpgradeServiceDelegate that ARouter looks up on first use and exposes it through the
 * single lazily created instance. checkUpgrade gives the delegate a callback that dismisses
 * UpgradeManager's current dialog on success and passes download progress to UpgradeManager. When
 * the delegate asks for a dialog, that callback first registers a second callback with
 * UpgradeManager and only then hands over the show info. The second callback sends its events to
 * UpgradeReporter and the caller's DialogStateListener. The remaining methods pass dialog button
 * clicks, network receiver registration, image uploads and setup straight through to the delegate.
 */
package com.module.main.weather.updateversion

import android.app.Activity
import android.content.Context
import com.alibaba.android.arouter.launcher.ARouter
import com.service.upgrade.bean.UpgradeShowInfoEntity
import com.service.upgrade.service.UpgradeServiceDelegate
import java.io.File
import kotlin.LazyThreadSafetyMode
import unnamed.DialogStateListener
import unnamed.UpdateShowCallback
import unnamed.UploadCallback
import unnamed.UpgradeManager
import unnamed.UpgradeReporter

class WeatherUpgradeImp private constructor() {

    /**
     * The delegate is looked up only when a method first uses it, so creating the singleton alone
     * does not touch ARouter.
     */
    private val pushServerDelegate: UpgradeServiceDelegate by lazy {
        ARouter.getInstance().navigation<UpgradeServiceDelegate>(UpgradeServiceDelegate::class.java)
    }

    fun checkUpgrade(
            activity: Activity,
            isManualCheck: Boolean,
            showNewDialogCallback: DialogStateListener?
    ) {
        // This outer callback receives the delegate's events during the check and download, and
        // only some of them are acted on here.
        pushServerDelegate.checkUpgrade(activity, isManualCheck, object : UpdateShowCallback {
            override fun onSuccess(filePath: String) {
                val dialog = UpgradeManager.getInstance().currentDialog

                // The dialog is dismissed and the state set to 3 only when a dialog exists and is
                // showing. Otherwise success changes nothing in UpgradeManager.
                if (dialog != null && dialog.isShowing) {
                    dialog.dismiss()
                    UpgradeManager.getInstance().setState(3)
                }
            }

            override fun onProgress(progress: Long, totalSize: Long) {
                // Only the byte count goes to UpgradeManager, and totalSize is dropped here.
                UpgradeManager.getInstance().updateProgress(progress)
            }

            override fun onFailed(errorCode: String, message: String) {
                // 必须的
            }

            override fun onShowDialog(showInfoEntit: UpgradeShowInfoEntity?) {
                // setShowCallback runs before setShowInfo, so anything that setShowInfo triggers
                // in UpgradeManager finds this callback already set.
                UpgradeManager.getInstance().setShowCallback(object : UpdateShowCallback {

                    override fun onShowDialog(showInfoEntit: UpgradeShowInfoEntity?) {
                        // Every reporting call passes this inner callback object itself as its
                        // first argument.
                        UpgradeReporter.reportShowInfo(this, showInfoEntit)


                    }

                    override fun onSuccess(filePath: String?) {
                        UpgradeReporter.reportMessage(this, filePath)


                    }

                    override fun onProgress(progress: Long, totalSize: Long) {
                        UpgradeReporter.reportProgress(this, progress, totalSize)
                    }

                    override fun onFailed(errorCode: String?, message: String?) {
                        UpgradeReporter.reportFailure(this, errorCode, message)
                    }

                    // Only onShowNew and onDialogNotShowOrDismiss reach the caller, and a null
                    // listener makes both do nothing through the safe call.
                    override fun onShowNew() {
                        showNewDialogCallback?.onShowNew()
                    }


                    override fun onDialogNotShowOrDismiss() {
                        showNewDialogCallback?.onDialogNotShowOrDismiss()
                    }

                    override fun onCheckUpgradeFail(
                            errorCode: Int,
                            message: String?
                    ) {
                        UpgradeReporter.reportStage(this, errorCode, message)
                    }

                    override fun onStatitsData(
                            isUpdate: Boolean,
                            staticJson: String?,
                            updateSuccessTime: String?
                    ) {
                        UpgradeReporter.reportResult(this, isUpdate, staticJson, updateSuccessTime)
                    }
                })

                // The show info may be null, and it is passed along unchanged.
                UpgradeManager.getInstance().setShowInfo(showInfoEntit)


            }

            // Dismissal is forwarded to the caller both here and in the inner callback, so the
            // listener can hear it from either path.
            override fun onDialogNotShowOrDismiss() {
                showNewDialogCallback?.onDialogNotShowOrDismiss()
            }

            override fun onCheckUpgradeFail(errorCode: Int, message: String?) {
                // 必须的
            }

            fun onStartDownloading() {
            }

            // Statistics are reported only through the inner callback that UpgradeManager holds,
            // not on this outer path.
            override fun onStatitsData(
                    isUpdate: Boolean,
                    staticJson: String,
                    updateSuccessTime: String
            ) {
                // 必须的
            }

            override fun onShowNew() {
                showNewDialogCallback?.onShowNew()
            }
        })
    }

    /**
     * The list and callback are forwarded as they are, nulls included.
     */
    fun uploadImages(list: List<File>?, callback: UploadCallback?) {

        pushServerDelegate.uploadImages(list, callback)
    }

    fun unRegisterNetChangeReceiver(mContext: Context) {

        pushServerDelegate.unRegisterNetChangeReceiver(mContext)
    }

    fun registerNetChangeReceiver(mContext: Context) {
        pushServerDelegate.registerNetChangeReceiver(mContext)
    }

    /**
     * The delegate's Boolean result is returned unchanged.
     */
    fun onClickNextTimeButton(context: Context?): Boolean {
        return pushServerDelegate.onClickNextTimeButton(context)
    }

    fun onClickNextTimeManualCheckButton() {
        pushServerDelegate.onClickNextTimeManualCheckButton()
    }

    /**
     * The frontDownload value goes to the delegate uninterpreted.
     */
    fun onClickImmediatelyUpdateButton(frontDownload: String?) {
        pushServerDelegate.onClickImmediatelyUpdateButton(frontDownload)

    }

    fun onClickFreeFlowUpdateButton() {
        pushServerDelegate.onClickFreeFlowUpdateButton()

    }

    fun onCloseButton() {
        pushServerDelegate.onCloseButton()
    }

    fun onRefuseButton() {
        pushServerDelegate.onRefuseButton()
    }

    fun initUpgrade(
            mContext: Context, appNameCode: String,
            channelName: String, isDebug: Boolean
    ) {
        // All four setup values are passed straight to the delegate.
        pushServerDelegate.initUpgrade(mContext, appNameCode, channelName, isDebug)
    }

    companion object {

        /**
         * SYNCHRONIZED creates only one instance even under concurrent first access, and the
         * private constructor leaves this as the only way to get one.
         */
        val instance: WeatherUpgradeImp by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            WeatherUpgradeImp()
        }
    }
}
