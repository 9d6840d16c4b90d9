/*
 * Loads the life index list for the tab screen. getLifeIndexData asks the model for the request,
 * runs it on the IO scheduler and delivers results on the main thread. Successful, non-null data
 * is passed to the view. Each subscription is registered through addDispose with the base
 * presenter. Errors reach the injected RxErrorHandler through XNObserverSubscriber.
 */
package com.module.lifeindex.presenter

import android.app.Application

import com.comm.common_sdk.base.response.BaseResponse
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import com.module.lifeindex.bean.LifeIndexRootBean
import com.module.lifeindex.contract.LifeIndexTabContract
import com.quatatec.netlibrary.callback.XNObserverSubscriber

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import me.jessyan.rxerrorhandler.core.RxErrorHandler

/**
 * 生活指数列表页面
 */
@ActivityScope
class LifeIndexTabPresenter @Inject
constructor(model: LifeIndexTabContract.Model, rootView: LifeIndexTabContract.View) : BasePresenter<LifeIndexTabContract.Model, LifeIndexTabContract.View>(model, rootView) {
    @Inject
    lateinit var mErrorHandler: RxErrorHandler
    @Inject
    lateinit var mApplication: Application
    @Inject
    lateinit var mImageLoader: ImageLoader
    @Inject
    lateinit var mAppManager: AppManager

    fun getLifeIndexData(keys: String, areaCode: String, lat: String, lon: String) {
        if (mErrorHandler == null || mRootView == null || mModel == null) {
            return
        }

        // If the model returns null, the safe-call chain ends here quietly: nothing subscribes,
        // and the view gets no callback.
        val lifeIndexList = mModel.getLifeIndexListApi(keys, areaCode, lat, lon)
        lifeIndexList
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.doOnSubscribe { addDispose(it) }
            ?.subscribe(object : XNObserverSubscriber<BaseResponse<LifeIndexRootBean>>(mErrorHandler) {
                override fun onNext(lifeIndexRootBeanBaseResponse: BaseResponse<LifeIndexRootBean>) {
                    // Only a successful response carrying data reaches getLifeIndexDataSuccess. A
                    // failed status, or success with null data, is dropped, and the view is told
                    // nothing.
                    if (lifeIndexRootBeanBaseResponse.isSuccess()) {
                        val lifeIndexRootBean: LifeIndexRootBean =
                            lifeIndexRootBeanBaseResponse.getData() ?: return
                        mRootView.getLifeIndexDataSuccess(lifeIndexRootBean)
                    }
                }
            })

    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
