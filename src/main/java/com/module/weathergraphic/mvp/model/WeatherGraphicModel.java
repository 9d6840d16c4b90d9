/*
 * Supplies the radar rainfall request for the activity-scoped presenter by delegating to a
 * Retrofit service obtained from the repository manager; it keeps no request state of its own.
 */
package com.module.weathergraphic.mvp.model;

import android.app.Application;

import com.comm.common_sdk.base.response.BaseResponse;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.module.weathergraphic.mvp.entity.GraphicEntity;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

import unnamed.GraphicShowerService;
import unnamed.WeatherGraphicContract;

@ActivityScope
public class WeatherGraphicModel extends BaseModel implements WeatherGraphicContract.Model {
    @Inject
    public Gson mGson;
    @Inject
    public Application mApplication;

    @Inject
    public WeatherGraphicModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    /**
     * Drops the injected references after the base cleanup so this model holds none of them once
     * destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResponse<GraphicEntity>> requestGraphicShowerImages(String content, Map<String ,String> urlParams) {
        // The service is looked up on each call; content and urlParams are passed through
        // unchanged.
        return mRepositoryManager.obtainRetrofitService(GraphicShowerService.class).requestGraphicShowerImages(content, urlParams);
    }
}
