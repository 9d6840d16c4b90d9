package com.weather.module_days.mvp.entity

/** The 45-day forecast was unlocked (its ad watched): every entry card drops its ad sign. */
class FortyFiveClickEvent
