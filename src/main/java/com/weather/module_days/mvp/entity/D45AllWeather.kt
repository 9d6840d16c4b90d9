package com.weather.module_days.mvp.entity

import com.comm.common_res.entity.D45RainDayInfo
import com.comm.common_res.entity.D45WeatherX
import com.google.gson.reflect.TypeToken
import unnamed.JsonUtils
import unnamed.ResponseDecoder

/**
 * The 45-day page's data: the days (d45_weather, sent encoded) and the days of rain.
 */
data class D45AllWeather(val d45_weather: String?, val d45_rain_trend: List<D45RainDayInfo>?) {
    /** The 45 days, decoded; empty when there are none. */
    val days: List<D45WeatherX>
        get() {
            val json = ResponseDecoder.decode(d45_weather) ?: return emptyList()
            return JsonUtils.fromJson<List<D45WeatherX>>(json, object : TypeToken<List<D45WeatherX>>() {}.type) ?: emptyList()
        }
}
