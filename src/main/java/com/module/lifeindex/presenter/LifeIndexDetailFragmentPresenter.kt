/*
 * Presenter for the fragment-scoped life index detail screen. Its collaborators are injected by
 * field after construction. Its only logic reports a current time, preferring the value stored
 * under "service_time" over the device clock.
 */
package com.module.lifeindex.presenter

import android.app.Application

import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter

import javax.inject.Inject

import me.jessyan.rxerrorhandler.core.RxErrorHandler

import unnamed.LifeIndexDetailFragmentContract
import unnamed.PreferenceHelper

@FragmentScope
class LifeIndexDetailFragmentPresenter @Inject constructor(model: LifeIndexDetailFragmentContract.LifeIndexDetailModel,
                                                           rootView: LifeIndexDetailFragmentContract.LifeIndexDetailView) :
    BasePresenter<LifeIndexDetailFragmentContract.LifeIndexDetailModel, LifeIndexDetailFragmentContract.LifeIndexDetailView>(model, rootView) {
    @Inject
    lateinit var mErrorHandler: RxErrorHandler
    @Inject
    lateinit var mApplication: Application
    @Inject
    lateinit var mImageLoader: ImageLoader
    @Inject
    lateinit var mAppManager: AppManager

    fun getSystemServiceTimeLong():Long{
        val serviceTime = PreferenceHelper.getInstance().getLong(
            "service_time",
            -1L
        )
        // -1 is both the default and the "nothing stored" marker. With no entry the method returns
        // System.currentTimeMillis(); with 5000 stored it returns 5000. A stored -1 also falls
        // back to the clock.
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
