/*
 * Supplies the major weather data for the MainContract Model by asking the repository manager for
 * a MajorWeatherApi Retrofit service and calling getMajorWeather with the shared request
 * parameters. Dagger builds it per activity scope and fills the injected fields after
 * construction.
 */
package com.weather.majorweather.mvp.model

import android.app.Application
import com.comm.common_res.helper.RequestParamHelper
import com.comm.common_sdk.base.response.BaseResponse
import com.google.gson.Gson
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import com.weather.majorweather.bean.MajorWeatherBean
import com.weather.majorweather.mvp.contract.MainContract
import io.reactivex.Observable
import javax.inject.Inject
import unnamed.MajorWeatherApi

/**
 * ================================================
 * [MainContract.Model] 的实现类
 */
@ActivityScope
class MainModel @Inject
constructor(repositoryManager: IRepositoryManager) :
        BaseModel(repositoryManager),
    MainContract.Model {

    @Inject
    lateinit var mGson: Gson
    @Inject
    lateinit var mApplication: Application

    // Returns the call's stream without choosing threads; MainPresenter picks the io and main
    // schedulers when it subscribes.
    override fun getWeatherData(): Observable<BaseResponse<MajorWeatherBean?>> {
        return mRepositoryManager
                    .obtainRetrofitService(MajorWeatherApi::class.java)
                    .getMajorWeather(RequestParamHelper.get().requestParam)
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
