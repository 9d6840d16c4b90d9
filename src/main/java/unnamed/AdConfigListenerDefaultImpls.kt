/*
 * Two static no-op handlers for AdConfigListener results; onFailed leaves its error code and
 * message unused.
 */
package unnamed

import com.comm.ads.config.listener.AdConfigListener

/**
 * 广告配置监听器接口默认方法的实现
 */
object AdConfigListenerDefaultImpls {
    @JvmStatic
    fun `$default$onFailed`(listener: AdConfigListener?, errorCode: Int, errorMsg: String?) {}

    @JvmStatic
    fun `$default$onSuccess`(listener: AdConfigListener?) {}
}
