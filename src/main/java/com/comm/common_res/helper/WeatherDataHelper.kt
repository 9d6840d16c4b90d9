package com.comm.common_res.helper

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Bundle
import unnamed.AttentionCityManager

/**
 * What the weather pages share: the page the user came from, and the way to a day's detail page.
 */
class WeatherDataHelper private constructor() {
    var currentPageSource: String = ""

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

    companion object {
        const val DAY_DETAIL_ACTIVITY = "com.jaldatec.module.weather.modules.weatherdetail.mvp.ui.EverydayDetailActivity"
        private val INSTANCE = WeatherDataHelper()

        @JvmStatic
        fun get(): WeatherDataHelper = INSTANCE
    }
}
