/*
 * Supplies the data for the tide detail screen. It gets a TideService from the injected repository
 * manager and returns the detail request as an Observable, leaving threading and subscription to
 * the caller.
 */
package com.module.tide.model

import android.app.Application
import com.comm.common_sdk.base.response.BaseResponse
import com.google.gson.Gson
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import com.module.tide.bean.TideDetailBean
import com.module.tide.contract.TideDetailActivityContract
import io.reactivex.Observable
import javax.inject.Inject
import unnamed.TideService

@ActivityScope
class TideDetailActivityModel @Inject constructor(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager), TideDetailActivityContract.Model {
    @Inject
    lateinit var mGson: Gson
    @Inject
    lateinit var mApplication: Application

    override fun getTidePlacesData(
        keys: String,
        areaCode: String,
        lat: String,
        lon: String
    ): Observable<BaseResponse<TideDetailBean>>? {
        // A service instance is requested from the repository manager on each call, and the four
        // strings are passed through unchanged and in the same order.
        return mRepositoryManager.obtainRetrofitService(TideService::class.java).getTideDetail(
            keys,areaCode,lat,lon
        )
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
