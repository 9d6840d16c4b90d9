package com.weather.module_days.mvp.ui.fragment

/** The calendar's day titles (festival, solar term or day of the month) by day, kept once found. */
class DataHelper private constructor() {
    val dateMap: HashMap<Long, String> = HashMap()

    companion object {
        private val INSTANCE = DataHelper()

        @JvmStatic
        fun get(): DataHelper = INSTANCE
    }
}
