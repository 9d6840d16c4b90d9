/*
 * Static fallback bodies for AdConfigService calls, each taking the service as a nullable first
 * argument; the query methods answer with fixed empty or negative values.
 */
package unnamed

import android.content.Context

import com.comm.ads.config.AdConfigService
import com.comm.ads.config.listener.AdConfigListener
import com.comm.ads.core.commbean.CommAdBean
import com.comm.ads.core.commbean.CommYywBean

import okhttp3.Headers

/**
 * AdConfigService 接口默认方法的实现
 */
object AdConfigServiceDefaultImpls {
    @JvmStatic
    fun `$default$init`(service: AdConfigService?, context: Context?) {
        TODO("Not yet implemented")
    }

    @JvmStatic
    fun `$default$addAdSuccessTime`(service: AdConfigService?, adPosition: String) {}

    @JvmStatic
    fun `$default$addCloseAd`(service: AdConfigService?, adPosition: String?) {}

    @JvmStatic
    fun `$default$addZyySuccess`(service: AdConfigService?, adPosition: String, yywId: String) {}

    /**
     * Returns null for every position, so callers must treat ad config as absent.
     */
    @JvmStatic
    fun `$default$getAdConfig`(service: AdConfigService?, adPosition: String?): CommAdBean? = null

    @JvmStatic
    fun `$default$getYywConfig`(service: AdConfigService?, adPosition: String?): CommYywBean? = null

    @JvmStatic
    fun `$default$initConfig`(service: AdConfigService?, url: String, headers: Headers) {}

    /**
     * Always 0 whatever the position, an Int rather than a Boolean flag.
     */
    @JvmStatic
    fun `$default$isOpenAd`(service: AdConfigService?, adPosition: String?): Int = 0

    @JvmStatic
    fun `$default$isOpenForPosition`(service: AdConfigService?, adPosition: String?): Boolean = false

    /**
     * False regardless of count, position or yyw id.
     */
    @JvmStatic
    fun `$default$isShowYyw`(service: AdConfigService?, count: Int, adPosition: String, yywId: String): Boolean = false

    @JvmStatic
    fun `$default$loadLocalConfig`(service: AdConfigService?, context: Context, fileName: String) {}

    /**
     * configListener is never invoked, so neither onSuccess nor onFailed fires and a caller
     * awaiting one gets no reply.
     */
    @JvmStatic
    fun `$default$requestAdConfig`(service: AdConfigService?, context: Context?, params: String, configListener: AdConfigListener) {}

    /**
     * Same as requestAdConfig: params are ignored and the listener is never called.
     */
    @JvmStatic
    fun `$default$requestYywConfig`(service: AdConfigService?, params: String?, configListener: AdConfigListener) {}

    @JvmStatic
    fun `$default$resetCloseAd`(service: AdConfigService?) {}

    @JvmStatic
    fun `$default$saveFirstInstallTime`(service: AdConfigService?) {}

    @JvmStatic
    fun `$default$saveServerTime`(service: AdConfigService?, serverTime: Long) {}
}
