/*
 * Static empty onLocationFailed for LocationHelper.AppLocationListener; a failed location triggers
 * no action here.
 */
package unnamed

import com.module.main.weather.helper.LocationHelper

/**
 * LocationHelper.AppLocationListener 接口默认方法的实现
 */
object AppLocationListenerDefaultImpls {
    @JvmStatic
    fun `$default$onLocationFailed`(listener: LocationHelper.AppLocationListener?) {}
}
