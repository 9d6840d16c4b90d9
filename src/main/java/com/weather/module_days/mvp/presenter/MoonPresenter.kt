/*
 * Fetches moon data for MoonContract.View. getMoonData subscribes to the model's Observable on the
 * IO scheduler and reports on the main thread. A successful response with data goes to
 * returnMoonData, and errors or missing data call showMoonDataError. Before each view call it
 * checks whether mRootView is null.
 */
package com.weather.module_days.mvp.presenter

import android.app.Application
import com.comm.common_sdk.base.response.BaseResponse
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import com.weather.moon.phase.mvp.contract.MoonContract
import com.quatatec.service.moon.bean.MoonBean
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

@ActivityScope
class MoonPresenter @Inject constructor(model: MoonContract.Model, rootView: MoonContract.View) :
    BasePresenter<MoonContract.Model, MoonContract.View>(model, rootView) {

    var authError:String = "授权失败"
    var bind4GError:String = "绑定失败，请连接数据网络后再重试！"
    var bindRetryError:String = "绑定失败，请重试！"
    var bindSuccess:String = "绑定成功！"

    @Inject
    lateinit var mAppManager: AppManager

    @Inject
    lateinit var mImageLoader: ImageLoader

    @Inject
    lateinit var mApplication:Application

    @Inject
    lateinit var mErrorHandler: RxErrorHandler

    fun getMoonData(keys: String, map: Map<String, String>) {
        // The !! throws NullPointerException straight away if the model returns null, before
        // anything is subscribed.
        mModel.getMoonData(keys, map)!!.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object :ErrorHandleSubscriber<BaseResponse<MoonBean>>(mErrorHandler) {
            override fun onError(t: Throwable) {
                super.onError(t)
                // When the view reference is gone, this returns without notifying anyone;
                // RxErrorHandler has still seen the error through super.onError.
                if (null == mRootView) {
                    return
                }
                mRootView?.showMoonDataError()
            }

            override fun onNext(baseResponse: BaseResponse<MoonBean>) {
                if (null == mRootView) {
                    return
                }
                // Success with null data is treated as an error. An unsuccessful status matches
                // neither branch, so the view receives neither returnMoonData nor
                // showMoonDataError.
                if (baseResponse.isSuccess) {
                    if (baseResponse.data != null) {
                        mRootView?.returnMoonData(baseResponse.data!!)
                    } else {
                        mRootView?.showMoonDataError()
                    }
                }
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
