/*
 * Loads one day of hourly weather for a city and requests a floating ad for the detail screen. For
 * today's date, requestOneDay24HourData reads the cached real-time weather and lets
 * HourlyWeatherLoader build the hours. For any other date, it subscribes to the model's request
 * off the main thread. Both paths end in mRootView.show24HourData, with a list or with null. The
 * one exception is a successful but empty response, which never reaches the view.
 * requestFloatPushAd is separate from this: it loads a banner through AdEngineManager and hands
 * its view to the FloatAdAnimManager, or dismisses it.
 */
package com.jaldatec.module.weather.modules.weatherdetail.mvp.fragment.mvp.presenter;

import android.app.Activity;
import android.app.Application;
import android.widget.FrameLayout;

import com.comm.ads.lib.bean.AdCommModel;
import com.comm.ads.lib.bean.AdRequestParams;
import com.comm.ads.lib.listener.AdListener;
import com.comm.common_sdk.base.response.BaseResponse;
import com.jaldatec.module.weather.main.bean.Hours72Bean;
import com.jaldatec.module.weather.modules.bean.RealTimeWeatherBean;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import unnamed.AdEngineManager;
import unnamed.CoordinateUtils;
import unnamed.DateUtils2;
import unnamed.FloatAdAnimManager;
import unnamed.HourlyDataCallback;
import unnamed.HourlyWeatherLoader;
import unnamed.LogUtils;
import unnamed.NumberUtils;
import unnamed.RealTimeCache;
import unnamed.WeatherDetailsContract;

@FragmentScope
public class WeatherdetailsPresenter extends BasePresenter<WeatherDetailsContract.Model, WeatherDetailsContract.View2> {
    @Inject
    public RxErrorHandler mErrorHandler;
    @Inject
    public AppManager mAppManager;
    @Inject
    public Application mApplication;
    @Inject
    public ImageLoader mImageLoader;

    @Inject
    public WeatherdetailsPresenter(WeatherDetailsContract.Model model, WeatherDetailsContract.View2 rootView) {
        super(model, rootView);
    }


    /**
     * requestDate must be a numeric string, because it is turned into a Date and compared with
     * today to choose the data source.
     */
    public void requestOneDay24HourData( String cityID , String requestDate , boolean loadInitData) {

        LogUtils.debug(TAG, TAG + "->requestOneDay24HourData()->areaCode:" + cityID);
        Date requestDateNew = new Date();
        // The parsed number is used as epoch milliseconds, since Date.setTime expects
        // milliseconds.
        requestDateNew.setTime(NumberUtils.parseLong(requestDate));

        // Today's hours come from the locally cached real-time weather
        if (DateUtils2.isToday(DateUtils2.getDateString(requestDateNew))) {
            String adCode = "" + cityID ;
            String cacheKey = CoordinateUtils.getCacheKey(adCode);
            RealTimeWeatherBean realTimeWeatherBean = RealTimeCache.getRealTimeWeather(mRootView.getActivity(), cityID, "");
            // The loader reports hours through a callback instead of a return value, so the view
            // is updated from inside onHour24Data.
            HourlyWeatherLoader.load(mRootView.getActivity(), realTimeWeatherBean, cacheKey, new HourlyDataCallback() {

                // Only the 24-hour list is shown on this screen, so the 72-hour result is ignored.
                @Override
                public void onHour72Data(ArrayList<Hours72Bean.HoursEntity> hourly) {
                }

                @Override
                public void onHour24Data(ArrayList<Hours72Bean.HoursEntity> hourly) {
                    mRootView.show24HourData(hourly);
                }
            });

        }else {
            // The request runs on the io scheduler and delivers on the main thread, so the view
            // may be touched directly in the callbacks.
            mModel.requestOneDay24HourData(cityID , requestDate)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                    .subscribe(new ErrorHandleSubscriber<BaseResponse<List<Hours72Bean.HoursEntity>>>(mErrorHandler) {
                @Override
                public void onError(Throwable t) {
                    // The super call passes the error to the injected RxErrorHandler; the view
                    // then receives null, so it still gets a result.
                    super.onError(t);
                    LogUtils.debug(TAG,  TAG + "->requestOneDay24HourData()->onError()->" + t.getMessage());
                    mRootView.show24HourData(null);
                }

                @Override
                public void onNext(BaseResponse<List<Hours72Bean.HoursEntity>> realtimeWeaherDetailBean) {
                    if (realtimeWeaherDetailBean.isSuccess()) {
                        List<Hours72Bean.HoursEntity> data = realtimeWeaherDetailBean.getData();

                        // A null or empty list returns early without calling the view, which keeps
                        // whatever it was showing before.
                        if (data == null || data.isEmpty()) {
                            LogUtils.debug(TAG, TAG + "->requestOneDay24HourData()->onNext(),data.size=" + null);
                            return;
                        }else{
                            LogUtils.debug(TAG, TAG + "->requestOneDay24HourData()->onNext(),data.size=" + data.size());

                        }
                        mRootView.show24HourData(data);
                    }else {

                        // A response that is not a success is treated like a network error, and
                        // the view receives null.
                        mRootView.show24HourData(null);
                    }
                }

            });
        }


    }

    /**
     * 请求浮层广告
     */
    public void requestFloatPushAd(final Activity activity,final FloatAdAnimManager floatAdAnimManager , final FrameLayout adFrameLayout) {
        AdRequestParams adRequestParams = new AdRequestParams()
                .setActivity(activity)
                .setAdPosition("jike_edweather_banner");
        // Success and failure both arrive asynchronously through this listener; exposure and click
        // events are ignored.
        AdEngineManager.getInstance().loadAd3(adRequestParams, new AdListener() {
            @Override
            public void onAdSuccess(AdCommModel adModel) {
                // Nothing is shown if no container was passed or the ad came back without a view.
                if (adFrameLayout == null) {
                    return;

                }
                if (adModel == null || adModel.getAdView() == null) {
                    return;
                }

                floatAdAnimManager.showAd(adModel.getAdView());
                LogUtils.info("txs" , "首页悬浮请求成功");


            }

            @Override
            public void onAdError(AdCommModel adModel, int errorCode, String errorMsg) {
                // An error and a user close both end the same way, by dismissing the floating ad.
                if (floatAdAnimManager != null) {
                    floatAdAnimManager.dismiss();
                }
            }

            @Override
            public void onAdClose(AdCommModel adModel) {
                if (floatAdAnimManager != null) {
                    floatAdAnimManager.dismiss();
                }
            }

            @Override
            public void onAdExposed(AdCommModel adModel) {

            }

            @Override
            public void onAdClicked(AdCommModel adModel) {

            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The injected collaborators are dropped after the base teardown, so this presenter no
        // longer holds them.
        mErrorHandler = null;
        mAppManager = null;
        mImageLoader = null;
        mApplication = null;
    }
}
