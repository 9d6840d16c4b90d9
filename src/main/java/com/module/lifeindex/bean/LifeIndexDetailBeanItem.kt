package com.module.lifeindex.bean

import java.io.Serializable

/**
 * One day of one life index: the advice with the day's weather.
 */
class LifeIndexDetailBeanItem : Serializable {
    var code: String = ""
    var name: String = ""
    var date: String = ""
    var brief: String = ""
    var details: String = ""
    var note: String = ""
    var backgroundImg: String = ""
    var daySkycon: String = ""
    var nightSkycon: String = ""
    var minTemperature: Int = 0
    var maxTemperature: Int = 0
    var windDirection: String = ""
    var windPower: String = ""
}
