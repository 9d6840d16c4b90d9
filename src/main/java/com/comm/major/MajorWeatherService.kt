package com.comm.major

import android.content.Context
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.template.IProvider

/**
 * The meteorology module's services, found through the router: its tab's fragment class and its
 * 45-day page.
 */
interface MajorWeatherService : IProvider {
    fun provideMajorWeatherFragment(context: Context): Class<Fragment>

    fun turnToFortyFiveDaysPage(context: Context)
}
