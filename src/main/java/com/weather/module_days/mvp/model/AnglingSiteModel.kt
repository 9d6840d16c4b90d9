/*
 * Supplies angling-site data by passing the caller's keys string and parameter map unchanged to
 * AnglingSiteService's getAnglingSiteData and handing back the resulting Observable.
 */
package com.weather.module_days.mvp.model

import android.app.Application
import com.comm.common_sdk.base.response.BaseResponse
import com.google.gson.Gson
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import com.weather.angling.slte.bean.AnglingSiteBean
import com.weather.angling.slte.mvp.contract.AnglingSiteContract
import io.reactivex.Observable
import javax.inject.Inject
import unnamed.AnglingSiteService

@ActivityScope
class AnglingSiteModel @Inject constructor(repositoryManager: IRepositoryManager) :
    BaseModel(repositoryManager), AnglingSiteContract.Model {

    @Inject lateinit var mGson: Gson
    @Inject lateinit var mApplication: Application

    override fun getAnglingSiteData(
        keys: String,
        map: Map<String, String>
    ): Observable<BaseResponse<AnglingSiteBean>> {
        // No scheduler is applied here, and nothing is requested until someone subscribes;
        // AnglingSitePresenter chooses the IO and main threads when it subscribes.
        return mRepositoryManager.obtainRetrofitService(AnglingSiteService::class.java).getAnglingSiteData(keys,map)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

}
