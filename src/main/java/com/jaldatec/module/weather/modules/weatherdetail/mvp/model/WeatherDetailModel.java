/*
 * Builds the Retrofit observables for the weather-detail screen, using services obtained from the
 * repository manager. Real-time weather is requested by area code, or with the device coordinates
 * when the city is the located one. The 15-day and 24-hour methods both call getWeatherForecast
 * and differ only in the product type and the position arguments. getYjData returns the life-index
 * service call as it is. Each method returns an observable for the caller to subscribe to.
 */
package com.jaldatec.module.weather.modules.weatherdetail.mvp.model;

import android.app.Application;

import com.comm.common_sdk.base.response.BaseResponse;
import com.comm.common_sdk.base.response.WeatherResponseContent;
import com.jaldatec.module.weather.main.bean.Weather45DayBean;
import com.jaldatec.module.weather.modules.weatherdetail.bean.GanZiBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.service.agreendb.entity.AttentionCityEntity;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import javax.inject.Inject;

import unnamed.AttentionCityManager;
import unnamed.CoordinateUtils;
import unnamed.LifeIndexApiService;
import unnamed.WeatherApiService;
import unnamed.WeatherCityContract;

@FragmentScope
public class WeatherDetailModel extends BaseModel implements WeatherCityContract.Model {

    @Inject
    public Gson mGson;
    @Inject
    public Application mApplication;

    @Inject
    public WeatherDetailModel(IRepositoryManager repositoryManager) {//构造将会被自动调用，就不多说了。
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<WeatherResponseContent>> getRealTimeWeather(AttentionCityEntity attentionCityEntity) {
        Observable<BaseResponse<WeatherResponseContent>> observable;
        // A located city sends the current latitude and longitude along with the area code; any
        // other city sends the area code alone.
        if (attentionCityEntity.isPositionCity()) {
            observable = mRepositoryManager.obtainRetrofitService(WeatherApiService.class).getPositionRealTimeWeather(attentionCityEntity.getAreaCode(), CoordinateUtils.getLatitude(), CoordinateUtils.getLongitude());
        } else {
            observable = mRepositoryManager.obtainRetrofitService(WeatherApiService.class).getRealTimeWeather(attentionCityEntity.getAreaCode());
        }

        // Wrapping in just and flattening with an identity function emits exactly what the inner
        // observable emits, so callers subscribe to the service call itself.
        return Observable.just(observable).flatMap(new Function<Observable<BaseResponse<WeatherResponseContent>>, ObservableSource<BaseResponse<WeatherResponseContent>>>() {
            @Override
            public ObservableSource<BaseResponse<WeatherResponseContent>> apply(@NonNull Observable<BaseResponse<WeatherResponseContent>> baseResponseObservable) throws Exception {
                return baseResponseObservable;
            }
        });
    }

    @Override
    public Observable<BaseResponse<Weather45DayBean>> getWeather15DayList(String cityId) {
        // The city is looked up again by id, because the request needs its position flag and this
        // method receives only the id.
        AttentionCityEntity attentionCity = AttentionCityManager.getInstance().queryCity(cityId);
        int isPosition = 0;
        String latitude ="" ;
        String longitude ="" ;
        String productType= "d45_weather";
        // If the city is not found, isPosition stays 0 and no coordinates are added. If it is
        // found but its flag is not 1, the flag is sent as it is, still without coordinates.
        if (attentionCity != null) {
            isPosition = attentionCity.getIsPosition();
            if (1 == isPosition) {
                latitude = CoordinateUtils.getLatitude();
                longitude = CoordinateUtils.getLongitude();
            }
        }
        return Observable.just(mRepositoryManager.obtainRetrofitService(WeatherApiService.class).getWeatherForecast(cityId,latitude,longitude,isPosition,productType))
                .flatMap(weather15DayBeanBaseResponseObservable -> weather15DayBeanBaseResponseObservable);
    }

    @Override
    public Observable<BaseResponse<Weather45DayBean>> getWeather24HourList(String cityId) {
        // Unlike the 15-day list, position is never checked here, so a located city is also
        // requested with isPosition 0 and no coordinates.
        String productType="threeHundredSixtyHours";
        int isPosition = 0;
        String latitude ="" ;
        String longitude ="" ;
        return Observable.just(mRepositoryManager.obtainRetrofitService(WeatherApiService.class).getWeatherForecast(cityId,latitude,longitude,isPosition,productType))
                .flatMap(weather15DayBeanBaseResponseObservable -> weather15DayBeanBaseResponseObservable);
    }

    @Override
    public Observable<BaseResponse<GanZiBean>> getYjData(String areaCode) {
        return mRepositoryManager.obtainRetrofitService(LifeIndexApiService.class).getYjData(areaCode);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The injected Gson and Application are released after the base teardown.
        this.mGson = null;
        this.mApplication = null;
    }
}
