/*
 * Gives the app one shared entry point to an OssServerDelegate that ARouter looks up on first use.
 * Each method passes its call straight to that delegate. Before starting a background, voice or
 * other file download, the download methods check storage permission against the MainApp context.
 * Without permission they skip the download, and some of them only log a message.
 */
package com.module.main.weather.modules.oss

import android.app.Application
import android.content.Context
import android.content.res.AssetFileDescriptor
import com.alibaba.android.arouter.launcher.ARouter
import com.module.main.weather.app.MainApp
import com.quatatec.osstool.data.SpeechTransformModel
import com.quatatec.osstool.listener.VoiceDownListener
import com.quatatec.osstool.service.OssServerDelegate
import unnamed.AppEnvironment
import unnamed.LogUtils
import unnamed.StoragePermissionChecker

object OssService {
    /**
     * The lookup runs when any method first touches the delegate, and Kotlin's default lazy mode
     * is synchronized, so concurrent first callers still get one shared instance.
     */
    private val ossServerDelegate: OssServerDelegate by lazy {
        ARouter.getInstance().navigation<OssServerDelegate>(OssServerDelegate::class.java)
    }

    fun initOss(application: Application) {
        // The environment is sent as its enum ordinal, so reordering the AppEnvironment constants
        // changes the value the delegate receives.
        ossServerDelegate.initOss(application, "1", AppEnvironment.getCurrent().ordinal)
    }
    fun getBgFilePathName(): String? {
        return ossServerDelegate.getBgFilePathName()
    }


    fun getBgLottieFilePathName(): String? {
        return ossServerDelegate.getBgLottieFilePathName()
    }
    fun openAssetFileDescriptor(context: Context): AssetFileDescriptor? {
        return ossServerDelegate.openAssetFileDescriptor(context)
    }
    fun assembleVoiceInformation(speechTransformModel: SpeechTransformModel, voiceDownListener: VoiceDownListener?) {
        // The permission check uses the MainApp context rather than a passed-in one. When it
        // fails, nothing is downloaded and voiceDownListener is never called from here.
        if (StoragePermissionChecker.hasStoragePermission(MainApp.getContext())) {
            LogUtils.info("assembleVoiceInformation", "组装语音信息，开始下载")
            ossServerDelegate.assembleVoiceInformation("jktq", speechTransformModel, voiceDownListener)
        } else {
            LogUtils.info("assembleVoiceInformation", "组装语音信息，但无存储权限，禁止下载")
        }
    }

    fun isAudioDownloadState(): Boolean {
        return ossServerDelegate.isAudioDownloadState()
    }

    fun checkUpdateOrDownloadBackGroundFiles(context: Context) {
        // Without storage permission this call returns silently, with no log.
        if (StoragePermissionChecker.hasStoragePermission(MainApp.getContext())) {
            ossServerDelegate.checkUpdateOrDownloadBackGroundFiles(context, "")
        }
    }

    fun checkUpdateOrDownloadFiles(context: Context) {
        if (StoragePermissionChecker.hasStoragePermission(MainApp.getContext())) {
            // This is the only download method that catches exceptions from the delegate. It
            // prints them and swallows them, so callers never see the failure.
            try {
                LogUtils.info("checkUpdateOrDownloadFiles", "下载背景音乐等数据")
                ossServerDelegate.checkUpdateOrDownloadFiles(context, "")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            LogUtils.warn("checkUpdateOrDownloadFiles", "无存储权限，禁止下载")
        }
    }

    /**
     * 单独下载语音文件
     */
    fun checkUpdateOrDownloadAutioFiles(context: Context) {
        // This calls the delegate's voice-file method and, like the background variant, returns
        // silently without storage permission.
        if (StoragePermissionChecker.hasStoragePermission(MainApp.getContext())) {
            ossServerDelegate.checkUpdateOrDownloadVoiceFiles(context)
        }
    }
}
