/*
 * Supplies the weather-details screen with one day's 24-hour data by calling the WeatherApi2
 * Retrofit service through the repository manager, scoped to a single fragment. Gson and
 * Application are injected into fields and dropped in onDestroy.
 */
package com.jaldatec.module.weather.modules.weatherdetail.mvp.fragment.mvp.model;

import android.app.Application;

import com.comm.common_sdk.base.response.BaseResponse;
import com.jaldatec.module.weather.main.bean.Hours72Bean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import java.util.List;

import javax.inject.Inject;

import unnamed.WeatherApi2;
import unnamed.WeatherDetailsContract;

@FragmentScope
public class WeatherdetailsModel extends BaseModel
        implements WeatherDetailsContract.Model {

    @Inject
    public Gson mGson;
    @Inject
    public Application mApplication;

    @Inject
    public WeatherdetailsModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The injected fields are nulled here, so nothing in this model may use them after
        // destroy.
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResponse<List<Hours72Bean.HoursEntity>>> requestOneDay24HourData(String cityid, String time) {
        // Builds the service call for the given city id and time through the repository manager's
        // Retrofit service.
        Observable<BaseResponse<List<Hours72Bean.HoursEntity>>> observable = mRepositoryManager.obtainRetrofitService(WeatherApi2.class).requestOneDay24HourData(cityid, time);
        // Wrapping the call in just and flatMapping with an identity function emits exactly the
        // responses of the inner Observable, so subscribers see the same stream as the service
        // call itself.
        return Observable.just(observable)
                .flatMap(new Function<Observable<BaseResponse<List<Hours72Bean.HoursEntity>>>, ObservableSource<BaseResponse<List<Hours72Bean.HoursEntity>>>>() {
                    @Override
                    public ObservableSource<BaseResponse<List<Hours72Bean.HoursEntity>>> apply(@NonNull Observable<BaseResponse<List<Hours72Bean.HoursEntity>>> baseResponseObservable) throws Exception {
                        return baseResponseObservable;
                    }
                });
    }
}
