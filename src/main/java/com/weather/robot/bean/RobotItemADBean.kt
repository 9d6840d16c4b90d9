/*
 * Marks an ad slot in a list of items. It reports view type 777 and returns its stored position
 * string as the ad position.
 */
package com.weather.robot.bean

import com.comm.common_res.entity.CommItemBean

data class RobotItemADBean(var adPositon: String) : CommItemBean() {

    override fun getViewType(): Int {
        return TYPE_AD
    }
    override fun getAdPosition(): String {
        return adPositon
    }
    companion object{
         @JvmField
        var TYPE_AD: Int = 777
    }
}
