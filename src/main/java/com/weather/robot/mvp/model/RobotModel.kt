/*
 * Activity-scoped model for the robot screen, created by Dagger with the repository manager; its
 * water request returns null instead of an Observable, so nothing is fetched through it.
 */
package com.weather.robot.mvp.model

import android.app.Application

import com.comm.common_sdk.base.response.BaseResponse
import com.google.gson.Gson
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import com.weather.robot.mvp.contract.RobotContract

import io.reactivex.Observable

import javax.inject.Inject

@ActivityScope
class RobotModel @Inject constructor(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager),RobotContract.Model {
    /**
     * These fields are injected after construction, so reading them before injection throws.
     */
    @Inject
    lateinit var mGson: Gson
    @Inject
    lateinit var mApplication: Application
    override fun onDestroy() {
        super.onDestroy()
    }

    override fun requestWater(map: Map<String, String>): Observable<BaseResponse<String>>? {
        return null
    }
}
