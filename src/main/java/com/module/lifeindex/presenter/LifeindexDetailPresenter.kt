/*
 * Loads one life index detail and reports the current time in the same way as the fragment
 * presenter. getLifeIndexDetailData does not use the injected model. It creates LifeIndexApi from
 * the shared Retrofit held by XNOkHttpWrapper, subscribes on the IO scheduler and observes on the
 * main thread. Success with data goes to getLifeIndexDetailSuccess. A failed response or a stream
 * error goes to getLifeIndexDetailError. Success with null data triggers neither callback.
 */
package com.module.lifeindex.presenter

import android.app.Application

import com.comm.common_sdk.base.response.BaseResponse
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import com.module.lifeindex.bean.LifeIndexDetailBean
import com.module.lifeindex.contract.LifeindexDetailContract
import com.quatatec.netlibrary.XNOkHttpWrapper
import com.quatatec.netlibrary.callback.XNObserverSubscriber

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import me.jessyan.rxerrorhandler.core.RxErrorHandler

import unnamed.LifeIndexApi
import unnamed.PreferenceHelper

/**
 * 生活指数详情页面
 */
@ActivityScope
class LifeindexDetailPresenter @Inject
constructor(model: LifeindexDetailContract.Model, rootView: LifeindexDetailContract.View) : BasePresenter<LifeindexDetailContract.Model, LifeindexDetailContract.View>(model, rootView) {
    @Inject
    lateinit var mErrorHandler: RxErrorHandler
    @Inject
    lateinit var mApplication: Application
    @Inject
    lateinit var mImageLoader: ImageLoader
    @Inject
    lateinit var mAppManager: AppManager


    fun getLifeIndexDetailData( areaCode: String,livingCode:String) {
        if (mErrorHandler == null || mRootView == null || mModel == null) {
            return
        }

        // If the wrapper has no Retrofit, or the service or request comes back null, the method
        // returns without any view callback. The screen then receives neither success nor error.
        val retrofit = XNOkHttpWrapper.getInstance().retrofit
        if (retrofit != null) {
            val lifeIndexApi = retrofit.create(LifeIndexApi::class.java)

            if (lifeIndexApi != null) {

                val lifeIndexDetailApi = lifeIndexApi.getLifeIndexDetailApi( areaCode,livingCode)
                if (lifeIndexDetailApi != null) {
                    lifeIndexDetailApi.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(object : XNObserverSubscriber<BaseResponse<LifeIndexDetailBean>>(mErrorHandler) {
                            // Overriding onError sends stream failures to the view's error
                            // callback. super is not called, so any handling XNObserverSubscriber
                            // does through mErrorHandler in its own onError is not invoked from
                            // here.
                            override fun onError(t: Throwable) {


                                if (mRootView == null) {
                                    return
                                }
                                mRootView.getLifeIndexDetailError()
                            }

                            override fun onNext(response: BaseResponse<LifeIndexDetailBean>) {

                                // Worked cases: success with data calls getLifeIndexDetailSuccess.
                                // Success with null data returns quietly. Any non-success status
                                // calls getLifeIndexDetailError.
                                if (response.isSuccess()) {
                                    val aqiBeanData = response.getData()
                                    if (null == aqiBeanData) {
                                        return
                                    }

                                    if (mRootView == null) {
                                        return
                                    }
                                    mRootView.getLifeIndexDetailSuccess(aqiBeanData)

                                } else {
                                    if (mRootView == null) {
                                        return
                                    }
                                    mRootView.getLifeIndexDetailError()
                                }

                            }
                        })
                }
            }
        }


    }

    // Same rule as the fragment presenter. A missing "service_time" entry reads as -1 and yields
    // System.currentTimeMillis(), and any other stored value is returned unchanged.
    fun getSystemServiceTimeLong():Long{
        val serviceTime = PreferenceHelper.getInstance().getLong(
            "service_time",
            -1L
        )
        if (serviceTime == -1L) {
            //当前系统时间
            return System.currentTimeMillis()
        } else {
            return serviceTime
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
