package com.comm.fortyfive

import android.content.Context
import android.view.ViewGroup
import com.alibaba.android.arouter.facade.template.IProvider

/**
 * The 45-day forecast's service: the entry card of a page, and the 45-day page itself.
 */
interface FortyFiveDaysService : IProvider {
    fun provideItemView(
        context: Context,
        topWeatherBean: TopWeatherBean,
        videoAdPosition: String,
        interactionAdPosition: String,
        source: String
    ): ViewGroup?

    fun turnToFortyFiveDaysPage(context: Context, source: String)
}
