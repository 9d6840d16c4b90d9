/*
 * Wraps a list of Moon entries in a single container object.
 */
package com.quatatec.service.moon.bean

data class MoonBean(

    val moon: List<Moon>

)
