/*
 * Holds the route path string for the desk-push service.
 */
package com.weather.deskpush.service

object WeatherDeskPushRoute {
    const val PATH = "/weatherDesk/service"
}
