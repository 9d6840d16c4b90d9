/*
 * Data layer for the weather screen. Each method takes a service interface from the repository
 * manager and returns its Rx observable, covering weather group data, position upload,
 * text-to-audio, paged video, the Cesuan list, area codes, flipper news and minute rain. Some
 * calls pass through an Observable.just and flatMap identity wrapper that yields the service's
 * responses unchanged. requestWeatherGroupData returns null for a null entity, and the injected
 * Gson and Application references are cleared in onDestroy.
 */
package com.jaldatec.module.weather.main.fragment.mvp.model;

import android.app.Application;

import com.comm.common_sdk.base.response.BaseResponse;
import com.jaldatec.module.weather.main.bean.WeatherBean;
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

import okhttp3.RequestBody;

import unnamed.CoordinateUtils;
import unnamed.FlipperNewsInfo;
import unnamed.VideoApiService;
import unnamed.WeatherApi;
import unnamed.WeatherApiService;
import unnamed.WeatherContract;
import unnamed.WeatherDataApiService;

/**
 * ================================================
 * Model 层，用于处理数据逻辑
 * ================================================
 */
@FragmentScope
public class WeatherModel extends BaseModel implements WeatherContract.WeatherModel {
    @Inject
    public Gson mGson;
    @Inject
    public Application mApplication;

    @Inject
    public WeatherModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    @Override
    public void onDestroy() {
        // The base teardown runs first, and then the injected references are dropped.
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
    public Observable<BaseResponse<WeatherBean>> requestWeatherGroupData(@NonNull AttentionCityEntity attentionCityEntity, String id) {
        // RxJava's NonNull annotation does not stop a null at runtime; a null entity returns null
        // instead of an observable.
        if (attentionCityEntity == null) {
            return null;
        }
        // Longitude and latitude are read from CoordinateUtils at call time, not from the entity.
        // They are sent with the city's area code, position flag and the caller's id.
        Observable<BaseResponse<WeatherBean>> observable = mRepositoryManager.obtainRetrofitService(WeatherApiService.class).requestWeatherGroupData(attentionCityEntity.getAreaCode(), CoordinateUtils.getLongitude(), CoordinateUtils.getLatitude(), attentionCityEntity.getIsPosition(), id);
        return Observable.just(observable).flatMap(new Function<Observable<BaseResponse<WeatherBean>>, ObservableSource<BaseResponse<WeatherBean>>>() {
            @Override
            public ObservableSource<BaseResponse<WeatherBean>> apply(@NonNull Observable<BaseResponse<WeatherBean>> baseResponseObservable) throws Exception {
                return baseResponseObservable;
            }
        });
    }

    /**
     * 上传城市
     *
     * @param body
     */
    @Override
    public Observable<BaseResponse<String>> uploadPositionCity(RequestBody body) {
        // Forwards the caller-built body unchanged to the upload endpoint.
        return mRepositoryManager.obtainRetrofitService(WeatherApiService.class).uploadPositionCity(body);
    }

    /**
     * 语音播报
     *
     * @param body
     */
    @Override
    public Observable<BaseResponse<String>> textToAudio(RequestBody body) {


        // Forwards the caller-built body unchanged; the result is the service's string response.
        return mRepositoryManager.obtainRetrofitService(WeatherApiService.class).textToAudio(body);
    }


    @Override
    public Observable<BaseResponse<String>> requestVideoData(int page, int pageSize) {
        // page and pageSize are passed straight through with no range check, so any paging limits
        // are enforced by the service.
        return mRepositoryManager.obtainRetrofitService(VideoApiService.class).requestVideoData(page, pageSize);
    }

    @Override
    public Observable<BaseResponse<String>> getCesuanList() {
        Observable<BaseResponse<String>> observable = mRepositoryManager.obtainRetrofitService(WeatherApiService.class).getCesuanList();
        // Identity flatMap: the inner service observable is emitted once and flattened, so
        // subscribers see its responses and errors unchanged.
        return Observable.just(observable).flatMap(new io.reactivex.functions.Function<Observable<BaseResponse<String>>, ObservableSource<BaseResponse<String>>>() {
            @Override
            public ObservableSource<BaseResponse<String>> apply(@io.reactivex.annotations.NonNull Observable<BaseResponse<String>> baseResponseObservable) throws Exception {
                return baseResponseObservable;
            }
        });
    }

    /**
     * 根据经纬度获取区域编码
     */
    @Override
    public Observable<BaseResponse<String>> getAreaCode(String lon, String lat) {
        // Longitude goes first and latitude second, matching the parameter order of this method.
        Observable<BaseResponse<String>> observable = mRepositoryManager.obtainRetrofitService(WeatherApi.class).getAreaCode(lon, lat);
        return Observable.just(observable).flatMap(new io.reactivex.functions.Function<Observable<BaseResponse<String>>,
                Observable<BaseResponse<String>>>() {
            @Override
            public Observable<BaseResponse<String>> apply(Observable<BaseResponse<String>> baseResponseObservable) throws Exception {
                return baseResponseObservable;
            }
        });
    }

    @Override
    public Observable<BaseResponse<FlipperNewsInfo>> requestFlipperNews() {
        // Returns the service observable directly, with no wrapper.
        return mRepositoryManager.obtainRetrofitService(WeatherApiService.class).requestFlipperNews();
    }

    @Override
    public Observable<BaseResponse<WeatherBean>> requestMinutelyRain(String lon, String lat, String timestamp) {
        // Appends the fixed arguments 1 and "minutes_rain" after the caller's longitude, latitude
        // and timestamp, which are passed unchecked.
        return mRepositoryManager.obtainRetrofitService(WeatherDataApiService.class).requestWeatherData(lon, lat, timestamp,1,"minutes_rain");
    }
}
