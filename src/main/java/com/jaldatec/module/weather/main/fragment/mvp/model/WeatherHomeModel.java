/*
 * Data layer for the home weather screen. Most methods fetch a service interface from the
 * repository manager and return its Rx observable, while two methods read or write attention
 * cities in the local store through the city manager singleton. Several calls wrap the service
 * observable in Observable.just and flatMap it back to itself, so subscribers receive the same
 * responses and errors the service emits. Injected Gson and Application references are cleared in
 * onDestroy.
 */
package com.jaldatec.module.weather.main.fragment.mvp.model;

import android.app.Application;

import androidx.annotation.NonNull;

import com.comm.common_sdk.base.response.AttentionResponse;
import com.comm.common_sdk.base.response.BaseResponse;
import com.jaldatec.module.weather.main.bean.WeatherBean;
import com.jaldatec.module.weather.modules.forecast.entities.WeatherVideoBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.service.agreendb.entity.AttentionCityEntity;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.net.URLEncoder;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import okhttp3.RequestBody;

import unnamed.AttentionCityManager;
import unnamed.CoordinateUtils;
import unnamed.LogUtils;
import unnamed.WeatherApi;
import unnamed.WeatherApiService;
import unnamed.WeatherHomeContract;

/**
 * ================================================
 * Model 层，用于处理数据逻辑
 * ================================================
 */
@FragmentScope
public class WeatherHomeModel extends BaseModel implements WeatherHomeContract.Model {
    /**
     * Log tag used by the debug output of the city query.
     */
    public static final String TAG = "WeatherModel";
    @Inject
    public Gson mGson;
    @Inject
    public Application mApplication;

    @Inject
    public WeatherHomeModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    /**
     * Lets the base model run its own teardown first, then drops the injected Gson and Application
     * references.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /****************************************************************
     ****************************************************************
     ****************************** 网络请求 ***************************
     ****************************************************************
     ****************************************************************/

    @Override
    public Observable<BaseResponse<AttentionResponse>> getAttentionCityInfo(String cityName) {
        // The one-argument URLEncoder.encode uses the platform default charset and turns spaces
        // into "+". A null name throws here before any request is built.
        cityName = URLEncoder.encode(cityName);
        Observable<BaseResponse<AttentionResponse>> observable = mRepositoryManager.obtainRetrofitService(WeatherApi.class).getTodayWeather(cityName);
        // Emits the service observable once and flatMaps it unchanged, so subscribers get exactly
        // the service's responses and errors.
        return Observable.just(observable)
                .flatMap(new io.reactivex.functions.Function<Observable<BaseResponse<AttentionResponse>>,
                        Observable<BaseResponse<AttentionResponse>>>() {
                    @Override
                    public Observable<BaseResponse<AttentionResponse>> apply(Observable<BaseResponse<AttentionResponse>> observable) {
                        return observable;
                    }
                });
    }

    /**
     * 根据经纬度获取区域编码
     */
    @Override
    public Observable<BaseResponse<String>> getAreaCode(String lon, String lat) {
        // Longitude goes first and latitude second, matching the parameter order; swapping them at
        // a call site changes the query that is sent.
        Observable<BaseResponse<String>> observable = mRepositoryManager.obtainRetrofitService(WeatherApi.class).getAreaCode(lon, lat);
        return Observable.just(observable).flatMap(new io.reactivex.functions.Function<Observable<BaseResponse<String>>,
                Observable<BaseResponse<String>>>() {
            @Override
            public Observable<BaseResponse<String>> apply(Observable<BaseResponse<String>> baseResponseObservable) throws Exception {
                return baseResponseObservable;
            }
        });
    }

