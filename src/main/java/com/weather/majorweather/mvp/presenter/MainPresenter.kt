/*
 * Loads major weather data for the main screen: getMajorData shows the loading view, subscribes to
 * the model's stream off the main thread and delivers results back to the view on the main thread.
 * Errors go through the injected RxErrorHandler before the view is told there is no data.
 */
package com.weather.majorweather.mvp.presenter

import android.app.Application
import com.comm.common_sdk.base.response.BaseResponse
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import com.weather.majorweather.bean.MajorWeatherBean
import com.weather.majorweather.mvp.contract.MainContract
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

@ActivityScope
class MainPresenter @Inject
constructor(model: MainContract.Model, rootView: MainContract.View) :
    BasePresenter<MainContract.Model, MainContract.View>(model, rootView) {

    @Inject
    lateinit var mErrorHandler: RxErrorHandler
    @Inject
    lateinit var mApplication: Application
    @Inject
    lateinit var mImageLoader: ImageLoader
    @Inject
    lateinit var mAppManager: AppManager

    // mErrorHandler must already be injected before this runs, since the subscriber is built from
    // it.
    fun getMajorData() {
        mRootView.setShowLoadingView(true)
        mModel
            .getWeatherData()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object :ErrorHandleSubscriber<BaseResponse<MajorWeatherBean?>?>(mErrorHandler){

                override fun onError(t: Throwable) {
                    // The super call lets the error handler deal with the failure first; only then
                    // is the empty state shown.
                    super.onError(t)
                    mRootView.setNoWeatherData(true)
                }

                override fun onNext(response: BaseResponse<MajorWeatherBean?>) {
                    mRootView.setShowLoadingView(false)
                    // A response that is not successful, or is successful with null data, leaves
                    // the current content unchanged after the loading view is hidden.
                    if (response.isSuccess()){
                        val majorWeatherBean = response.getData()
                        if (majorWeatherBean != null){
                            mRootView.setWeatherData(majorWeatherBean)
                        }
                    }
                }
            })

    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
