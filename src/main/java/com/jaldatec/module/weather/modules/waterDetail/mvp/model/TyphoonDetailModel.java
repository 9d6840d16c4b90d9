/*
 * Supplies the typhoon-detail presenter with its typhoon request. The repository manager builds
 * the TyphoonNewsService Retrofit interface, and the call is returned without subscribing, so the
 * caller chooses the threads and the lifecycle binding. The injected Gson and Application are held
 * only until onDestroy clears them.
 */
package com.jaldatec.module.weather.modules.waterDetail.mvp.model;

import android.app.Application;

import com.comm.common_sdk.base.response.BaseResponse;
import com.jaldatec.module.weather.modules.waterDetail.mvp.entity.TyphoonEntity;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

import unnamed.TyphoonDetailContract;
import unnamed.TyphoonNewsService;

@ActivityScope
public class TyphoonDetailModel extends BaseModel implements TyphoonDetailContract.TyphoonDetailModelApi {
    @Inject
    public Gson mGson;
    @Inject
    public Application mApplication;

    @Inject
    public TyphoonDetailModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the injected references when the activity scope ends, after the base teardown.
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResponse<TyphoonEntity>> requestTyphoonInfo(String typhoonLocationInfo, Map<String, String> requestParam) {
        // Passes both arguments through unchanged; the presenter sends "typhoon" and the common
        // request parameters.
        return mRepositoryManager.obtainRetrofitService(TyphoonNewsService.class).requestTyphoonInfo(typhoonLocationInfo,requestParam);
    }
}
