/*
 * Wraps assembled chart data as a list item that reports view type 5.
 */
package com.weather.majorweather.bean

import com.comm.common_res.entity.CommItemBean

data class WeatherChartHolderBean (
    var dataBean : ChartAssembleBean
) : CommItemBean() {
    override fun getViewType(): Int = 5
}
