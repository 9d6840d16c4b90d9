/*
 * Implements the OssServerDelegate service registered under the route "/osstool/service", mostly
 * by logging each call and handing it to a shared singleton. initOss must run before the path
 * getters, because it initialises XNMmkvUtils and OssToolManager. The two path getters read stored
 * strings from XNMmkvUtils. The download-check and voice-assembly methods pass the package name,
 * skin type or speech model straight to OssToolHelper. The two state checks ask separate listener
 * singletons whether a download is in progress, and openAssetFileDescriptor is the only method
 * that reads the app's assets directly.
 */
package com.quatatec.oss

import android.app.Application
import android.content.Context
import android.content.res.AssetFileDescriptor
import android.util.Log

import com.alibaba.android.arouter.facade.annotation.Route
import com.quatatec.osstool.data.SpeechTransformModel
import com.quatatec.osstool.listener.VoiceDownListener
import com.quatatec.osstool.service.OssServerDelegate

import java.io.IOException

import unnamed.AnimationDownloadListener
import unnamed.AudioDownloadListener
import unnamed.OssToolManager

/**
 * OSS服务实现
 */
@Route(path = "/osstool/service")
class OssServerDelegateImpl: OssServerDelegate {
    val TAG = "OssServerDelegateImpl"

    /**
     * Only logs here; the real setup happens in initOss, which takes the Application, app code and
     * environment.
     */
    override fun init(context: Context?) {
        Log.d(TAG, "$TAG->init(): ");
    }

    override fun initOss(application: Application, appCode: String, env: Int) {
        Log.d(TAG, "$TAG->initOss(): ");
         // Any init failure is printed and rethrown, so callers learn that setup did not
         // succeed. The XNMmkvUtils getters below depend on this running first.
         try {
             XNMmkvUtils.init(application)
             OssToolManager.getInstance().init(application, appCode,env)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            throw e
        }
    }

    override fun openAssetFileDescriptor(context: Context): AssetFileDescriptor? {
        Log.d(TAG, "$TAG->openAssetFileDescriptor(): ");
         return try {
            // Returns null instead of throwing when the bundled asset is missing or cannot be
            // opened; openFd also fails for assets that are stored compressed in the package.
            context.assets.openFd("voice_broadcast_bg.mp3")
         } catch(e: IOException){
           e.printStackTrace()
           null
         }
    }

    override fun checkUpdateOrDownloadFiles( context: Context,skinType: String?) {
        Log.d(TAG, "$TAG->requestCheckVoice(): ");
        OssToolHelper.getInstance().requestCheckDownload(context.packageName,skinType)
    }
    override fun checkUpdateOrDownloadBackGroundFiles(
        context: Context,
        skinType: String?
    ) {
        Log.d(TAG, "$TAG->requestCheckVoice(): ");
        OssToolHelper.getInstance().requestCheckBackGround(context.packageName,skinType)
    }
    override fun checkUpdateOrDownloadVoiceFiles( context: Context) {
        Log.d(TAG, "$TAG->requestCheckVoice(): ");
        OssToolHelper.getInstance().requestCheckVoice()
    }

    override fun assembleVoiceInformation(
        waistcoatName: String,
        speechTransformModel: SpeechTransformModel,
        voiceDownListener: VoiceDownListener?
    ) {
        Log.d(TAG, "$TAG->assembleVoiceInformation(): ");
        OssToolHelper.getInstance().assembleVoiceInformation(waistcoatName,speechTransformModel,voiceDownListener);

    }

    /***
     * 提供一个getter方法
     * 获取播报动画背景对应的路径,适配动画数据
     * */
    override fun getBgFilePathName(): String? {
        // Falls back to an empty string when nothing is stored under this key, so callers should
        // treat empty the same as null.
        return XNMmkvUtils.getInstance().getString("audio_voice_bg_file_local_path_name","")
    }

    override fun getBgLottieFilePathName(): String? {
        return XNMmkvUtils.getInstance().getString("lottie_bg_file_local_path_name","")
    }

    /***
     * 提供一个getter方法
     * 获取语音文件下载状态
     * */
    override fun isAudioDownloadState(): Boolean {
        Log.d(TAG, "$TAG->isAudioDownloadState(): ");
        // Covers audio downloads only; background and animation downloads are tracked by a
        // separate listener that isBackGroundDownloadState checks.
        return AudioDownloadListener.getInstance().isDownloading()
    }
    /***
     * 提供一个getter方法
     * 获取背景和动画下载状态
     * */
    override fun isBackGroundDownloadState(): Boolean {
        Log.d(TAG, "$TAG->isAudioDownloadState(): ");
        return AnimationDownloadListener.getInstance().isDownloading()
    }

}
