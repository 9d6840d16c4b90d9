package com.weather.module_days.mvp.contract

import com.comm.common_sdk.base.response.BaseResponse
import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import com.weather.module_days.mvp.entity.D45AllWeather
import io.reactivex.Observable

/** The 45-day page: its days from the weather server. */
interface MainContract {
    interface View : IView {
        fun setWeatherData(weather: D45AllWeather)

        /** The server answered without the days. */
        fun setNoWeatherData()
    }

    interface Model : IModel {
        fun getWeatherData(): Observable<BaseResponse<D45AllWeather>>
    }
}
