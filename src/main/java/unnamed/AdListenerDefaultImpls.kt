/*
 * Static no-op bodies for three AdListener events (skip, status change and video completion);
 * arguments may be null and are ignored.
 */
package unnamed

import com.comm.ads.lib.bean.AdCommModel
import com.comm.ads.lib.listener.AdListener

object AdListenerDefaultImpls {
    @JvmStatic
    fun `$default$onAdSkipped`(listener: AdListener?, model: AdCommModel<*>?) {}

    @JvmStatic
    fun `$default$onAdStatusChanged`(listener: AdListener?, model: AdCommModel<*>?) {}

    @JvmStatic
    fun `$default$onAdVideoComplete`(listener: AdListener?, model: AdCommModel<*>?) {}
}
