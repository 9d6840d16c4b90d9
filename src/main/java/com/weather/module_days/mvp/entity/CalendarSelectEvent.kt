package com.weather.module_days.mvp.entity

import com.comm.common_res.entity.D45WeatherX

/** A day chosen on a page of the 45-day calendar: the day, its cell and the page. */
data class CalendarSelectEvent(val weather: D45WeatherX, val position: Int, val page: Int)
