package com.weather.module_days.mvp.entity

import com.chad.library.adapter.base.entity.MultiItemEntity
import java.io.Serializable

/** A blank cell of the 45-day calendar, before the first day of its week (type 0). */
class CalendarBlankDay : MultiItemEntity, Serializable {
    override fun getItemType(): Int = 0
}
