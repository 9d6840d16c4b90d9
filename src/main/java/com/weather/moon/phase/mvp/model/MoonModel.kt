/*
 * Fetches moon data through a Retrofit service obtained from the repository manager and serves as
 * the Model side of MoonContract for the presenter.
 */
package com.weather.moon.phase.mvp.model

import android.app.Application
import com.comm.common_sdk.base.response.BaseResponse
import com.google.gson.Gson
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import com.weather.moon.phase.mvp.contract.MoonContract
import com.quatatec.service.moon.bean.MoonBean
import io.reactivex.Observable
import javax.inject.Inject
import unnamed.MoonApiService

@ActivityScope
class MoonModel @Inject constructor(repositoryManager: IRepositoryManager) :
    BaseModel(repositoryManager), MoonContract.Model {

    @Inject
    lateinit var mGson: Gson

    @Inject
    lateinit var mApplication: Application

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun getMoonData(key: String?, map: Map<String, String>?): Observable<BaseResponse<MoonBean>>? {
        // The service is looked up and its getMoonData is called immediately; just wraps the
        // returned Observable, and flatMap subscribes to it, so subscribers get the response items
        // directly rather than a nested Observable.
        return Observable.just(mRepositoryManager.obtainRetrofitService(MoonApiService::class.java).getMoonData(key, map)).flatMap {
            it
        }
    }

}
