/*
 * Data source for the weather screen. Network calls go through Retrofit services fetched from the
 * repository manager on each call. Followed cities are read from and written to local storage
 * through AttentionCityManager, and the read returns its list directly. Network methods return
 * Observables for the caller to subscribe to and schedule. onDestroy drops the injected Gson and
 * Application.
 */
package com.jaldatec.module.weather.main.mvp.model;

import android.app.Application;

import com.comm.common_sdk.base.response.AttentionResponse;
import com.comm.common_sdk.base.response.BaseResponse;
import com.jaldatec.module.weather.modules.forecast.entities.WeatherVideoBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.service.agreendb.entity.AttentionCityEntity;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.net.URLEncoder;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import okhttp3.RequestBody;

import unnamed.AttentionCityContract;
import unnamed.AttentionCityManager;
import unnamed.LogUtils;
import unnamed.WeatherApi;
import unnamed.WeatherApiService;

@ActivityScope
public class WeatherModel extends BaseModel implements AttentionCityContract.Model {
    public static final String TAG = "WeatherModel";
    @Inject
    public Gson mGson;
    @Inject
    public Application mApplication;

    @Inject
    public WeatherModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<String>> getAreaCode(String lat, String lng) {
        // The service method is called here, when getAreaCode runs. Wrapping its Observable in
        // just and flattening with an identity function yields the same responses as that
        // Observable itself.
        Observable<Observable<BaseResponse<String>>> observable = Observable
                .just(mRepositoryManager.obtainRetrofitService(WeatherApi.class)
                        .getAreaCode(lat, lng));
        return observable.flatMap(new Function<Observable<BaseResponse<String>>, Observable<BaseResponse<String>>>() {
            @Override
            public Observable<BaseResponse<String>> apply(Observable<BaseResponse<String>> baseResponseObservable) throws Exception {
                return baseResponseObservable;
            }
        });
    }

    @Override
    public Observable<BaseResponse<AttentionResponse>> getAttentionCityInfo(String areaCode) {
        // The single-argument URLEncoder.encode encodes with the platform default charset; a null
        // area code throws here before any request is built.
        String encode = URLEncoder.encode(areaCode);
        Observable<Observable<BaseResponse<AttentionResponse>>> observable = Observable
                .just(mRepositoryManager.obtainRetrofitService(WeatherApi.class)
                        .getTodayWeather(encode));
        return observable.flatMap(new Function<Observable<BaseResponse<AttentionResponse>>, Observable<BaseResponse<AttentionResponse>>>() {
            @Override
            public Observable<BaseResponse<AttentionResponse>> apply(Observable<BaseResponse<AttentionResponse>> response) {
                return response;
            }
        });
    }

    @Override
    public Observable<BaseResponse<WeatherVideoBean>> requestWeatherForecastInfo() {
        return mRepositoryManager.obtainRetrofitService(WeatherApiService.class).getWeatherForecastInfo();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Any later use of these injected fields would see null.
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResponse<String>> uploadPositionCity(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(WeatherApiService.class)
                .uploadPositionCity(body);
    }

    /**
     * 数据库中读取
     */
    @Override
    public List<AttentionCityEntity> querySortAttentionCityWeatherEntitys() {
        LogUtils.debug(TAG, "querySortAttentionCityWeatherEntitys: ");
        // Returns null both when the query throws and when it returns null, so callers must check
        // for null as well as for empty.
        List<AttentionCityEntity> list = null;
        try {
            list = AttentionCityManager.getInstance().queryAllAttentionCities();
            if (list != null && !list.isEmpty()) {
                // Sorts in place by AttentionCityEntity's natural ordering, so the list the
                // manager returns must be mutable.
                Collections.sort(list);
                LogUtils.debug(TAG, "querySortAttentionCityWeatherEntitys排序后集合个数: " + list.size());
            }
        } catch (Exception e) {
            LogUtils.debug(TAG, "WeatherModel->" + e.getMessage());
            e.printStackTrace();
        }
        return list;
    }

    /**
     * 保存城市
     */
    @Override
    public void saveOrUpdateAttentionCityWeather(List<AttentionCityEntity> sortCityList) {
        // A null or empty list returns before the manager is called, so an empty list leaves
        // storage untouched.
        if (sortCityList == null || sortCityList.isEmpty()) return;
        AttentionCityManager.getInstance().saveOrUpdateAttentionCities(sortCityList);
    }
}
