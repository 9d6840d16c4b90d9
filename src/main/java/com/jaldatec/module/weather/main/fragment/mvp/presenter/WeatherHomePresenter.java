/*
 * Drives the weather home tab. It reads the attended cities through the model and requests
 * per-city weather, the location's area, the history-today text and the calendar background.
 * Results are written to local stores. Each request runs on the io scheduler and delivers on the
 * main thread through an ErrorHandleSubscriber, which routes transport failures to the injected
 * error handler. Both weather responses funnel into saveRealTime, which stores one JSON copy per
 * area code and refreshes the notification only for the default city. onDestroy clears the
 * injected fields that saveRealTime and new subscribers read.
 */
package com.jaldatec.module.weather.main.fragment.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.comm.common_sdk.base.response.AreaCodeResponse;
import com.comm.common_sdk.base.response.AttentionResponse;
import com.comm.common_sdk.base.response.BaseResponse;
import com.google.gson.Gson;
import com.jaldatec.module.weather.constant.Constants;
import com.jaldatec.module.weather.main.bean.WeatherBean;
import com.jaldatec.module.weather.modules.bean.RealTimeWeatherBean;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.quatatec.locationservice.bean.LocationCityInfo;
import com.service.agreendb.entity.AttentionCityEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import unnamed.AttentionCityDao;
import unnamed.AttentionCityManager;
import unnamed.CityNameUtils;
import unnamed.CoordinateUtils;
import unnamed.HourlyWeatherLoader;
import unnamed.PreferenceHelper;
import unnamed.RealTimeCacheStore;
import unnamed.ResponseDecoder;
import unnamed.WeatherHomeContract;

/**
 * The home tab's presenter: the attended cities from the store, their real-time weather, the
 * located city's area, and the day's calendar and history content.
 */
@FragmentScope
public class WeatherHomePresenter extends BasePresenter<WeatherHomeContract.Model, WeatherHomeContract.HomeMainView> {
    @Inject
    public RxErrorHandler mErrorHandler;
    @Inject
    public AppManager mAppManager;
    @Inject
    public Application mApplication;
    /**
     * One Gson instance, reused to serialise every cached real-time bean.
     */
    private final Gson gson = new Gson();

    @Inject
    public WeatherHomePresenter(WeatherHomeContract.Model model, WeatherHomeContract.HomeMainView rootView) {
        super(model, rootView);
    }

    /** Hands the view the attended cities in their order, or tells it there are none. */
    public void getAttentionCity() {
        // The call does nothing while either the model or the view is detached. A null result and
        // an empty result both lead to noAttentionCity.
        if (mModel == null || mRootView == null) {
            return;
        }
        List<AttentionCityEntity> cities = mModel.querySortAttentionCityWeatherEntitys();
        if (cities == null || cities.isEmpty()) {
            mRootView.noAttentionCity();
        } else {
            mRootView.setAttentionCity(cities);
        }
    }

    /** Hands the view the stored cities again, e.g. for the drawer's list. */
    public void requestSortCacheAttentionCityDatas() {
        if (mModel == null || mRootView == null) {
            return;
        }
        List<AttentionCityEntity> cities = mModel.querySortAttentionCityWeatherEntitys();
        // Unlike getAttentionCity, an empty store tells the view nothing here, so its list keeps
        // what it had.
        if (cities != null && !cities.isEmpty()) {
            mRootView.refreshAttentionCitys(cities);
        }
    }

