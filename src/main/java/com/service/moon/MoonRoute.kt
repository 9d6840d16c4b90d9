/*
 * ARouter path constant used to locate the moon service provider.
 */
package com.service.moon

object MoonRoute {

    const val MOON_SERVER_PATH = "/moon/service"
}
