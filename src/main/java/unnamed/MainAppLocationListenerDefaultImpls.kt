/*
 * Same empty onLocationFailed as AppLocationListenerDefaultImpls, under a separate object name.
 */
package unnamed

import com.module.main.weather.helper.LocationHelper

/**
 * LocationHelper.AppLocationListener 接口默认方法的实现
 */
object MainAppLocationListenerDefaultImpls {
    @JvmStatic
    fun `$default$onLocationFailed`(listener: LocationHelper.AppLocationListener?) {}
}
