package com.weather.music.mvp.presenter

import com.alibaba.android.arouter.launcher.ARouter
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.mvp.BasePresenter
import com.jess.arms.mvp.IModel
import com.service.energytask.EnergyTaskService
import com.weather.music.mvp.contract.MainContract
import javax.inject.Inject

/**
 * Reports the music task of the play page to the energy task service.
 */
@ActivityScope
class MainPresenter @Inject constructor(rootView: MainContract.View) :
    BasePresenter<IModel, MainContract.View>(rootView) {

    /**
     * Only a success (code 0) reaches the view; a missing task service reports nothing.
     */
    fun finishMusicTask(taskCode: String) {
        ARouter.getInstance().navigation(EnergyTaskService::class.java)?.taskSuccess(taskCode) { data: Int?, code: Int ->
            if (code == 0) {
                mRootView?.finishSuccess(data)
            }
        }
    }
}
