/*
 * Wraps angling site data as a common list item that reports view type 4.
 */
package com.weather.majorweather.bean

import com.comm.common_res.entity.CommItemBean
import com.service.angling.bean.AnglingSiteItemBean

data class WeatherAnglingHolderBean(
    var dataBean : AnglingSiteItemBean
) : CommItemBean() {
    override fun getViewType(): Int = 4
}
