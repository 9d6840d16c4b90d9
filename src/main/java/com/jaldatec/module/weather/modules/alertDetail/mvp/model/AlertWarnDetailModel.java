/*
 * Provides the alert-detail screen's data layer. It gets the weather API service from the injected
 * repository manager and exposes the combined-weather request as an RxJava stream, which the
 * presenter then schedules and subscribes to. The injected Gson and Application fields are
 * released in onDestroy.
 */
package com.jaldatec.module.weather.modules.alertDetail.mvp.model;

import android.app.Application;

import com.comm.common_sdk.base.response.BaseResponse;
import com.jaldatec.module.weather.modules.bean.WeatherCombinationBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import javax.inject.Inject;

import unnamed.AlertWarnDetailContract;
import unnamed.WeatherApiService;

@ActivityScope
public class AlertWarnDetailModel extends BaseModel implements AlertWarnDetailContract.Model {

    @Inject
    public Gson mGson;
    @Inject
    public Application mApplication;

    @Inject
    public AlertWarnDetailModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the injected references after the base teardown, so this activity-scoped model
        // keeps no Application or Gson object after its screen ends.
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * 获取天气综合数据
     */
    @Override
    public Observable<BaseResponse<WeatherCombinationBean>> getWeatherGroup(String cityName, String composite) {
        // The service Observable is wrapped with just and then flattened back out, so subscribers
        // get exactly the service's responses. Choosing threads is left to the caller.
        return Observable.just(mRepositoryManager.obtainRetrofitService(WeatherApiService.class).getWeatherGroup(cityName, composite))
                .flatMap(new Function<Observable<BaseResponse<WeatherCombinationBean>>, ObservableSource<BaseResponse<WeatherCombinationBean>>>() {
                    @Override
                    public ObservableSource<BaseResponse<WeatherCombinationBean>>
                    apply(Observable<BaseResponse<WeatherCombinationBean>> observable) throws Exception {
                        return observable;
                    }
                });
    }
}
