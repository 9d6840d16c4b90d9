/*
 * Holds a greeting payload made of a list of first-page entries and a life-advice string. Each
 * entry reports ViewType.TYPE_ROTBOT_TIPS as its view type.
 */
package com.weather.robot.bean

import com.comm.common_res.entity.CommItemBean

data class GreetBean(
    var greet_first_page: List<GreetEntity>? = null,

    var greet_life_advice: String? = null
) {
    data class  GreetEntity(
        var button: String?,
        var greet: String?,
        var code: String?,
        var type: Int?,
        var jumpPage: String?
    ) : CommItemBean() {
        override fun getViewType(): Int {
            return ViewType.TYPE_ROTBOT_TIPS
        }
    }
}
