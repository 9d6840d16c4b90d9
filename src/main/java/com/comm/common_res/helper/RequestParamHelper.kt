package com.comm.common_res.helper

import unnamed.AttentionCityManager

/**
 * The query that the weather pages send with each request: the area code of the city the user
 * looks at (WeatherDataHelper.currentSelectCityInfo; empty when there is none) and whether it is
 * the located city (isGps), read anew on every call.
 */
class RequestParamHelper private constructor() {
    val requestParam: Map<String, String>
        get() = requestParamOf(WeatherDataHelper.get().currentSelectCityInfo?.areaCode)

    /** The same query for the city of the given area code (a city page's own, as the robot's). */
    fun requestParamOf(areaCode: String?): Map<String, String> {
        val params = HashMap<String, String>()
        val city = areaCode?.let { AttentionCityManager.getInstance().getByAreaCode(it) }
        params["areaCode"] = areaCode ?: ""
        // "1" when the city is the located one (the robot asks its minute rain then)
        params["isGps"] = if (city?.isPositionCity == true) "1" else "0"
        return params
    }

    companion object {
        private val INSTANCE = RequestParamHelper()

        @JvmStatic
        fun get(): RequestParamHelper = INSTANCE
    }
}
