/*
 * Registers an UpgradeServiceDelegate provider at an ARouter path and hands each call on to a
 * singleton. The upgrade check, the image upload and the dialog button callbacks go to
 * UpgradeManager, and network-change receiver registration goes to NetChangeManager. initUpgrade
 * first writes the channel values into the shared companion fields and then initialises
 * UpgradeManager with the context and debug flag.
 */
package com.common.upgrade

import android.app.Activity
import android.content.Context

import com.alibaba.android.arouter.facade.annotation.Route
import com.service.upgrade.service.UpgradeServiceDelegate

import java.io.File

import unnamed.UpdateShowCallback
import unnamed.UploadCallback

@Route(path = "/upgradeServer/upgrade")
class UpgradeServerDelegateImp : UpgradeServiceDelegate {
    companion object {
        @JvmStatic
        var appNameCode: String? = null

        @JvmStatic
        var channelName: String? = null
    }


    /**
     * The ARouter provider hook does nothing here; setup happens in initUpgrade instead, since
     * that needs the channel values and debug flag.
     */
    override fun init(context: Context?) {
    }

    /**
     * 初始化
     * @param mContext
     * @param appNameCode   渠道appNameCode
     * @param channelName   渠道名称
     *
     */
    override fun initUpgrade(mContext: Context, appNameCode: String, channelName: String, isDebug: Boolean) {
        // Qualified with the class name because the parameters of the same names shadow the
        // companion properties.
        UpgradeServerDelegateImp.appNameCode = appNameCode
        UpgradeServerDelegateImp.channelName = channelName
        UpgradeManager.getInstance().init(mContext, isDebug)
    }

    override fun checkUpgrade(activity: Activity, isManual: Boolean, callback: UpdateShowCallback?) {
        UpgradeManager.getInstance().checkUpgrade(activity, isManual, callback)
    }

    override fun uploadImages(files: List<File>?, callback: UploadCallback?) {
        UpgradeManager.getInstance().uploadImages(files, callback)
    }

    /**
     *  当点击 "下次提醒" 按钮时调用,该方法建议 "下次提醒" 用逻辑，点击后先内部消化，判断是否定义需要提醒
     * @param context
     * @return true :不在提醒， false: 交给client端处理，在Alert中显示
     */
    override fun onClickNextTimeButton(context: Context?): Boolean {
        return UpgradeManager.getInstance().onClickNextTimeButton(context)
    }

    /**
     * 当点击 "开启流量下载" 按钮时调用
     */
    override fun onClickFreeFlowUpdateButton() {
        UpgradeManager.getInstance().onClickFreeFlowUpdateButton()
    }

    /**
     * 当点击 "立即更新" 按钮时调用
     */
    override fun onClickImmediatelyUpdateButton(frontDownload: String?) {
        UpgradeManager.getInstance().onClickImmediatelyUpdateButton(frontDownload)
    }

    /**
     * 当点击 "下次提醒" , 手动更新按钮时调用
     */
    override fun onClickNextTimeManualCheckButton() {
        UpgradeManager.getInstance().onClickNextTimeManualCheckButton()
    }

    /**
     * 点击关闭按钮时调用
     */
    override fun onCloseButton() {
        UpgradeManager.getInstance().onCloseButton()
    }

    /**
     * 当点击 "拒绝" 按钮时调用
     */
    override fun onRefuseButton() {
        UpgradeManager.getInstance().onRefuseButton()
    }

    /**
     * 页面 registerReceiver 时调用
     */
    override fun registerNetChangeReceiver(mContext: Context) {
        // Delegates to the NetChangeManager singleton; unRegisterNetChangeReceiver below is its
        // counterpart for the same context.
        NetChangeManager.getInstance().registerReceiver(mContext)
    }

    /**
     * 页面 unRegisterReceiver 时调用
     */
    override fun unRegisterNetChangeReceiver(mContext: Context) {
        NetChangeManager.getInstance().unregisterReceiver(mContext)
    }
}
