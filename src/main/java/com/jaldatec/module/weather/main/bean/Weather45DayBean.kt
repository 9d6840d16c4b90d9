/*
 * Holds the raw 45-day weather text from Gson and parses it into D45WeatherX items when read.
 */
package com.jaldatec.module.weather.main.bean

import android.text.TextUtils
import com.comm.common_res.entity.D45WeatherX
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import unnamed.JsonUtils
import unnamed.TyphoonItemsExtractor

data class Weather45DayBean(
    @SerializedName("d45_weather")
    val weatherData: String
) {
    /**
     * Parsed again on every read; an empty source or an empty extraction yields null rather than
     * an empty list, so callers must handle null.
     */
    val d45Weather: List<D45WeatherX>?
        get() {
            if (TextUtils.isEmpty(weatherData)) return null
            val itemsJson = TyphoonItemsExtractor.extract(weatherData)
            return if (!itemsJson.isNullOrEmpty()) {
                JsonUtils.fromJson<List<D45WeatherX>>(itemsJson, object : TypeToken<List<D45WeatherX>?>() {}.type)
            } else null
        }
}
