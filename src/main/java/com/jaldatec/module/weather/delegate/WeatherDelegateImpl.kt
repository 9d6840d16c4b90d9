/*
 * Answers weather-service queries through ARouter about the current city and its cached real-time
 * weather. City identity comes from two models. weatherLocationCityModel is seeded lazily from the
 * attention-city manager and then patched by LocationCityChangeEvent once init has registered this
 * object with EventBus. weatherCityParamModel is rebuilt or refreshed from CurrentCityManager on
 * each getCurrentSelectInfo call. The weather getters read the real-time cache under a key derived
 * from the current area code, and return null or an empty string when nothing is cached.
 */
package com.jaldatec.module.weather.delegate

import android.content.Context
import android.text.TextUtils

import com.alibaba.android.arouter.facade.annotation.Route
import com.comm.common_res.entity.D45WeatherX
import com.comm.common_res.entity.event.LocationCityChangeEvent
import com.jaldatec.module.weather.main.bean.Days16Bean
import com.jaldatec.module.weather.modules.weatherdetail.mvp.ui.EverydayDetailActivity
import com.jaldatec.module.weather.plugs.MainPlugin
import com.service.weather.service.WeatherServerDelegate
import com.quatatec.weatherservice.data.RealTimeWeatherModel
import com.quatatec.weatherservice.data.WeatherCityParamModel
import com.quatatec.weatherservice.data.WeatherLocationCityModel

import java.util.ArrayList

import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber

import unnamed.AppContextHolder
import unnamed.AttentionCityManager
import unnamed.CityNameUtils
import unnamed.CoordinateUtils
import unnamed.CurrentCityManager
import unnamed.Days16Callback
import unnamed.HourlyWeatherLoader
import unnamed.RealTimeCacheStore
import unnamed.WeatherNotificationManager

/**
 * 天气信息获取
 */
@Route(path = "/weatherServer/weather")
class WeatherDelegateImpl : WeatherServerDelegate {

    /**
     * Seeded once, on first access, from the position city, then the default city, then an empty
     * model when neither exists. Later changes come only from getCityInfoChanged mutating this
     * same object, so every caller of getCurrentCityInfo shares one instance.
     */
    private val weatherLocationCityModel: WeatherLocationCityModel by lazy {
        val currentCity = AttentionCityManager.getInstance().positionCity
            ?: AttentionCityManager.getInstance().defaultCity
        if (currentCity == null) {
            WeatherLocationCityModel("", "", null, null, null, null)
        } else {
            WeatherLocationCityModel(
                currentCity.areaCode, currentCity.cityName,
                currentCity.province,
                currentCity.city,
                currentCity.district,
                currentCity.parentAreaCode
            )
        }
    }

    private var weatherCityParamModel: WeatherCityParamModel? = null

    /**
     * Without this registration getCityInfoChanged receives no events, and the location model
     * keeps its seeded values.
     */
    override fun init(context: Context?) {
        EventBus.getDefault().register(this)
    }

    override fun setCurrentPageId(pageId: String) {
        MainPlugin.currentSelectTab = pageId
    }

    override fun getCurrentPageSource(): String = MainPlugin.currentSelectTab

    /**
     * Area code and name are always taken from the event. Province, city, district and parent code
     * are replaced only when the area code is found among attention cities; otherwise the previous
     * city's values remain.
     */
    @Subscriber
    private fun getCityInfoChanged(event: LocationCityChangeEvent) {
        weatherLocationCityModel.areaCode = event.areaCode
        weatherLocationCityModel.cityName = event.cityName
        val currentCity = AttentionCityManager.getInstance().getAttentionCity(event.areaCode)
        if (currentCity != null) {
            weatherLocationCityModel.province = currentCity.province
            weatherLocationCityModel.city = currentCity.city
            weatherLocationCityModel.district = currentCity.district
            weatherLocationCityModel.parentAreaCode = currentCity.parentAreaCode
        }
    }

    override fun getCurrentCityInfo(): WeatherLocationCityModel {
        return weatherLocationCityModel
    }

