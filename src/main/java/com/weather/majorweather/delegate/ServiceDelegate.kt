/*
 * Registers this class under the router path as the weather-station module's service, which hands
 * out the fragment class; its init and forty-five-day page hooks do nothing.
 */
package com.weather.majorweather.delegate

import android.content.Context

import androidx.fragment.app.Fragment

import com.alibaba.android.arouter.facade.annotation.Route
import com.comm.major.MajorWeatherService
import com.weather.majorweather.mvp.ui.fragment.MajorWeatherFragment

/**
 * <pre>
 *     desc   : 气象台模块的工程代理类
 * </pre>
 */
@Route(path = "/majorWeather/service")
class ServiceDelegate : MajorWeatherService {
    override fun init(context: Context?) {
    }

    override fun provideMajorWeatherFragment(context: Context): Class<Fragment> {
        // The unchecked cast widens the subclass's Class to Class<Fragment> so callers can create
        // the fragment generically; the context is unused.
        return MajorWeatherFragment::class.java as Class<Fragment>
    }

    override fun turnToFortyFiveDaysPage(context: Context) {
    }
}
