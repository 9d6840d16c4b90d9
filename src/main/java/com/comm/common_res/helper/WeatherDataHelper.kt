package com.comm.common_res.helper

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import com.quatatec.weatherservice.data.WeatherCityParamModel
import com.alibaba.android.arouter.launcher.ARouter
import com.quatatec.weatherservice.data.RealTimeWeatherModel
import com.service.weather.service.WeatherServerDelegate
import unnamed.AirQualityUtils
import unnamed.AttentionCityManager
import unnamed.CoordinateUtils
import unnamed.CurrentCityManager

/**
 * What the weather pages share: the page the user came from, and the way to a day's detail page.
 */
class WeatherDataHelper private constructor() {
    var currentPageSource: String = ""

    /** The weather now of the city the home tab shows, from the weather module; null without it. */
    fun getCurrentWeatherInfo(): RealTimeWeatherModel? =
        ARouter.getInstance().navigation(WeatherServerDelegate::class.java)?.getCurrentWeatherInfo()

    /** Today's lowest and highest temperature of that city ("12~20°"), empty without weather. */
    fun getCurrentWeatherTempScope(): String =
        getCurrentWeatherInfo()?.let { "${it.lowTemp}~${it.highTemp}°" } ?: ""

    fun getCurrentWeatherDesc(): String =
        getCurrentWeatherInfo()?.let { AirQualityUtils.getSkyconDesc(it.skycon) } ?: ""

    /** The icon of the weather now; 0 (none) without weather. */
    fun getCurrentWeatherIcon(): Int =
        getCurrentWeatherInfo()?.let { AirQualityUtils.getSkyconIcon(it.skycon, it.isNight) } ?: 0

    /** Opens the detail page of the given day (milliseconds, as text) for the default city. */
    fun turnToDayInfoPage(context: Context, date: String, source: String) {
        val city = AttentionCityManager.getInstance().defaultCity ?: return
        val bundle = Bundle().apply {
            putString("temperature", "0")
            putString("areaCode", city.areaCode)
            putString("cityName", city.cityName)
            putString("date", date)
            putString("source", source)
        }
        val intent = Intent().setComponent(ComponentName(context, DAY_DETAIL_ACTIVITY)).putExtras(bundle)
        if (context !is android.app.Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }

    /**
     * The city the home tab shows now (the default attended city before the home tab has shown
     * one), as the other modules ask for it; null when there is none.
     */
    val currentSelectCityInfo: WeatherCityParamModel?
        get() {
            val current = CurrentCityManager.getInstance()
            if (!TextUtils.isEmpty(current.areaCode)) {
                return WeatherCityParamModel(current.areaCode, current.cityName, CoordinateUtils.getLongitude(),
                    CoordinateUtils.getLatitude(), current.cityType).apply { isLocationCity = current.isLocationCity }
            }
            val city = AttentionCityManager.getInstance().defaultCity ?: return null
            return WeatherCityParamModel(city.areaCode, city.cityName, CoordinateUtils.getLongitude(),
                CoordinateUtils.getLatitude(), city.cityType).apply { isLocationCity = city.isPositionCity }
        }

    /** For the Kotlin callers that ask it as a function. */
    @JvmName("currentSelectCityInfo")
    fun getCurrentSelectCityInfo(): WeatherCityParamModel? = currentSelectCityInfo

    companion object {
        const val DAY_DETAIL_ACTIVITY = "com.jaldatec.module.weather.modules.weatherdetail.mvp.ui.EverydayDetailActivity"
        private val INSTANCE = WeatherDataHelper()

        @JvmStatic
        fun get(): WeatherDataHelper = INSTANCE
    }
}
