/*
 * Defines the contract between the major weather screen and its data source: the View receives
 * loading, empty-state and weather callbacks, while the Model supplies one response stream of
 * MajorWeatherBean.
 */
package com.weather.majorweather.mvp.contract

import android.app.Activity
import com.comm.common_sdk.base.response.BaseResponse
import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import com.weather.majorweather.bean.MajorWeatherBean
import io.reactivex.Observable

/**
 * ================================================
 * 展示 [MVP] 模式中的 [View] 和 [Model] 的协议层.
 */
interface MainContract {

    interface View : IView {
        fun getActivity(): Activity?
        fun setWeatherData(weatherBean: MajorWeatherBean?)
        fun setShowLoadingView(isShow: Boolean)
        fun setNoWeatherData(isShow: Boolean)
    }

    interface Model : IModel{
        fun getWeatherData(): Observable<BaseResponse<MajorWeatherBean?>>
    }
}
