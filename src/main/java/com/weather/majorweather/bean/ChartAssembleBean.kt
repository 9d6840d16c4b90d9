package com.weather.majorweather.bean

import com.comm.common_res.entity.MinutelyShowerImages

/** The four weather maps of the chart card: humidity, temperature, wind, and minute rain (if any). */
data class ChartAssembleBean(
    val humidityEntity: MinutelyShowerImages,
    val tempEntity: MinutelyShowerImages,
    val windEntity: MinutelyShowerImages,
    val minutesEntity: MinutelyShowerImages?
)
