package com.common.weatheranim.service

import android.content.Context
import android.graphics.drawable.Drawable

import com.alibaba.android.arouter.facade.template.IProvider

/**
 * @description 天气动效开关 ， 动效skycon 转化器
 */
interface WeatherAnimCallbackService: IProvider {

    /**
     * Every method has a default, so an implementation that overrides nothing has animation on,
     * empty names and no drawables.
     */
    override fun init(context: Context?) {
    }

    /**
     * @param skyCode: 位置天气skycon
     * @return 动效名
     */
    fun animClassification(skyCode: String): String? {
        // The default is an empty string, not null, so callers should treat both as no animation.
        return ""
    }

    /**
     * 天气动效文件路径，例如：weatherlottie/weather_rain
     */
    fun getLottiePath() : String? {
        return ""
    }

    /**
     * 设置天气动效后Android区域背景图
     * @param skycon:背景skycon
     * @param isNight:是否夜间
     */
    fun getBackAndroiForeBg(context: Context,skycon: String, isNight: Boolean): Drawable?{
        return null
    }

    /**
     * 设置天气动效后Andoid背景图
     * @param skycon:背景skycon
     * @param isNight:是否夜间
     */
    fun getSecondBgBySkycon(context: Context,skycon: String, isNight: Boolean):Drawable?{
        return null
    }

    /**
     * 根据天气返回对应背景图
     * @param context:上文
     * @param isNight:是否夜间
     */
    fun getUnknownSkyconBg(context: Context,isNight: Boolean):Drawable?{
        return null
    }

    fun getSkycon(skycon: String, isNight: Boolean): String? {
        return ""
    }

    /**
     * 是否开启天气动效
     */
    fun enableAnim() : Boolean {
        // Animation is on by default and background preloading is off.
        return true
    }

    /**
    * 是否开启天气后台预加载
    */
    fun isBackgroud() : Boolean {
        return false
    }

}
