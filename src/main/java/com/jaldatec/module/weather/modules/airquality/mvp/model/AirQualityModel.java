/*
 * Asks the repository manager for the WeatherApi2 Retrofit service and returns its air quality
 * request as an Observable with no thread switching; the presenter picks the schedulers and
 * subscribes.
 */
package com.jaldatec.module.weather.modules.airquality.mvp.model;

import android.app.Application;

import com.comm.common_sdk.base.response.BaseResponse;
import com.google.gson.Gson;
import com.jaldatec.module.weather.modules.bean.AirQualityCollection;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;
import unnamed.AirQualityContract;
import unnamed.WeatherApi2;

/**
 * The air quality page's data: an area's air groups from the weather server.
 */
public class AirQualityModel extends BaseModel implements AirQualityContract.Model {
    public Gson mGson;
    public Application mApplication;

    public AirQualityModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<AirQualityCollection>> getWeatherGroup(String areaCode, String lon, String lat, String groups) {
        // All four arguments go to the request unchanged.
        return mRepositoryManager.obtainRetrofitService(WeatherApi2.class).requestAirQuality(areaCode, lon, lat, groups);
    }
}
