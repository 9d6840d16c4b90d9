/*
 * Holds real-time weather readings and formats humidity, wind and pressure as display strings with
 * unit suffixes.
 */
package com.quatatec.weatherservice.data

import unnamed.ValueFormatUtils

/**
 * @Description: 实时天气
 */
data class RealTimeWeatherModel(
    val windDirection: String?,
    val windSpeed: Int?,
    val pressure: Float,
    val humidity: Float,
    val aqiDesc: String?,
    val skycon: String,
    val lowTemp: Int,
    val highTemp: Int,
    val realTemperature: Double,
    var isNight: Boolean, // true 晚上  false 白天
    var sunSet: Long, //sunset 日落时间
    var sunRise: Long //sun rise 日出时间
) {

    fun getHumidityValue(): String {
        return ValueFormatUtils.getValueStringFormat(humidity) + "%"
    }

    fun getWindValue(): String {
        // Wind is shown as a level with the 级 suffix rather than as a speed, so a windSpeed of 3
        // becomes "3级".
        return "${windSpeed}级"
    }

    /**
     * Uses the same number formatting as getPressureString, with "hPa" appended.
     */
    fun getPressureValue(): String {
        return ValueFormatUtils.getValueStringFormat(pressure) + "hPa"
    }

    fun getPressureString(): String {
        return ValueFormatUtils.getValueStringFormat(pressure)
    }

}
