/*
 * Implements the weather main service behind an ARouter route, so other modules can reach the main
 * screen and app-level helpers. Calls that touch the screen look up the first open `MainActivity`
 * through `AppManager` each time and do nothing when none is open. Tab selection lives in a static
 * field on `MainActivity`, so setting and reading it works without an open activity. The remaining
 * calls forward to the widget, upgrade and init helpers.
 */
package com.module.main.weather.delegate

import android.app.Application
import android.content.Context
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.comm.common_res.entity.D45WeatherX
import com.jess.arms.integration.AppManager
import com.module.main.weather.app.MainApp
import com.module.main.weather.main.activity.MainActivity
import com.module.main.weather.updateversion.WeatherUpgradeImp
import com.weather.main.service.WeatherMainService
import unnamed.AppInitHelper
import unnamed.AppWidgetDataHelper
import unnamed.DialogStateListener
import unnamed.JsonUtils
import unnamed.WidgetDataRefresher

@Route(path = "/weatherMain/service")
class WeatherMainDelegateImpl : WeatherMainService {
    override fun init(context: Context?) {

    }

    /**
     * Recomputed on every read by filtering the app's activity list. It returns null rather than
     * throwing when the list has no `MainActivity`.
     */
    private val mainActivity: MainActivity?
        get() {
            val list = AppManager.getAppManager().activityList.filterIsInstance(MainActivity::class.java)
            return if (list.isEmpty()) null else list.first()
        }



    override fun getMainDrawerLayout(): DrawerLayout? {
        return mainActivity?.drawerLayout
    }

    override fun refreshTodayWeather(areaCode: String, weatherJson: String) {
        try {
            // With a null activity the arguments are not evaluated, so the JSON is parsed only
            // when a screen exists. Parse or refresh exceptions are caught here and never reach
            // the caller.
            mainActivity?.refreshTodayWeather(
                areaCode,
                JsonUtils.fromJson(weatherJson, D45WeatherX::class.java)
            )
        } catch (e: Exception) { }
    }





    override fun refreshWidgetData(context: Context) {
        WidgetDataRefresher.getInstance().refreshWidget4x2(context)
    }

    override fun getOaid(): String {
        return AppInitHelper.oaid
    }

    override fun setSelectTab(value: String) {
        // Written to the companion field shared by all callers and read back by
        // `currentSelectTab`.
        MainActivity.currentSelectTab = value
    }


    override fun currentSelectTab(): String {
        return MainActivity.currentSelectTab
    }

    override fun firstAddWidgetRequest(application: Application) {
        AppWidgetDataHelper.refreshIfNeeded(application)
    }

    override fun checkUpgrade(activity: FragmentActivity, isManually: Boolean, callback: DialogStateListener) {
        WeatherUpgradeImp.instance.checkUpgrade(activity,isManually,callback)
    }

    override fun onTabVisibility(show: Boolean) {
        // Each line repeats the activity lookup, so both steps apply to whatever `MainActivity` is
        // first at that moment.
        mainActivity?.tabViewAnim(show)
        mainActivity?.setBottomTabVisible(show)

    }

    override fun getCurrentIsBackground(): Boolean {
        return MainApp.isTestOpen
    }

    override fun requestAPiData(context: Context) {
        AppWidgetDataHelper.resetAndRefresh(context)
    }

    override fun isHotStart(): Boolean {
        return AppInitHelper.getInstance().isHotStart
    }
}
