/*
 * Exposes alarm voice playback under an ARouter route, forwarding start and stop requests with the
 * caller's listener unchanged to `AlarmVoiceHelper`. Neither call keeps any state of its own.
 */
package com.module.main.weather.alarm

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.service.alarm.AlarmMainServerDelegate
import com.service.alarm.listen.VideoLister
import unnamed.AlarmVoiceHelper

@Route(path = "/mainalarm/service")
class AlarmMainServer : AlarmMainServerDelegate {
    override fun init(context: Context?) {

    }

    override fun startPalyVideo(context: Context, v: VideoLister) {
        AlarmVoiceHelper.playVoice(context, v)
    }

    override fun stopPlayVideo(context: Context, v: VideoLister) {
        AlarmVoiceHelper.stopVoice(context, v)
    }

}
