package com.comm.common_res.helper

import unnamed.AttentionCityManager

/**
 * The query that the weather pages send with each request: the area code of the default city
 * (empty when there is none) and whether it is the located city (isGps), read anew on every call.
 */
class RequestParamHelper private constructor() {
    val requestParam: Map<String, String>
        get() {
            val params = HashMap<String, String>()
            val city = AttentionCityManager.getInstance().defaultCity
            params["areaCode"] = city?.areaCode ?: ""
            // "1" when the default city is the located one (the robot asks its minute rain then)
            params["isGps"] = if (city?.isPositionCity == true) "1" else "0"
            return params
        }

    companion object {
        private val INSTANCE = RequestParamHelper()

        @JvmStatic
        fun get(): RequestParamHelper = INSTANCE
    }
}
