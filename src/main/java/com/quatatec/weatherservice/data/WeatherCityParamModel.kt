package com.quatatec.weatherservice.data

/**
 * The city selected on the home page, as other modules ask for it: its area code, name,
 * coordinates and city type, and whether it is the located city.
 */
data class WeatherCityParamModel(
    var areaCode: String?,
    var cityName: String?,
    var longitude: String?,
    var latitude: String?,
    var cityType: Int
) {
    var isLocationCity: Boolean = false

    /** For the callers that ask it as a function. */
    @JvmName("locationCity")
    fun isLocationCity(): Boolean = isLocationCity
}
