/*
 * Wraps a payload of any type, or null, as a list item reporting view type 9.
 */
package com.weather.majorweather.bean

import com.comm.common_res.entity.CommItemBean

data class WeatherMiddleHolderBean(var dataBean: Any?) : CommItemBean() {
    companion object {
        const val VIEW_TYPE = 9
    }

    /**
     * Returns the companion constant, so every instance gives the same value.
     */
    override fun getViewType(): Int {
        return VIEW_TYPE
    }
}
