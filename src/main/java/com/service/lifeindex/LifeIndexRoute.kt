/*
 * ARouter path constant used to locate the life index service provider.
 */
package com.service.lifeindex

object LifeIndexRoute {
    const val LIFE_SERVER_PATH = "/life/server"
}
