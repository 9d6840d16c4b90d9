/*
 * Supplies farm-work data to the presenter by getting the FarmWorkService Retrofit interface from
 * the injected repository manager and returning its getFarmWork Observable unchanged; the model
 * keeps no state and leaves threading and subscription to the caller.
 */
package com.jaldatec.agriculture.mvp.model;

import com.comm.common_sdk.base.response.BaseResponse;
import com.jaldatec.agriculture.mvp.entity.FarmWorkEntity;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

import unnamed.FarmWorkContract;
import unnamed.FarmWorkService;

/**
 *  农事模型
 **/
@ActivityScope
public class FarmWorkModel extends BaseModel implements FarmWorkContract.FarmWorkModel2 {
    @Inject
    public FarmWorkModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<FarmWorkEntity>> getFarmWork(String type, Map<String, String> map) {
        // type names the sections wanted, as a comma-separated list such as soil,dayInfos, and map
        // carries the common request parameters; both pass through as given.
        return mRepositoryManager.obtainRetrofitService(FarmWorkService.class).getFarmWork(type,map);
    }
}
