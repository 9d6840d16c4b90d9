/*
 * Mutable location record: area code and name required, region fields nullable.
 */
package com.quatatec.weatherservice.data

data class WeatherLocationCityModel(var areaCode:String,var cityName:String,var province:String?,var city:String?,var district:String?,var parentAreaCode:String?)
