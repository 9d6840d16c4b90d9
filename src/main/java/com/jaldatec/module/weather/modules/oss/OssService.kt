/*
 * Passes storage-backed resource work (voice files, dynamic backgrounds, background music) to an
 * OssServerDelegate found through ARouter. The download entry points reach the delegate only when
 * StoragePermissionChecker grants permission for MainApp's context. Otherwise they either log or
 * return silently. The path getters, asset descriptor and audio state pass straight through
 * without any permission check. No call order is enforced here, so each method calls the delegate
 * directly.
 */
package com.jaldatec.module.weather.modules.oss

import android.app.Application
import android.content.Context
import android.content.res.AssetFileDescriptor
import com.alibaba.android.arouter.launcher.ARouter
import com.jaldatec.module.weather.app.MainApp
import com.quatatec.osstool.data.SpeechTransformModel
import com.quatatec.osstool.listener.VoiceDownListener
import com.quatatec.osstool.service.OssServerDelegate
import unnamed.AppEnvironment
import unnamed.LogUtils
import unnamed.StoragePermissionChecker

object OssService {

    /**
     * The lookup runs once, on the first access from any method, and its result is kept for the
     * life of the object.
     */
    private val ossServerDelegate: OssServerDelegate by lazy {
        ARouter.getInstance().navigation(OssServerDelegate::class.java)
    }

    /**
     * 初始化
     */
    fun initOss(application: Application) {
        // This passes the enum's ordinal, so reordering AppEnvironment.BuildEnvironment's entries changes the
        // value handed to the delegate.
        ossServerDelegate.initOss(
            application,
            "1",
            AppEnvironment.getEnvironment().ordinal
        )
    }

    /**
     * 组装语音信息
     */
    fun assembleVoiceInformation(
        speechTransformModel: SpeechTransformModel,
        voiceDownListener: VoiceDownListener?
    ) {
        //检查权限
        if (StoragePermissionChecker.hasStoragePermission(MainApp.getContext())) {
            LogUtils.i("assembleVoiceInformation", "组装语音信息，开始下载")
            // The listener is passed on as given, so it may be null.
            ossServerDelegate.assembleVoiceInformation("jktq", speechTransformModel, voiceDownListener)
        } else {
            // When permission is missing, the listener is never invoked here, so callers waiting
            // on it get no callback.
            LogUtils.d("assembleVoiceInformation", "组装语音信息，但无存储权限，禁止下载")
        }
    }

    /**
     * 检测并下载语音文件
     */
    fun checkUpdateOrDownloadAutioFiles(context: Context) {
        //检查权限
        if (StoragePermissionChecker.hasStoragePermission(MainApp.getContext())) {
            // Permission is checked against MainApp's context, while the caller's context goes to
            // the delegate. Denial is silent, with no log.
            ossServerDelegate.checkUpdateOrDownloadVoiceFiles(context)
        }
    }

    /**
     * 检测并下载动态背景相关的文件
     */
    fun checkUpdateOrDownloadBackGroundFiles(context: Context) {
        //检查权限
        if (StoragePermissionChecker.hasStoragePermission(MainApp.getContext())) {
            ossServerDelegate.checkUpdateOrDownloadBackGroundFiles(context,"")
        }
    }

    /**
     * 检测并下载背景音乐等数据
     */
    fun checkUpdateOrDownloadFiles(context: Context) {
        //检查权限
        if (StoragePermissionChecker.hasStoragePermission(MainApp.getContext())) {
            // This is the only download path that catches delegate exceptions. A failure is
            // printed and the method returns normally, so callers cannot observe it.
            try {
                LogUtils.i("checkUpdateOrDownloadFiles", "下载背景音乐等数据")
                ossServerDelegate.checkUpdateOrDownloadFiles(context,"")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            LogUtils.d("checkUpdateOrDownloadFiles", "无存储权限，禁止下载")
        }
    }

    /**
     * 获得背景文件目录路径名
     */
    fun getBgFilePathName(): String? {
        // The result passes through unchecked and may be null.
        return ossServerDelegate.getBgFilePathName()
    }

    /**
     * 获得背景lottie文件名
     */
    fun getBgLottieFilePathName(): String? {
        return ossServerDelegate.getBgLottieFilePathName()
    }

    /**
     * 获得FileDescriptor
     */
    fun openAssetFileDescriptor(context: Context): AssetFileDescriptor? {
        return ossServerDelegate.openAssetFileDescriptor(context)
    }

    /**
     * 语音下载状态
     */
    fun isAudioDownloadState(): Boolean {
        // This reads the delegate's state directly, without a permission check.
        return ossServerDelegate.isAudioDownloadState()
    }
}
