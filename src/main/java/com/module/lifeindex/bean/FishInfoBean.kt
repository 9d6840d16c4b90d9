package com.module.lifeindex.bean

/**
 * Whether the area has fishing information (a fishing page to open).
 */
data class FishInfoBean(val haveFishingInfo: Boolean = false)