    /** Loads today's weather of each attended city into its real-time cache. */
    public void requestAttentionCityInfo() {
        if (mModel == null || mRootView == null) {
            return;
        }
        // the stored cities (with one just located or added) go to the drawer's list
        requestSortCacheAttentionCityDatas();
        // The per-city requests use the view's current list, not the store's. A city the view
        // holds but the store lacks is still fetched.
        List<AttentionCityEntity> cities = mRootView.getCity();
        if (cities == null) {
            return;
        }
        // The loop iterates a copy, so the view may change its own list while requests are issued.
        // Cities without an area code are skipped because each request is keyed by it. Every city
        // gets its own request, and responses may arrive in any order.
        for (final AttentionCityEntity city : new ArrayList<>(cities)) {
            if (city == null || TextUtils.isEmpty(city.getAreaCode())) {
                continue;
            }
            mModel.getAttentionCityInfo(city.getAreaCode())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ErrorHandleSubscriber<BaseResponse<AttentionResponse>>(mErrorHandler) {
                        @Override
                        public void onNext(BaseResponse<AttentionResponse> response) {
                            // A failed or empty response is dropped silently. Transport errors go
                            // to mErrorHandler through the subscriber instead.
                            if (response == null || !response.isSuccess() || response.getData() == null) {
                                return;
                            }
                            saveRealTime(city, response.getData().realTime);
                        }
                    });
        }
    }

    /** Loads the city's real-time group into its cache. */
    public void requestRealTimeData(final AttentionCityEntity city, String keys) {
        if (mModel == null || city == null) {
            return;
        }
        // keys is passed unchanged to the model, and it decides which groups the response carries.
        mModel.requestWeatherGroupData(city, keys)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<WeatherBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<WeatherBean> response) {
                        if (response != null && response.isSuccess() && response.getData() != null) {
                            saveRealTime(city, response.getData().realTime);
                        }
                    }
                });
    }

    private void saveRealTime(AttentionCityEntity city, RealTimeWeatherBean realTime) {
        // When parseRealTime returns null, nothing is stored and the notification is left as it
        // was.
        RealTimeWeatherBean bean = HourlyWeatherLoader.parseRealTime(mApplication, realTime);
        if (bean == null) {
            return;
        }
        bean.areaCode = city.getAreaCode();
        // The district wins over the city name when it is set, so a city with a district is cached
        // under the district's name.
        bean.cityName = TextUtils.isEmpty(city.getDistrict()) ? city.getCityName() : city.getDistrict();
        // Stored under the area code, so a later response for the same area replaces the earlier
        // one.
        RealTimeCacheStore.save(city.getAreaCode(), gson.toJson(bean));
        // Only the default city drives the notification. Other cities are cached without telling
        // the view.
        if (mRootView != null && city.isDefaultCity()) {
            mRootView.refreshDefaultCityNotification(bean);
        }
    }

    /** Finds the area of the location, saves it as the located city and tells the view. */
    public void dealLocationSuccess(final LocationCityInfo info) {
        if (info == null || mModel == null) {
            return;
        }
        // The coordinates are recorded before the area lookup, so they stay set even when the
        // lookup fails.
        CoordinateUtils.setLatitude(info.getLatitude());
        CoordinateUtils.setLongitude(info.getLongitude());
        // Longitude is passed first and latitude second.
        mModel.getAreaCode(info.getLongitude(), info.getLatitude())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<String>>(mErrorHandler) {
                    // A transport error also reports location failure to the view, after the base
                    // handler has seen the error.
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        if (mRootView != null) {
                            mRootView.updateLocationFailure();
                        }
                    }

                    @Override
                    public void onNext(BaseResponse<String> response) {
                        AreaCodeResponse area = null;
                        if (response != null && response.isSuccess() && !TextUtils.isEmpty(response.getData())) {
                            // The payload is decoded before parsing. A parse that yields null or
                            // an empty area code counts as a failure below.
                            area = HourlyWeatherLoader.parseAreaCodeResponse(mApplication, ResponseDecoder.decode(response.getData()));
                        }
                        if (mRootView == null) {
                            return;
                        }
                        if (area == null || TextUtils.isEmpty(area.areaCode)) {
                            mRootView.updateLocationFailure();
                            return;
                        }
                        AttentionCityEntity city = new AttentionCityEntity();
                        city.setAreaCode(area.areaCode);
                        city.setParentAreaCode(area.parentAreaCode);
                        // Flag 1 marks the entity as the located one, and the district doubles as
                        // its display name two lines down.
                        city.setIsPosition(1);
                        city.setProvince(info.getProvince());
                        city.setCity(info.getCity());
                        city.setDistrict(info.getDistrict());
                        city.setCityName(info.getDistrict());
                        AttentionCityDao.getInstance().insertOrReplace(city);
                        mRootView.updateLocationSuccess(city);
                    }
                });
    }

    /** Removes the city from the attended ones and tells the view. */
    public void deleteAttentionCity(AttentionCityEntity city) {
        if (city == null) {
            return;
        }
        AttentionCityManager.getInstance().deleteCity(city);
        // The area's cached entry is overwritten with an empty string rather than removed.
        RealTimeCacheStore.saveAreaCache(city.getAreaCode(), "");
        if (mRootView != null) {
            mRootView.deleteAttentionCityComplete(city);
        }
    }

    /**
     * Deletes each value of the map in turn through deleteAttentionCity, so the view hears once
     * per city. The keys are ignored, and an empty map does nothing.
     */
    public void deleteAttentionCitys(Map<String, AttentionCityEntity> cities) {
        if (cities == null) {
            return;
        }
        for (AttentionCityEntity city : cities.values()) {
            deleteAttentionCity(city);
        }
    }

    /** Keeps the day's "history today" list for the calendar card. */
    public void requestHistoryToday() {
        if (mModel == null) {
            return;
        }
        mModel.requestHistoryToday()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<String>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<String> response) {
                        if (response != null && response.isSuccess() && !TextUtils.isEmpty(response.getData())) {
                            // Only the decoded text is saved. The view is not notified here.
                            CityNameUtils.saveHistoryTodayJson(ResponseDecoder.decode(response.getData()));
                        }
                    }
                });
    }

    /**
     * Asks for the calendar card's background picture and keeps its address where the card reads
     * it (Constants.CALENDAR_BACKGROUND); the card keeps its own background when none comes.
     */
    public void requestCalendarBackground() {
        if (mModel == null) {
            return;
        }
        mModel.requestCalendarBackground()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<String>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<String> response) {
                        if (response != null && response.isSuccess() && !TextUtils.isEmpty(response.getData())) {
                            // The data string is stored as received, without the decoding used for
                            // the history-today and area responses.
                            PreferenceHelper.getInstance().putString(Constants.CALENDAR_BACKGROUND, response.getData());
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After the base teardown, the presenter holds no reference to the application, the error
        // handler or the app manager.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
    }
}
