/*
 * Drives the water-detail screen with three independent requests through the model: radar rain
 * images, minute-by-minute rain and real-time weather. Each runs on the IO scheduler and delivers
 * on the main thread. Every failure path, whether an error, an unsuccessful status, missing data
 * or an exception, ends by handing the view null. The image and minute-rain streams are bound to
 * the view lifecycle and also report errors through the injected RxErrorHandler. The real-time
 * stream retries once and reports only to the view. The three calls need no particular order.
 */
package com.jaldatec.module.weather.modules.waterDetail.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

import com.comm.common_sdk.base.response.BaseResponse;
import com.jaldatec.module.weather.main.bean.WeatherBean;
import com.jaldatec.module.weather.modules.bean.RealTimeWeatherBean;
import com.jaldatec.module.weather.modules.waterDetail.mvp.entity.WaterEntity;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import unnamed.HourlyWeatherLoader;
import unnamed.LogUtils;
import unnamed.WaterDetailContract;

@ActivityScope
public class WaterDetailPresenter extends BasePresenter<WaterDetailContract.WaterDetailModelApi, WaterDetailContract.WaterDetailView> {
    @Inject
    public RxErrorHandler mErrorHandler;
    @Inject
    public AppManager mAppManager;
    @Inject
    public ImageLoader mImageLoader;
    @Inject
    public Application mApplication;


    @Inject
    public WaterDetailPresenter(WaterDetailContract.WaterDetailModelApi model, WaterDetailContract.WaterDetailView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the injected helpers once the base teardown has run.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * 请求当前地区雷达降雨图信息
     */
    public void requestMinutelyShowerImages(String lon, String lat) {
        mModel.requestMinutelyShowerImages(lon, lat)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<WeatherBean>>(mErrorHandler) {
                    // Lets ErrorHandleSubscriber report the error first, then clears the radar
                    // images on the view.
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        LogUtils.debug("xzb", "雷达降雨图接口异常:" + t.getMessage());
                        if (mRootView != null) {
                            mRootView.setMinutelyShowerImagesData(null);
                        }
                    }

                    @Override
                    public void onNext(BaseResponse<WeatherBean> weatherBean) {
                        // A successful response with data passes getMinutesImagesInfo to the view;
                        // every other outcome in this method passes null instead.
                        if (weatherBean != null && weatherBean.isSuccess()) {
                            try {
                                WeatherBean data = weatherBean.getData();
                                if (data != null) {
                                    if (mRootView != null) {
                                        mRootView.setMinutelyShowerImagesData(data.getMinutesImagesInfo());
                                    }
                                } else {
                                    mRootView.setMinutelyShowerImagesData(null);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                LogUtils.debug("dkk", "雷达降雨图接口解析异常");
                                if (mRootView != null) {
                                    mRootView.setMinutelyShowerImagesData(null);
                                }
                            }
                        } else {
                            LogUtils.debug("dkk", "雷达降雨图接口请求失败");
                            if (mRootView != null) {
                                mRootView.setMinutelyShowerImagesData(null);
                            }
                        }
                    }
                });
    }

    /**
     * 分钟降雨接口请求
     *
     * @param lon 经度
     * @param lat 纬度
     */
    public void requestWaterForM(String lon, String lat) {
        mModel.requestWaterForM(lon, lat)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<WeatherBean>>(mErrorHandler) {
                    // Reports through the error handler first, then clears the minute-rain data on
                    // the view.
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        if (mRootView != null) {
                            mRootView.setMinWaterData(null);
                        }
                    }

                    @Override
                    public void onNext(BaseResponse<WeatherBean> weatherBean) {
                        // The whole body sits inside try, so a null response, which fails at
                        // isSuccess, also ends with null. The same holds for a failure in
                        // getMinutesRainInfo or in the view call.
                        try {
                            if (weatherBean.isSuccess()) {
                                WeatherBean data = weatherBean.getData();
                                if (data != null) {

                                    WaterEntity waterEntity = data.getMinutesRainInfo();

                                    if (mRootView != null) {
                                        mRootView.setMinWaterData(waterEntity);
                                    }

                                } else {
                                    if (mRootView != null) {
                                        mRootView.setMinWaterData(null);
                                    }
                                }
                            } else {
                                if (mRootView != null) {
                                    mRootView.setMinWaterData(null);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            if (mRootView != null) {
                                mRootView.setMinWaterData(null);
                            }
                        }
                    }
                });
    }


    /**
     * Fetches the "realTime" weather group and passes a RealTimeWeatherBean to initRealTimeData.
     * The boolean is false only when the request itself failed, and true whenever a response
     * arrived, even an unusable one.
     */
    public void requestRealTimeData(String lon, String lat) {
        // Returns without any view call when the model is gone or either coordinate is null or
        // empty; for example, lon "" skips the request entirely.
        if (mModel == null || TextUtils.isEmpty(lon) || TextUtils.isEmpty(lat) ) {
            return;
        }

        mModel.requestWeatherGroupData(lon, lat, "realTime")
                .retryWhen(new RetryWithDelay(1,1))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<WeatherBean>>(mErrorHandler) {

                    // Does not call super, so the error handler is not notified; the view gets
                    // null with false to mark a failed request.
                    @Override
                    public void onError(Throwable t) {
                        Log.e("dkk", "请求天气数据接口失败...");
                        if (mRootView != null) {
                            mRootView.initRealTimeData(null, false);
                        }
                    }

                    @Override
                    public void onNext(BaseResponse<WeatherBean> bean) {
                        if (bean != null && bean.isSuccess()) {
                            RealTimeWeatherBean realTimeBean = null;
                            try {
                                WeatherBean data = bean.getData();
                                // doRealTimeData throws if data is null, which lands in the catch
                                // below and yields null with true.
                                realTimeBean = doRealTimeData(data);

                                if (mRootView != null) {
                                    mRootView.initRealTimeData(realTimeBean, true);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                if (mRootView != null) {
                                    mRootView.initRealTimeData(null, true);
                                }
                            }
                        } else {
                            LogUtils.debug("dkk", "服务端返回状态码异常");
                            if (mRootView != null) {
                                mRootView.initRealTimeData(null, true);
                            }
                        }
                    }
                });
    }


    /**
     * Returns null when the view is detached, because the loader needs the view's activity, or
     * when the response has no realTime part. Otherwise HourlyWeatherLoader builds the bean from
     * realTime.
     */
    private RealTimeWeatherBean doRealTimeData(WeatherBean weatherBean) {

        if (mRootView == null) {
            return null;
        }
        RealTimeWeatherBean realTimeBean = null;
        if (weatherBean.realTime != null) {
            realTimeBean = HourlyWeatherLoader.buildRealTimeWeather(mRootView.getActivity(), weatherBean.realTime);
        }
        return realTimeBean;
    }

}
