/*
 * ARouter path constant used to locate the health service provider.
 */
package com.service.health

object HealthRoute {

    const val HEALTH_SERVER_PATH = "/health/service"
}
