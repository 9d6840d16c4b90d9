/*
 * Forwards weather-animation queries to a WeatherAnimCallbackService that ARouter looks up once,
 * when this object is first accessed. The queries cover drawables, the Lottie path, flags and
 * sky-code mapping. Each method is a thin pass-through, so results depend wholly on that service.
 */
package com.quatatec.anim.helper

import android.content.Context
import android.graphics.drawable.Drawable
import com.alibaba.android.arouter.launcher.ARouter
import com.common.weatheranim.service.WeatherAnimCallbackService

object WeatherCallbackServiceHelper {

    /**
     * Resolved during object initialization, so the service must be registered with ARouter before
     * any method here is first called.
     */
    private var callbackService: WeatherAnimCallbackService = ARouter.getInstance().
    navigation(WeatherAnimCallbackService::class.java)

    //获取前景背景
    fun getBackAndroiForeBg(context:Context,skycon: String,isNight:Boolean): Drawable? {
        return callbackService?.getBackAndroiForeBg(context,skycon,isNight)
    }

    //获取背景
    fun getSecondBgBySkycon(context:Context,skycon: String, isNight: Boolean): Drawable? {
        return callbackService?.getSecondBgBySkycon(context,skycon,isNight)
    }

    //获取未知背景
    fun getUnknownSkyconBg(context:Context, isNight: Boolean): Drawable? {
        return callbackService?.getUnknownSkyconBg(context , isNight)
    }

    //获取lottie本地path
    fun getLottiePath():String? {
        return callbackService?.getLottiePath()
    }

    fun isBackground():Boolean {
        // The cast needs a non-null Boolean from the service; a null result cannot be cast and
        // throws instead of returning false.
        return callbackService?.isBackgroud() as Boolean
    }

    fun enableAnim():Boolean {
        // Same cast rule as isBackground: the service must return a value.
        return callbackService?.enableAnim() as Boolean
    }

    fun animClassification(skyCode:String):String? {
        return callbackService?.animClassification(skyCode)
    }

    fun getSkycon(skycon: String,isNight: Boolean):String? {
        return callbackService?.getSkycon(skycon,isNight)
    }

}
