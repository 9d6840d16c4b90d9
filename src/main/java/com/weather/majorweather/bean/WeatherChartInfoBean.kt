/*
 * One entry from the decoded weatherMap JSON; rhu, tem and wns are used as image URLs for the
 * charts.
 */
package com.weather.majorweather.bean

data class WeatherChartInfoBean(
    val clo: String,
    val rhu: String,
    val tem: String,
    val wns: String
)
