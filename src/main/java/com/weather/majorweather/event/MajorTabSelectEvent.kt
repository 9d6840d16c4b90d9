package com.weather.majorweather.event

import com.weather.majorweather.bean.MajorTabBean

/**
 * 气象台tab切换事件
 */
data class MajorTabSelectEvent(val tabBean: MajorTabBean)
