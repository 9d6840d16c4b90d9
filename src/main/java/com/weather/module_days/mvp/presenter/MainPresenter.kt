/*
 * Requests the 45-day forecast for MainContract.View. getWeather45Days subscribes to the model's
 * Observable on the IO scheduler, observes on the main thread and registers the subscription
 * through addDispose. A successful response with data goes to setWeatherData, and anything else in
 * onNext goes to setNoWeatherData. There is no onError override, so a failed request is handled
 * only by RxErrorHandler and the view gets neither callback.
 */
package com.weather.module_days.mvp.presenter

import android.app.Application
import com.comm.common_sdk.base.response.BaseResponse
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import com.weather.module_days.mvp.contract.MainContract
import com.weather.module_days.mvp.entity.D45AllWeather
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

@ActivityScope
class MainPresenter @Inject constructor(
    model: MainContract.Model,
    rootView: MainContract.View
) : BasePresenter<MainContract.Model, MainContract.View>(model, rootView) {
    @Inject
    lateinit var mAppManager: AppManager

    @Inject
    lateinit var mImageLoader: ImageLoader

    @Inject
    lateinit var mApplication: Application

    @Inject
    lateinit var mErrorHandler: RxErrorHandler

    /**
     * Each call starts its own independent request, and earlier ones are not cancelled.
     */
    fun getWeather45Days() {
        mModel.getWeatherData()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { addDispose(it) }
            .subscribe(object : ErrorHandleSubscriber<BaseResponse<D45AllWeather>>(mErrorHandler) {

                override fun onNext(response: BaseResponse<D45AllWeather>) {
                    //判断获取的最新天气数据是否正确
                    if (response.isSuccess && response.data != null) {
                        // The !! converts the nullable data to the non-null type setWeatherData
                        // takes; the condition above has already ruled out null.
                        mRootView.setWeatherData(response.data!!)
                    } else {
                        // An unsuccessful status or no data switches the view to its no-data state.
                        mRootView.setNoWeatherData()
                    }
                }
            })
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
