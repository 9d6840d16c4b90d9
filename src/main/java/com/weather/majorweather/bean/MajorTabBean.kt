package com.weather.majorweather.bean

/**
 * One tab of the major weather page: its place among the tabs, the view type of the card it
 * scrolls to, and its title.
 */
data class MajorTabBean(val index: Int, val viewType: Int, val name: String) {
    /** The tab's place, as the page's scroll syncing reads it. */
    val position: Int
        get() = index
}
