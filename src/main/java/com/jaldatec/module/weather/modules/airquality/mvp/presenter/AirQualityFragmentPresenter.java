/*
 * Subscribes to the model's air quality request on the IO scheduler and receives it on the main
 * thread. Each response or error becomes one setAirQualityCollection call on the view. Errors go
 * first to the RxErrorHandler through the base subscriber, then to the view. onDestroy drops the
 * error handler after the base class tears down.
 */
package com.jaldatec.module.weather.modules.airquality.mvp.presenter;

import android.app.Application;

import com.comm.common_sdk.base.response.BaseResponse;
import com.jaldatec.module.weather.modules.bean.AirQualityCollection;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import unnamed.AirQualityContract;

/**
 * Loads an area's air groups and hands them to the page: the groups as they came, or, when the
 * request fails or the area has no AQI now, the end of the load with what there is.
 */
public class AirQualityFragmentPresenter extends BasePresenter<AirQualityContract.Model, AirQualityContract.AirQualityModuleDependency> {
    public RxErrorHandler mErrorHandler;
    public Application mApplication;
    public ImageLoader mImageLoader;
    public AppManager mAppManager;

    public AirQualityFragmentPresenter(AirQualityContract.Model model, AirQualityContract.AirQualityModuleDependency rootView) {
        super(model, rootView);
    }

    public void getWeatherGroup(String areaCode, String lon, String lat, String groups, int loadType, boolean isAutoRefresh) {
        mModel.getWeatherGroup(areaCode, lon, lat, groups)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<AirQualityCollection>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<AirQualityCollection> response) {
                        // With no view left, the response is dropped.
                        if (mRootView == null) {
                            return;
                        }
                        // A response that is not a success is treated like one without data.
                        AirQualityCollection collection = response.isSuccess() ? response.getData() : null;
                        // Null data and data without the real-time AQI share this branch. The
                        // third flag still tells the view whether any collection came: a
                        // successful answer with days and stations but no real_aqi passes
                        // (collection, loadType, true, true, false, false).
                        if (collection == null || collection.getRealAqiBean() == null) {
                            mRootView.setAirQualityCollection(collection, loadType, collection != null, true, false, false);
                        } else {
                            mRootView.setAirQualityCollection(collection, loadType, true, false, false, false);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Lets the RxErrorHandler handle the error before the view is told the
                        // load ended with no collection.
                        super.onError(t);
                        if (mRootView != null) {
                            mRootView.setAirQualityCollection(null, loadType, false, true, false, false);
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mErrorHandler = null;
    }
}
