/*
 * Activity-scoped presenter for the robot screen, built by Dagger with the robot contract's model
 * and view, and given an error handler, Application, image loader and app manager through field
 * injection.
 */
package com.weather.robot.mvp.presenter

import android.app.Application

import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import com.weather.robot.mvp.contract.RobotContract

import javax.inject.Inject

import me.jessyan.rxerrorhandler.core.RxErrorHandler

@ActivityScope
class RobotPresenter @Inject constructor(model: RobotContract.Model, rootView: RobotContract.View) : BasePresenter<RobotContract.Model,
        RobotContract.View>(model, rootView) {
    @Inject
    lateinit var mErrorHandler: RxErrorHandler
    @Inject
    lateinit var mApplication: Application

    @Inject
    lateinit var mImageLoader: ImageLoader
    @Inject
    lateinit var mAppManager: AppManager


    /**
     * Chinese messages for four outcomes: authorization failed, binding failed with a retry
     * prompt, binding failed with a request to connect to mobile data, and binding succeeded.
     */
    var authError = "授权失败"
    var bindRetryError = "绑定失败，请重试！"
    var bind4GError = "绑定失败，请连接数据网络后再重试！"
    var bindSuccess = "绑定成功！"

    override fun onDestroy() {
        super.onDestroy()
    }

}
