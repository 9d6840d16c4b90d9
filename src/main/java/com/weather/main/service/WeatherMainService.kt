package com.weather.main.service

import android.app.Application
import android.content.Context
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.facade.template.IProvider
import unnamed.DialogStateListener

/**
 * The main module's services to the weather modules, found through the router: the drawer and
 * tabs of the main page, upgrades, widgets, today's weather for the main page, and the start
 * state.
 */
interface WeatherMainService : IProvider {
    fun getMainDrawerLayout(): DrawerLayout?

    fun refreshTodayWeather(areaCode: String, weatherJson: String)

    fun refreshWidgetData(context: Context)

    fun getOaid(): String

    fun setSelectTab(value: String)

    fun currentSelectTab(): String

    fun firstAddWidgetRequest(application: Application)

    fun checkUpgrade(activity: FragmentActivity, isManually: Boolean, callback: DialogStateListener)

    fun onTabVisibility(show: Boolean)

    fun getCurrentIsBackground(): Boolean

    fun requestAPiData(context: Context)

    fun isHotStart(): Boolean
}
