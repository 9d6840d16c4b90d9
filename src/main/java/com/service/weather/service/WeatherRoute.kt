/*
 * Holds the weather server route path as a compile-time string constant.
 */
package com.service.weather.service

object WeatherRoute {
    const val WEATHER_SERVER_PATH = "/weatherServer/weather"
}
