/*
 * One day's moon data, with the phase, fraction, and rise and set times.
 */
package com.quatatec.service.moon.bean

data class Moon(

    val date: Long,

    val fraction: Float,

    val phase: String,

    val phase_name: String,

    val rise: String,

    val set: String,

    )
