/*
 * Loads angling-site data for AnglingSiteContract.View. getAnglingSiteData asks the model for an
 * Observable, does the work on the IO scheduler and forwards the outcome to the view's
 * setAnglingSiteData on the main thread. The subscription is handed to addDispose as soon as it
 * starts, which ties it to the presenter's lifetime. Failures go to RxErrorHandler before the view
 * is told.
 */
package com.weather.module_days.mvp.presenter

import android.app.Application
import com.comm.common_sdk.base.response.BaseResponse
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import com.weather.angling.slte.bean.AnglingSiteBean
import com.weather.angling.slte.mvp.contract.AnglingSiteContract
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

@ActivityScope
class AnglingSitePresenter @Inject constructor(
    model: AnglingSiteContract.Model,
    rootView: AnglingSiteContract.View
) : BasePresenter<AnglingSiteContract.Model, AnglingSiteContract.View>(model, rootView) {

    @Inject
    lateinit var mAppManager: AppManager

    @Inject
    lateinit var mImageLoader: ImageLoader

    @Inject
    lateinit var mApplication: Application

    @Inject
    lateinit var mErrorHandler: RxErrorHandler

    /**
     * Fetches on the IO scheduler and delivers on the main thread. Every outcome ends in
     * setAnglingSiteData: the data on success, null otherwise; none comes after onDestroy.
     */
    fun getAnglingSiteData(keys: String, map: Map<String, String>) {
        // The keys and map reach the model untouched, so the caller owns building the full query.
        mModel.getAnglingSiteData(keys,map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { addDispose(it) }
            .subscribe(object :
                ErrorHandleSubscriber<BaseResponse<AnglingSiteBean>>(mErrorHandler) {
                // super.onError lets RxErrorHandler process the failure first; the view then
                // receives null, the same value it gets for an empty or unsuccessful response.
                override fun onError(t: Throwable) {
                    super.onError(t)
                    mRootView.setAnglingSiteData(null)
                }

                override fun onNext(response: BaseResponse<AnglingSiteBean>) {
                    // Three cases reach the view: success with data passes the bean, while success
                    // without data and an unsuccessful status both pass null. The view therefore
                    // cannot tell these apart from a network error.
                    if (response.isSuccess) {
                        if (response.data != null) {
                            mRootView.setAnglingSiteData(response.data)
                        } else {
                            mRootView.setAnglingSiteData(null)
                        }
                    } else {
                        mRootView.setAnglingSiteData(null)
                    }
                }
            })
    }

    override fun onDestroy() {
        super.onDestroy()
    }

}
