/*
 * An ARouter IProvider contract for the OSS file service; callers get an implementation through
 * ARouter. initOss takes the app code and environment, the check methods download files per skin
 * type, and the getters and flags report the saved paths and whether downloads are running.
 */
package com.quatatec.osstool.service;

import android.app.Application;
import android.content.Context;
import android.content.res.AssetFileDescriptor;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.quatatec.osstool.data.SpeechTransformModel;
import com.quatatec.osstool.listener.VoiceDownListener;

/**
 * Downloads and keeps the app's remote files (backgrounds, animations, broadcast voices); found
 * through ARouter.
 */
public interface OssServerDelegate extends IProvider {
    void initOss(Application application, String appCode, int env);

    AssetFileDescriptor openAssetFileDescriptor(Context context);

    void checkUpdateOrDownloadFiles(Context context, String skinType);

    void checkUpdateOrDownloadBackGroundFiles(Context context, String skinType);

    void checkUpdateOrDownloadVoiceFiles(Context context);

    /**
     * Results arrive through the VoiceDownListener as one merged voice file plus one file for each
     * text in the model's contents.
     */
    void assembleVoiceInformation(String waistcoatName, SpeechTransformModel speechTransformModel, VoiceDownListener voiceDownListener);

    String getBgFilePathName();

    String getBgLottieFilePathName();

    boolean isAudioDownloadState();

    boolean isBackGroundDownloadState();
}
