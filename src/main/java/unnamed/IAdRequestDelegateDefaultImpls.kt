/*
 * Holds a static requestPreLoad taking a nullable delegate and ad model, callable from Java
 * without an instance.
 */
package unnamed

import com.comm.ads.lib.bean.AdCommModel
import com.comm.ads.lib.manager.IAdRequestDelegate

/**
 * IAdRequestDelegate 接口默认方法的实现：预加载默认不做任何处理。
 */
object IAdRequestDelegateDefaultImpls {
    @JvmStatic
    fun `$default$requestPreLoad`(delegate: IAdRequestDelegate?, adModel: AdCommModel<*>?) {}
}
