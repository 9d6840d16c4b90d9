package com.comm.common_res.entity

import com.google.gson.TypeAdapter
import com.google.gson.annotations.JsonAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import unnamed.AirQualityUtils

/**
 * A day of the 45-day rain trend: the day (epoch milliseconds), its sky and its temperatures
 * ("-3~8°").
 */
data class D45RainDayInfo(val date: Long, val skycon: Skycon?, val tempScope: String?) {

    /** A sky condition code (CLEAR_DAY, RAIN, ...), read from its JSON string. */
    @JsonAdapter(SkyconAdapter::class)
    class Skycon(val value: String) {
        val weatherDesc: String
            get() = AirQualityUtils.getSkyconDesc(value)

        fun getWeatherBigIcon(): Int = AirQualityUtils.getSkyconIcon(value, false)
    }

    class SkyconAdapter : TypeAdapter<Skycon>() {
        override fun write(out: JsonWriter, value: Skycon?) {
            if (value == null) out.nullValue() else out.value(value.value)
        }

        override fun read(reader: JsonReader): Skycon = Skycon(reader.nextString())
    }
}
