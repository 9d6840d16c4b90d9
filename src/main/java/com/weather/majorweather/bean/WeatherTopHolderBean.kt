/*
 * Wraps a non-null TopWeatherBean as a list item reporting view type 1, the lowest code among
 * these wrappers.
 */
package com.weather.majorweather.bean

import com.comm.common_res.entity.CommItemBean
import com.comm.fortyfive.TopWeatherBean

data class WeatherTopHolderBean(var dataBean: TopWeatherBean) : CommItemBean() {
    companion object {
        const val VIEW_TYPE = 1
    }

    override fun getViewType(): Int {
        return VIEW_TYPE
    }
}
