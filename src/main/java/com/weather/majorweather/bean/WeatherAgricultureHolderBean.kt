/*
 * Wraps agriculture index data as a common list item that reports view type 3.
 */
package com.weather.majorweather.bean

import com.comm.common_res.entity.CommItemBean
import com.service.agriculture.bean.AgricultureIndexBean

data class WeatherAgricultureHolderBean(
  var dataBean : AgricultureIndexBean
): CommItemBean() {
    override fun getViewType(): Int = 3
}
