/*
 * Routes desk push clicks, city saving, foreground and hot-start flags and a timer to a
 * WeatherDeskPushService found through ARouter. The service is nullable, so every call quietly
 * does nothing when no provider is found.
 */
package com.jaldatec.module.weather.utils

import android.content.Context

import com.alibaba.android.arouter.launcher.ARouter
import com.weather.deskpush.service.WeatherDeskPushService

import unnamed.PushCityBean

object DeskPushPlugin {

    private val deskPushService: WeatherDeskPushService? by lazy {
        ARouter.getInstance().navigation(WeatherDeskPushService::class.java)
    }

    /**
     * This is read once, when the object is initialized, which also triggers the service lookup.
     * Later changes in the service are not reflected here. It falls back to an empty string when
     * there is no service.
     */
    var currentSource: String = deskPushService?.currentSource ?: ""

    fun clickAction(context: Context, data: String, path: String) {
        deskPushService?.clickAction(context, data, path);
    }

    fun getDeskPushClass(): Class<*>? {
        return deskPushService?.deskPushClass
    }

    fun saveCityInfo(pushCityBean: PushCityBean) {
        deskPushService?.saveCityInfo(pushCityBean)
    }

    fun setForegrounding(foregrounding: Boolean, tag: String) {
        deskPushService?.setForegrounding(foregrounding, tag)
    }

    fun setHotStart(isHotStart: Boolean) {
        deskPushService?.setHotStart(isHotStart)
    }

    fun startTimer() {
        deskPushService?.startTimer()
    }

    fun stopTimer() {
        deskPushService?.stopTimer()
    }

}