    override fun getCurrentSelectInfo(): WeatherCityParamModel {
        // Rebuilds the model when the cached code is empty or differs from CurrentCityManager's.
        // For example, cached "A" with current "B" gives a new model. Cached "B" with current "B"
        // keeps the object and refreshes only name and coordinates, leaving cityType as first
        // built.
        if (TextUtils.isEmpty(weatherCityParamModel?.areaCode) || !TextUtils.equals(
                weatherCityParamModel?.areaCode,
                CurrentCityManager.getInstance().areaCode
            )
        ) {
            weatherCityParamModel = WeatherCityParamModel(
                CurrentCityManager.getInstance().areaCode, CurrentCityManager.getInstance().cityName,
                CoordinateUtils.getLongitude(), CoordinateUtils.getLatitude(),
                CurrentCityManager.getInstance().cityType
            )
        } else {
            weatherCityParamModel?.cityName = CurrentCityManager.getInstance().cityName
            weatherCityParamModel?.latitude = CoordinateUtils.getLatitude()
            weatherCityParamModel?.longitude = CoordinateUtils.getLongitude()
        }
        // The else branch runs only with a non-empty cached area code, so the model is non-null at
        // this point.
        return weatherCityParamModel!!
    }

    override fun turnToDayInfoPage(
        context: Context,
        temperature: String,
        areaCode: String,
        cityName: String,
        date: String,
        sourcePage: String
    ) {
        EverydayDetailActivity.launch(context, temperature, areaCode, cityName, date, sourcePage)
    }

    //隐藏天气通知
    override fun hindWeatherNotify() {
        WeatherNotificationManager.getInstance().cancelNotification();
    }

    override fun getCurrentWeatherInfo(): RealTimeWeatherModel? {
        val cacheKey = RealTimeCacheStore.getCacheKey(
            CurrentCityManager.getInstance().areaCode
        )
        val realTimeBean = HourlyWeatherLoader.loadRealTimeBean(
            AppContextHolder.getContext(), cacheKey
        )
        if (realTimeBean == null) {
            return null
        }
        // Both values stay 0 unless day2Day is invoked before the model below is built.
        var curMinT: Int = 0;
        var curMaxT: Int = 0;

        val cityName = CityNameUtils.getCityName(CurrentCityManager.getInstance().areaCode)
        HourlyWeatherLoader.loadDays16Data(
            AppContextHolder.getContext(), cityName, object : Days16Callback {
                override fun day16Data(days16List: ArrayList<D45WeatherX>?, day16Bean: Days16Bean?) {

                }

                override fun day2Day(days2List: ArrayList<D45WeatherX>?, day2Bean: Days16Bean?) {
                    // Uses the first day in the list; a null or empty list or a null entry gives 0.
                    curMinT = days2List?.getOrNull(0)?.minTemp ?: 0
                    curMaxT = days2List?.getOrNull(0)?.maxTemp ?: 0
                }
            }, realTimeBean.temperature.toString(), CurrentCityManager.getInstance().areaCode
        );
        // Wind speed becomes an Int, and pressure and humidity become Floats. A sunset or sunrise
        // string that is null or not numeric, such as "abc", becomes 0.
        return RealTimeWeatherModel(
            realTimeBean.windDirectionDesc,
            realTimeBean.windSpeed.toInt(),
            realTimeBean.pressure.toFloat(),
            realTimeBean.humidity.toFloat(),
            realTimeBean.aqiDesc,
            realTimeBean.skycon,
            curMinT,
            curMaxT,
            realTimeBean.temperature,
            realTimeBean.isNight,
            realTimeBean.sunset?.toLongOrNull() ?: 0L,
            realTimeBean.sunrise?.toLongOrNull() ?: 0L,
        )
    }

    override fun getCurrentTemperature(): String {
        val realCacheKey =
            RealTimeCacheStore.getCacheKey(CurrentCityManager.getInstance().areaCode)
        val realCacheBean = HourlyWeatherLoader.loadRealTimeBean(
            AppContextHolder.getContext(),
            realCacheKey
        )
        // Returns an empty string when nothing is cached for the current area code.
        return realCacheBean?.temperature?.toString() ?: ""
    }
}
