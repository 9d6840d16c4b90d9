/*
 * Wraps a non-null string as a list item reporting view type 8.
 */
package com.weather.majorweather.bean

import com.comm.common_res.entity.CommItemBean

data class WeatherNewsHolderBean(var dataBean: String) : CommItemBean() {
    companion object {
        const val VIEW_TYPE = 8
    }

    /**
     * Returns the companion constant, so every instance reports the same type.
     */
    override fun getViewType(): Int {
        return VIEW_TYPE
    }

}
