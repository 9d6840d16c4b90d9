/*
 * Provider contract for upgrade work: setup through initUpgrade, checks through checkUpgrade with
 * an optional result callback, handlers for the prompt's buttons, a register/unregister pair for a
 * network receiver, and image upload with an optional callback. As an IProvider, it is obtained
 * through ARouter rather than constructed directly.
 */
package com.service.upgrade.service

import android.app.Activity
import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider
import unnamed.UpdateShowCallback
import unnamed.UploadCallback
import java.io.File

interface UpgradeServiceDelegate : IProvider {


    fun initUpgrade(
        mContext: Context,
        appNameCode: String,
        channelName: String,
        isDebug: Boolean
    )

    fun onClickFreeFlowUpdateButton()

    fun onClickImmediatelyUpdateButton(frontDownload: String?)

    /**
     * Unlike the other button handlers, this one returns a Boolean and accepts a null context.
     */
    fun onClickNextTimeButton(context: Context?): Boolean
    fun onClickNextTimeManualCheckButton()
    fun onCloseButton()


    /**
     * 拒绝升级
     */
    fun onRefuseButton()

    /**
     * 检测设备更新
     * @param context        context
     * @param isShowToast    如果没有更新是否提示
     * @param updateListener 检测结果回调
     */
    fun checkUpgrade(context: Activity, isShowToast: Boolean, updateListener: UpdateShowCallback?)

    /**
     * 注册网络变化监听
     */
    fun registerNetChangeReceiver(mContext: Context)


    /**
     * 取消注册
     */
    fun unRegisterNetChangeReceiver(mContext: Context)


    /**
     * 上传图片数据
     */
    fun uploadImages(
        mFileList: List<File>?,
        updateImageAppListener: UploadCallback?
    )
}
