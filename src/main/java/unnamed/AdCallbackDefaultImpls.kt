/*
 * Static no-op bodies for five AdCallback events; each accepts the callback and ad model, both
 * nullable, and ignores them.
 */
package unnamed

import com.comm.ads.lib.bean.AdCommModel
import com.comm.ads.lib.listener.AdCallback

object AdCallbackDefaultImpls {
    @JvmStatic
    fun `$default$onAdClose`(callback: AdCallback?, model: AdCommModel<*>?) {}

    @JvmStatic
    fun `$default$onAdConfigError`(callback: AdCallback?, model: AdCommModel<*>?, errorCode: Int, errorMsg: String?) {}

    @JvmStatic
    fun `$default$onAdSkipped`(callback: AdCallback?, model: AdCommModel<*>?) {}

    @JvmStatic
    fun `$default$onAdStatusChanged`(callback: AdCallback?, model: AdCommModel<*>?) {}

    @JvmStatic
    fun `$default$onAdVideoComplete`(callback: AdCallback?, model: AdCommModel<*>?) {}
}
