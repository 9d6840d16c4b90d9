/*
 * Holds the route path for the energy task service.
 */
package com.module.energytask.service

/**
 * Description: 能量任务路由
 */
object EnergyTaskRoute {
    const val PATH : String = "/energytask/service"
}
