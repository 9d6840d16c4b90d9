/*
 * Drives the alert-detail screen. getWeatherGroup asks the model for a city's combined weather
 * data with the "alert" composite, runs the request off the main thread and hands the alert list
 * to the view's setAlertWarnCollection. Failures go to the injected RxErrorHandler. onDestroy
 * drops the injected helpers after the base teardown.
 */
package com.jaldatec.module.weather.modules.alertDetail.mvp.presenter;

import android.app.Application;

import com.comm.common_sdk.base.response.BaseResponse;
import com.jaldatec.module.weather.jpush.entitys.WarnWeatherPushEntity;
import com.jaldatec.module.weather.modules.bean.WeatherCombinationBean;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import unnamed.AlertWarnDetailContract;

@ActivityScope
public class AlertWarnDetailPresenter extends BasePresenter<AlertWarnDetailContract.Model, AlertWarnDetailContract.View> {
    @Inject
    public RxErrorHandler mErrorHandler;
    @Inject
    public AppManager mAppManager;
    @Inject
    public ImageLoader mImageLoader;
    @Inject
    public Application mApplication;

    @Inject
    public AlertWarnDetailPresenter(AlertWarnDetailContract.Model model, AlertWarnDetailContract.View rootView) {
        super(model, rootView);
    }

    public void getWeatherGroup(String cityName) {
        // The request runs on the io scheduler and delivers on the main thread, so the view can
        // update widgets. Binding to the view's lifecycle ends the stream when the screen goes
        // away.
        mModel.getWeatherGroup(cityName, "alert")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<WeatherCombinationBean>>(mErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        // Only the shared error handler reacts to a failure. The view is never
                        // told, so the screen keeps whatever it already shows.
                        super.onError(t);
                    }

                    @Override
                    public void onNext(BaseResponse<WeatherCombinationBean> baseResponse) {
                        // There are three outcomes. A successful response with data passes its
                        // alert list, which may itself be null. A successful response with null
                        // data returns without calling the view. A non-success response passes
                        // null to the view.
                        List<WarnWeatherPushEntity> warnWeatherPushEntities = null;
                        if (baseResponse.isSuccess()) {
                            WeatherCombinationBean weatherCombinationBean = baseResponse.getData();
                            if (weatherCombinationBean != null) {
                                warnWeatherPushEntities = weatherCombinationBean.getAlert();
                            }else{
                                return;
                            }
                        }
                        mRootView.setAlertWarnCollection(warnWeatherPushEntities);
                    }

                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
