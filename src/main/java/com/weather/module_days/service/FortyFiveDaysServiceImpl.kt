/*
 * Lets other modules reach the 45-day feature through ARouter: it builds the entry card from the
 * top weather data, ad positions and source, and opens the 45-day page with the source as an
 * extra.
 */
package com.weather.module_days.service

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.ViewGroup
import com.alibaba.android.arouter.facade.annotation.Route
import com.comm.fortyfive.FortyFiveDaysService
import com.comm.fortyfive.TopWeatherBean
import com.weather.module_days.mvp.ui.activity.FortyFiveDaysActivity
import com.weather.module_days.widget.FortyFiveDaysItemView

/**
 * The 45-day module's service: the entry card (rain days and temperatures, with its ad sign) and
 * the 45-day page.
 */
@Route(path = "/fortyfive/service")
class FortyFiveDaysServiceImpl : FortyFiveDaysService {
    override fun init(context: Context?) {
    }

    /**
     * A new card view is built on each call; nothing is cached.
     */
    override fun provideItemView(
        context: Context,
        topWeatherBean: TopWeatherBean,
        videoAdPosition: String,
        interactionAdPosition: String,
        source: String
    ): ViewGroup = FortyFiveDaysItemView(context, topWeatherBean, videoAdPosition, interactionAdPosition, source)

    override fun turnToFortyFiveDaysPage(context: Context, source: String) {
        val intent = Intent(context, FortyFiveDaysActivity::class.java).putExtra("source", source)
        // A context that is no Activity has no task to join, so the start needs a new task.
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
