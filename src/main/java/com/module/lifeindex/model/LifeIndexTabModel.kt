/*
 * Supplies the life index list request for the tab presenter. Dagger builds this activity-scoped
 * model and injects its fields. Each call asks the repository manager for the LifeIndexApi
 * Retrofit service and hands back that service's Observable.
 */
package com.module.lifeindex.model

import android.app.Application

import com.comm.common_sdk.base.response.BaseResponse
import com.google.gson.Gson
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import com.module.lifeindex.bean.LifeIndexRootBean
import com.module.lifeindex.contract.LifeIndexTabContract

import io.reactivex.Observable

import javax.inject.Inject

import unnamed.LifeIndexApi

/**
 * 有了Dagger2 Model无需手动new, 框架会自动创建
 */

@ActivityScope
class LifeIndexTabModel @Inject
constructor(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager), LifeIndexTabContract.Model {
    @Inject
    lateinit var mGson: Gson
    @Inject
    lateinit var mApplication: Application

    // Nothing is sent here; the presenter picks threads and subscribes. The nullable return means
    // callers must chain with safe calls.
    override fun getLifeIndexListApi(keys:String, areaCode:String, lat:String, lon:String): Observable<BaseResponse<LifeIndexRootBean>>? {

        return mRepositoryManager.obtainRetrofitService(LifeIndexApi::class.java).getLifeIndexListApi(keys, areaCode, lat, lon)
    }


    override fun onDestroy() {
        super.onDestroy()
    }
}
