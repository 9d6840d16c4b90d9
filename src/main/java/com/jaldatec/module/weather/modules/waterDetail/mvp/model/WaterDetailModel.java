/*
 * Builds the weather requests behind the water-detail screen. Every one of them goes through the
 * same getWeatherData call on WeatherApiService and differs only in the group string it asks for.
 * Each method returns an Observable with no schedulers applied, and the presenter subscribes and
 * picks the threads. The minute-rain and radar-image requests send the current city's key, while
 * the group request sends an empty key along with the coordinates.
 */
package com.jaldatec.module.weather.modules.waterDetail.mvp.model;

import android.app.Application;

import com.comm.common_sdk.base.response.BaseResponse;
import com.jaldatec.module.weather.main.bean.WeatherBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import javax.inject.Inject;

import unnamed.CurrentCityManager;
import unnamed.WaterDetailContract;
import unnamed.WeatherApiService;

@ActivityScope
public class WaterDetailModel extends BaseModel implements WaterDetailContract.WaterDetailModelApi {
    @Inject
    public Gson mGson;
    @Inject
    public Application mApplication;

    @Inject
    public WaterDetailModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the injected references once the base teardown is done, so they are not held
        // past the activity scope.
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResponse<WeatherBean>> requestMinutelyShowerImages(String lon, String lat) {
        // Same call as requestWaterForM but for the "minutes_img" group, whose result the
        // presenter reads through getMinutesImagesInfo.
        return mRepositoryManager.obtainRetrofitService(WeatherApiService.class).getWeatherData(CurrentCityManager.getInstance().getCityKey(), lon, lat,1, "minutes_img");
    }

    @Override
    public Observable<BaseResponse<WeatherBean>> requestWaterForM(String lon, String lat) {
        // Asks for the "minutes_rain" group; the presenter reads the reply through
        // getMinutesRainInfo.
        return mRepositoryManager.obtainRetrofitService(WeatherApiService.class).getWeatherData(CurrentCityManager.getInstance().getCityKey(), lon, lat,1, "minutes_rain");
    }

    @Override
    public Observable<BaseResponse<WeatherBean>> requestWeatherGroupData(String lon, String lat,  String weatherInfoGroups) {
        // Wrapping the request in just and flattening it with an identity function emits exactly
        // what the inner request emits. The empty first argument takes the place of the city key,
        // and the caller's group string is sent as given, for example "realTime".
        return Observable.just(mRepositoryManager.obtainRetrofitService(WeatherApiService.class).getWeatherData("", lon, lat,1, weatherInfoGroups))
                .flatMap(new Function<Observable<BaseResponse<WeatherBean>>, ObservableSource<BaseResponse<WeatherBean>>>() {
                    @Override
                    public ObservableSource<BaseResponse<WeatherBean>> apply(Observable<BaseResponse<WeatherBean>> baseResponseObservable) throws Exception {
                        return baseResponseObservable;
                    }
                });
    }
}
