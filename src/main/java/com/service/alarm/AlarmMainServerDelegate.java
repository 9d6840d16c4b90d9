package com.service.alarm;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.service.alarm.listen.VideoLister;

/**
 * The main module's alarm service (/mainalarm/service), found through ARouter: plays and stops the
 * weather broadcast of a ringing alarm.
 */
public interface AlarmMainServerDelegate extends IProvider {
    void startPalyVideo(Context context, VideoLister v);

    void stopPlayVideo(Context context, VideoLister v);
}
