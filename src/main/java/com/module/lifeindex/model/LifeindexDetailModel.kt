/*
 * Supplies the request for one life index detail, identified by area code and living code. Dagger
 * builds this activity-scoped model, and each call obtains the LifeIndexApi Retrofit service from
 * the repository manager.
 */
package com.module.lifeindex.model

import android.app.Application

import com.comm.common_sdk.base.response.BaseResponse
import com.google.gson.Gson
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import com.module.lifeindex.bean.LifeIndexDetailBean
import com.module.lifeindex.contract.LifeindexDetailContract

import io.reactivex.Observable

import javax.inject.Inject

import unnamed.LifeIndexApi

/**
 * 有了Dagger2 Model无需手动new, 框架会自动创建
 */

@ActivityScope
class LifeindexDetailModel @Inject
constructor(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager), LifeindexDetailContract.Model {
    @Inject
    lateinit var mGson: Gson
    @Inject
    lateinit var mApplication: Application

    // Returns the service's Observable without subscribing, so no request is made until a caller
    // subscribes. The result type is nullable, so callers need a null check.
    override fun getLifeIndexDetailApi(
        areaCode: String,
        livingCode: String
    ): Observable<BaseResponse<LifeIndexDetailBean>>? {

        return mRepositoryManager.obtainRetrofitService(LifeIndexApi::class.java).getLifeIndexDetailApi(areaCode, livingCode)
    }


    override fun onDestroy() {
        super.onDestroy()
    }
}
