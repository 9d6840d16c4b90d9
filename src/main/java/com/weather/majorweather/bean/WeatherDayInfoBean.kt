/*
 * Groups a nullable rain value, temperature bounds kept as strings, farm-work tips and a day list;
 * any field may be null.
 */
package com.weather.majorweather.bean

import com.comm.common_res.entity.D15WeatherBean
import com.service.agriculture.bean.FarmWorkTip

data class WeatherDayInfoBean(
    val rainInfo: Int?,
    val tempMax: String?,
    val tempMin: String?,
    val alert: List<FarmWorkTip>?,
    val dayList: List<D15WeatherBean>?
)
