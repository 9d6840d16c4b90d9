/*
 * Wraps a nullable list of MajorTabBean as a list item reporting view type 2.
 */
package com.weather.majorweather.bean

import com.comm.common_res.entity.CommItemBean

data class WeatherTabHolderBean(var dataBean: List<MajorTabBean>?) : CommItemBean() {
    companion object {
        const val VIEW_TYPE = 2
    }

    override fun getViewType(): Int {
        return VIEW_TYPE
    }
}
