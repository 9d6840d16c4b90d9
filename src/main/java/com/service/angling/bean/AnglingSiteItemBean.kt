package com.service.angling.bean

import com.comm.common_res.entity.CommItemBean
import com.google.gson.annotations.SerializedName

/**
 * The fishing sites near an area (`fish_farm`), each with its fishing conditions day by day.
 */
data class AnglingSiteItemBean(val list: List<AnglingSiteBeanItem>) {

    /** One fishing site: its name and the days of its conditions. */
    data class AnglingSiteBeanItem(
        @SerializedName("name") val name: String,
        @SerializedName("info") val info: List<Info>?
    ) : CommItemBean() {
        /** A site is the fishing site page's conditions row (view type 1). */
        override fun getViewType(): Int = 1
    }

    /** The conditions of one day: `date` in epoch milliseconds, `fish` the fishing index (1 to 5). */
    data class Info(
        @SerializedName("date") val date: Long,
        @SerializedName("fish") val fish: Int,
        @SerializedName("desc") val desc: String?,
        @SerializedName("weather") val weather: String?,
        @SerializedName("temp_max") val tempMax: Int,
        @SerializedName("temp_min") val tempMin: Int,
        @SerializedName("wind") val wind: String?,
        @SerializedName("pressure") val pressure: Int
    )
}