    /**
     * 今日天气
     */
    @Override
    public Observable<BaseResponse<WeatherBean>> requestWeatherGroupData(@NonNull AttentionCityEntity attentionCityEntity, String id) {
        // Despite the NonNull annotation, a null entity yields a null return rather than an
        // observable, so callers must check before subscribing.
        if (attentionCityEntity == null) {
            return null;
        }
        // The coordinates come from CoordinateUtils, not from the entity, so they are whatever
        // that helper holds at call time. They are sent along with the city's area code, its
        // position flag and the caller's id.
        Observable<BaseResponse<WeatherBean>> observable = mRepositoryManager.obtainRetrofitService(WeatherApiService.class).requestWeatherGroupData(attentionCityEntity.getAreaCode(), CoordinateUtils.getLongitude(), CoordinateUtils.getLatitude(), attentionCityEntity.getIsPosition(), id);
        return Observable.just(observable).flatMap(new Function<Observable<BaseResponse<WeatherBean>>, ObservableSource<BaseResponse<WeatherBean>>>() {
            @Override
            public ObservableSource<BaseResponse<WeatherBean>> apply(@io.reactivex.annotations.NonNull Observable<BaseResponse<WeatherBean>> baseResponseObservable) throws Exception {
                return baseResponseObservable;
            }
        });
    }

    @Override
    public Observable<BaseResponse<String>> uploadPositionCity(RequestBody body) {
        // Forwards the caller-built request body unchanged.
        return mRepositoryManager.obtainRetrofitService(WeatherApiService.class).uploadPositionCity(body);
    }

    @Override
    public Observable<BaseResponse<String>> getVoiceInfo() {
        return mRepositoryManager.obtainRetrofitService(WeatherApiService.class).getVoiceInfo();
    }

    @Override
    public Observable<BaseResponse<String>> requestHistoryToday() {
        Observable<BaseResponse<String>> observable = mRepositoryManager.obtainRetrofitService(WeatherApi.class).requestHistoryToday();
        // This is the same identity flatMap as the other wrappers, written as a lambda.
        return Observable.just(observable).flatMap(observable1 -> observable1);
    }

    @Override
    public Observable<BaseResponse<String>> requestCalendarBackground() {
        return mRepositoryManager.obtainRetrofitService(WeatherApiService.class).requestCalendarBackground();
    }

    @Override
    public Observable<BaseResponse<String>> requestOperateConfigData(String id) {
        return mRepositoryManager.obtainRetrofitService(WeatherApiService.class).requestOperateConfigData(id);
    }

    @Override
    public List<AttentionCityEntity> querySortAttentionCityWeatherEntitys() {
        // The result is null if the city manager returns null or throws. An empty list is returned
        // as read.
        LogUtils.debug(TAG, "querySortAttentionCityWeatherEntitys: ");
        List<AttentionCityEntity> mEntities = null;
        try {
            mEntities = AttentionCityManager.getInstance().queryAllAttentionCities();
            if (mEntities != null && !mEntities.isEmpty()) {
                // Sorting uses AttentionCityEntity's natural order and works in place. For
                // example, three cities are reordered by compareTo, while a single city is
                // returned as read.
                if (mEntities.size() > 1) {
                    //排序查询出来的数据
                    Collections.sort(mEntities);
                    LogUtils.debug(TAG, "querySortAttentionCityWeatherEntitys排序后集合个数: " + mEntities.size());
                }
            }
        } catch (Exception e) {
            // Any failure, including one thrown by the sort, is logged and swallowed. The method
            // then returns whatever list was read, possibly unsorted, or null.
            LogUtils.debug(TAG, "WeatherModel->" + e.getMessage());
            e.printStackTrace();
        }
        return mEntities;
    }

    @Override
    public void saveOrUpdateAttentionCityWeather(List<AttentionCityEntity> weatherData) {
        // Null or empty input is ignored, so no empty save ever reaches the city manager.
        if (weatherData != null && !weatherData.isEmpty()) {
            AttentionCityManager.getInstance().saveOrUpdateAttentionCities(weatherData);
        }
    }

    @Override
    public Observable<BaseResponse<WeatherVideoBean>> requestWeatherForecastInfo() {
        // Returns the service observable directly, without the just and flatMap wrapper.
        return mRepositoryManager.obtainRetrofitService(WeatherApiService.class).requestWeatherForecastInfo();
    }
}
