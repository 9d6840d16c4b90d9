/*
 * Builds the request for 45-day weather. It takes the common request parameters from
 * RequestParamHelper and asks WeatherService's getWeatherD45 for three data sections in one call.
 * It returns the Observable without subscribing or choosing threads, leaving both to the
 * presenter.
 */
package com.weather.module_days.mvp.model

import android.app.Application
import com.comm.common_res.helper.RequestParamHelper
import com.comm.common_sdk.base.response.BaseResponse
import com.google.gson.Gson
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import com.weather.module_days.mvp.contract.MainContract
import com.weather.module_days.mvp.entity.D45AllWeather
import io.reactivex.Observable
import javax.inject.Inject
import unnamed.WeatherService

@ActivityScope
class MainModel @Inject constructor(repositoryManager: IRepositoryManager) :
    BaseModel(repositoryManager), MainContract.Model {

    @Inject lateinit var mGson: Gson
    @Inject lateinit var mApplication: Application

    override fun getWeatherData(): Observable<BaseResponse<D45AllWeather>> {
        // The parameter map is read fresh from RequestParamHelper on every call rather than kept
        // in a field.
        val requestParamMap: Map<String, String> = RequestParamHelper.get().requestParam
        // The first argument is a comma-separated list of the sections wanted: 45-day weather,
        // rain trend and temperature trend.
        return mRepositoryManager.obtainRetrofitService(WeatherService::class.java).getWeatherD45(
            "d45_weather,d45_rain_trend,d45_temp_trend",
            requestParamMap
        )
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
