package com.comm.common_res.helper

import unnamed.AttentionCityManager

/**
 * The query that the weather pages send with each request: the area code of the default city
 * (empty when there is none), read anew on every call.
 */
class RequestParamHelper private constructor() {
    val requestParam: Map<String, String>
        get() {
            val params = HashMap<String, String>()
            params["areaCode"] = AttentionCityManager.getInstance().defaultCity?.areaCode ?: ""
            return params
        }

    companion object {
        private val INSTANCE = RequestParamHelper()

        @JvmStatic
        fun get(): RequestParamHelper = INSTANCE
    }
}
