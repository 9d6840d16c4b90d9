/*
 * Wraps a non-null MoonBean as a list item reporting view type 6.
 */
package com.weather.majorweather.bean

import com.comm.common_res.entity.CommItemBean
import com.quatatec.service.moon.bean.MoonBean

/**
 * dataBean is a var, so the data class's equals and hashCode follow its current value.
 */
data class WeatherMoonHolderBean(var dataBean: MoonBean) : CommItemBean() {
    companion object {
        const val VIEW_TYPE = 6
    }

    override fun getViewType(): Int {
        return VIEW_TYPE
    }

}
