package com.comm.fortyfive

/**
 * The summary above a 45-day forecast: the days with rain, the highest and lowest temperatures,
 * and the position of the page that shows it (1 home, 2 meteorology).
 */
data class TopWeatherBean @JvmOverloads constructor(
    var leftDesc: Int? = null,
    var highTempDesc: String? = null,
    var lowTempDesc: String? = null,
    var position: Int? = null
)
