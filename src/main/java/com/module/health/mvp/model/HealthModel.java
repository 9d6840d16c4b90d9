/*
 * MVP model that fetches health data and reports task completion, both keyed by a task id string.
 * Each method asks the repository manager for a HealthService proxy on every call. It then returns
 * that proxy's Observable unchanged, leaving threading, retries and error handling to the
 * subscriber.
 */
package com.module.health.mvp.model;

import com.comm.common_sdk.base.response.BaseResponse;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.module.health.entity.HealthEntity;

import io.reactivex.Observable;

import javax.inject.Inject;

import unnamed.HealthContract;
import unnamed.HealthService;

@ActivityScope
public class HealthModel extends BaseModel implements HealthContract.Model {

    @Inject
    public HealthModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<HealthEntity>> getHealth(String taskId) {
        return mRepositoryManager.obtainRetrofitService(HealthService.class).getHealth(taskId);
    }

    @Override
    public Observable<BaseResponse<Integer>> taskSuccess(String taskId) {
        return mRepositoryManager.obtainRetrofitService(HealthService.class).taskSuccess(taskId);
    }

}
