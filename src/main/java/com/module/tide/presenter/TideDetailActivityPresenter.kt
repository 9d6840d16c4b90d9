/*
 * Loads tide detail data for the activity view. The request comes from the model, runs on the IO
 * scheduler and is delivered on the main thread. Only a successful response with non-null data
 * reaches the view; anything else is dropped without a callback.
 */
package com.module.tide.presenter

import android.app.Application
import com.comm.common_sdk.base.response.BaseResponse
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import com.module.tide.bean.TideDetailBean
import com.module.tide.contract.TideDetailActivityContract
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

@ActivityScope
class TideDetailActivityPresenter @Inject constructor(model: TideDetailActivityContract.Model, rootView: TideDetailActivityContract.View) : BasePresenter<TideDetailActivityContract.Model, TideDetailActivityContract.View>(model, rootView) {

    @Inject
    lateinit var mErrorHandler: RxErrorHandler

    @Inject
    lateinit var mAppManager: AppManager

    @Inject
    lateinit var mApplication: Application

    @Inject
    lateinit var mImageLoader: ImageLoader

    /**
     * The arguments go straight to the model in the order keys, areaCode, lat, lon.
     */
    fun getTideDetailData(
        keys: String,
        areaCode: String,
        lat: String,
        lon: String
    ) {
        if (mErrorHandler == null) {
            return
        }

        if (mRootView == null) {
            return
        }
        // Because these are safe calls, no request is made when the model is null or returns no
        // Observable.
        mModel?.getTidePlacesData(
            keys,areaCode,lat,lon )
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(object : ErrorHandleSubscriber<BaseResponse<TideDetailBean>>(mErrorHandler) {
                override fun onNext(data: BaseResponse<TideDetailBean>) {
                    if(data.isSuccess){
                        data.data?.let { mRootView.getTidePlacesDataSuccess(it) }
                    }
                }

                // Since this override does not call super, failures of this request never reach
                // the injected RxErrorHandler, and the view gets no callback on error.
                override fun onError(t: Throwable) {
                    // 请求失败时不做处理
                }
            })


    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
