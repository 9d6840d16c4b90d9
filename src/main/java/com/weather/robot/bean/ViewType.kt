/*
 * Integer view-type constants that list item beans return from getViewType.
 */
package com.weather.robot.bean

interface ViewType {
    companion object {
        const val TYPE_ROTBOT_MINUTELEVE = 1
        const val TYPE_ROTBOT_TIPS = 2
    }
}
