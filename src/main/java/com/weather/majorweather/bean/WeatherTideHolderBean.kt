/*
 * Wraps a nullable PortTideBean as a list item reporting view type 7.
 */
package com.weather.majorweather.bean

import com.comm.common_res.entity.CommItemBean
import com.comm.tide.service.PortTideBean

data class WeatherTideHolderBean(var dataBean: PortTideBean?) : CommItemBean() {
    companion object {
        const val VIEW_TYPE = 7
    }

    /**
     * Gives the same value for every instance, whether or not dataBean is null.
     */
    override fun getViewType(): Int {
        return VIEW_TYPE
    }

}
