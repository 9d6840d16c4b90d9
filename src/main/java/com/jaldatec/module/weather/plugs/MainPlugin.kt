/*
 * Exposes main-module features to other modules through a WeatherMainService resolved by ARouter,
 * plus a route-based launch of the main activity. The service is held as nullable, and most calls
 * use safe calls. A missing service therefore turns them into no-ops, or makes them fall back to
 * "" or false. checkUpgrade is the exception and throws instead. refreshTodayWeather serializes
 * the weather entity to JSON before handing it over.
 */
package com.jaldatec.module.weather.plugs

import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.comm.common_res.entity.D45WeatherX
import com.jaldatec.module.weather.app.MainApp
import com.weather.main.service.WeatherMainService
import unnamed.DialogStateListener
import unnamed.JsonUtils

object MainPlugin {
    /**
     * Lazy keeps whatever the first lookup returns, null included, so a missing service stays
     * missing for every later call.
     */
    private val mainServiceDelegate: WeatherMainService? by lazy {
        ARouter.getInstance().navigation(WeatherMainService::class.java)
    }

    /**
     * 启动MainActivity
     */
    @JvmOverloads
    fun startMainActivity(flag: Int = Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT, params: Bundle = Bundle()) {
        // This navigates from MainApp's context, not a caller's activity. Java callers get
        // overloads for the defaulted flag and Bundle through @JvmOverloads.
        ARouter.getInstance().build("/main/MainActivity").addFlags(flag).with(params).navigation(MainApp.getContext())
    }

    /**
     * 获取oaid
     */
    fun getOaid() = mainServiceDelegate?.getOaid() ?: ""

    /**
     * 检查更新
     */
    @Throws(Exception::class)
    fun checkUpgrade(
        activity: FragmentActivity,
        autoUpgrade: Boolean,
        callback: DialogStateListener
    ) {
        // This is the only method that fails loudly when the service is missing, so callers must
        // handle the declared Exception.
        if (mainServiceDelegate == null) {
            throw Exception("not init Upgrade Exception")
        }
        // The safe call is still needed because a delegated property cannot be smart-cast after
        // the null check.
        mainServiceDelegate?.checkUpgrade(activity, autoUpgrade, callback)
    }

    /**
     * 请求接口数据
     */
    fun requestAPiData(context: Context) {
        mainServiceDelegate?.requestAPiData(context)
    }

    /**
     * 刷新今日天气
     */
    fun refreshTodayWeather(areaCode: String, d45WeatherX: D45WeatherX) {
        // Serialization runs even when the service is absent, in which case the JSON is discarded.
        val weatherJson = JsonUtils.toJson(d45WeatherX)
        mainServiceDelegate?.refreshTodayWeather(areaCode, weatherJson)
    }

    /**
     * Widget 刷新
     */
    fun refreshWidgetData(context: Context) {
        mainServiceDelegate?.refreshWidgetData(context)
    }

    /**
     * 返回主页是否热启动
     */
    fun isHotStart() = mainServiceDelegate?.isHotStart() ?: false

    /**
     * 获取当前的TAB 未获取到返回空
     */
    var currentSelectTab: String
        get() {
            // Returns "" both when the service is missing and when it returns null.
            return mainServiceDelegate?.currentSelectTab() ?: ""
        }
        set(value) {
            // Without a service, the value is dropped, and a later read returns "".
            mainServiceDelegate?.setSelectTab(value)
        }

    /**
     * tab展示隐藏的时候做的操作
     */
    fun onTabVisibility(isShow: Boolean) {
        mainServiceDelegate?.onTabVisibility(isShow)
    }

    /**
     * 获取 侧滑 控件的layout
     */
    fun getMainDrawerLayout(): DrawerLayout? {
        // Null means either that no service exists or that it has no drawer layout.
        return mainServiceDelegate?.getMainDrawerLayout()
    }

    /**
     * widget添加成功的第一次请求
     */
    fun firstAddWidgetRequest(application: Application) {
        mainServiceDelegate?.firstAddWidgetRequest(application)
    }

}
