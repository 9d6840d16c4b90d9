package com.service.weather.service

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider
import com.quatatec.weatherservice.data.RealTimeWeatherModel
import com.quatatec.weatherservice.data.WeatherCityParamModel
import com.quatatec.weatherservice.data.WeatherLocationCityModel

/**
 *
 * 天气模块对外服务接口
 *
 *
 */
interface WeatherServerDelegate : IProvider {
    //获取界面的温度信息
    fun getCurrentTemperature(): String

    //获取界面的定位城市信息
    fun getCurrentCityInfo(): WeatherLocationCityModel

    //获取界面的城市选择
    fun getCurrentSelectInfo(): WeatherCityParamModel

    //设置当前页面id
    fun setCurrentPageId(pageId: String)

    //获取当前页面来源
    fun getCurrentPageSource(): String

    //获取天气实况详情
    fun getCurrentWeatherInfo(): RealTimeWeatherModel?

    //隐藏天气通知
    fun hindWeatherNotify()

    //传入日期参数用于获取某一天天气的详情页信息弹窗
    fun turnToDayInfoPage(
        context: Context,
        temperature: String,
        areaCode: String,
        cityName: String,
        date: String,
        sourcePage: String
    )
}
