/*
 * Presenter for the weather fragment. It fetches one grouped weather response per city and splits
 * it into real-time, 72-hour, 16-day, living-index and alert parts. Each part is cached by area
 * code, and the view receives an ordered card list. When the request fails, returns a failed
 * status or cannot be parsed, the same list is rebuilt from those per-area caches with isNetData
 * false. A separate location chain runs dealLocationSuccess, then requestAreaCode, then
 * parseAreaCode, which stores the located city, may upload it and reports success or failure to
 * the view. Minute-level rain and video banner requests feed their own view callbacks; the video
 * list reaches the card list through the shared videoBannerItemBean field.
 */
package com.jaldatec.module.weather.main.fragment.mvp.presenter;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.comm.common_res.config.AppConfigMgr;
import com.comm.common_res.entity.CommItemADBean;
import com.comm.common_res.entity.CommItemBean;
import com.comm.common_res.entity.D45WeatherX;
import com.comm.common_res.entity.event.LocationCityChangeEvent;
import com.comm.common_sdk.base.response.AreaCodeResponse;
import com.comm.common_sdk.base.response.BaseResponse;
import com.jaldatec.module.weather.app.MainApp;
import com.jaldatec.module.weather.constant.RequestTry;
import com.jaldatec.module.weather.jpush.PushUtils;
import com.jaldatec.module.weather.jpush.entitys.WarnWeatherPushEntity;
import com.jaldatec.module.weather.main.banner.LivingEntity;
import com.jaldatec.module.weather.main.bean.Days16Bean;
import com.jaldatec.module.weather.main.bean.Hours72Bean;
import com.jaldatec.module.weather.main.bean.WeatherBean;
import com.jaldatec.module.weather.main.bean.item.CalendarAirItemBean;
import com.jaldatec.module.weather.main.bean.item.Days16ItemBean;
import com.jaldatec.module.weather.main.bean.item.HomeItemBean;
import com.jaldatec.module.weather.main.bean.item.Hours72ItemBean;
import com.jaldatec.module.weather.main.bean.item.LivingItemBean;
import com.jaldatec.module.weather.main.bean.item.LivingOperateItemBean;
import com.jaldatec.module.weather.main.bean.item.MiddleNewsItemBean;
import com.jaldatec.module.weather.main.bean.item.NewsItemBean;
import com.jaldatec.module.weather.main.bean.item.WeatherVideoBannerItemBean;
import com.jaldatec.module.weather.modules.bean.RealTimeWeatherBean;
import com.jaldatec.module.weather.modules.forecast.entities.WeatherVideoBean;
import com.jaldatec.module.weather.modules.waterDetail.mvp.entity.WaterEntity;
import com.jaldatec.module.weather.utils.DeskPushPlugin;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.RxLifecycleUtils;
import com.service.agreendb.entity.AttentionCityEntity;
import com.service.agreendb.entity.event.LocationCompleteEvent;
import com.quatatec.locationservice.bean.LocationCityInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.simple.eventbus.EventBus;

import unnamed.AttentionCityDao;
import unnamed.AttentionCityManager;
import unnamed.AlertCache;
import unnamed.CityCacheManager;
import unnamed.CityInfoBuilder;
import unnamed.CityNameUtils;
import unnamed.CoordinateUtils;
import unnamed.Days16Callback;
import unnamed.DateUtils7;
import unnamed.HourlyDataCallback;
import unnamed.HourlyWeatherLoader;
import unnamed.JsonUtils;
import unnamed.LocationHelper3;
import unnamed.LogUtils;
import unnamed.LoadingView;
import unnamed.PositionCityNotifier;
import unnamed.PreferenceHelper;
import unnamed.RealTimeCache;
import unnamed.RealTimeCacheStore;
import unnamed.ResponseDecoder;
import unnamed.SwitchHolder;
import unnamed.UuidHelper;
import unnamed.WeatherContract;
import unnamed.WidgetUpdater;

/**
 * Holds no per-city state besides the video banner bean; every weather build creates new item
 * beans and passes them to the view, so calls for different cities do not overwrite each other's
 * cards.
 */
@FragmentScope
public class WeatherPresenter extends BasePresenter<WeatherContract.WeatherModel, WeatherContract.WeatherView2> {
    /**
     * The injected collaborators are set to null in onDestroy. requestMinutelyRain and
     * uploadPositionCity test mErrorHandler and stop early once it is null.
     */
    @Inject
    public RxErrorHandler mErrorHandler;
    @Inject
    public AppManager mAppManager;
    @Inject
    public ImageLoader mImageLoader;
    @Inject
    public Application mApplication;
    /**
     * Serializes the upload parameters in uploadPositionCity, and writes and reads the cached
     * video list under the HOME_WEATHER_FORECAST_VIDEO_LIST preference key.
     */
    public Gson gson;
    /**
     * One instance lives as long as the presenter. requestVideoData and readCacheWeatherVideoList
     * fill it, and commonAddItemNotify inserts this same object only for network builds; cache
     * builds get a blank one.
     */
    public WeatherVideoBannerItemBean videoBannerItemBean;

    @Inject
    public WeatherPresenter(WeatherContract.WeatherModel model, WeatherContract.WeatherView2 rootView) {
        super(model, rootView);
        gson = new Gson();
        videoBannerItemBean = new WeatherVideoBannerItemBean();
    }

    public LoadingView mLoadingView = new LoadingView();

    public void requestFlipperNews() {

    }

    /**
     * Loads the full card list for one city, with one extra request on a failed status or parse
     * error, and falls back to the caches otherwise. It returns without telling the view anything
     * when the model or the city is missing.
     */
    public void requestWeatherData(
            final AttentionCityEntity attentionCity,
            String phone) {
        if (mModel == null || attentionCity == null) {
            return;
        }
        final String areaCode = attentionCity.getAreaCode();
        String d = attentionCity.getDistrict();
        // The shown name prefers the district. For example, an empty district with city name "X"
        // gives "X"; both the cache lookups and the cards use this name.
        final String cityName = TextUtils.isEmpty(d) ? attentionCity.getCityName() : d;

        // RetryWithDelay(1, 1) resubscribes once after a one-second delay when the call itself
        // errors. Only if that also errors does onError run. This is separate from the counter
        // below, which handles bad responses.
        mModel.requestWeatherGroupData(attentionCity, phone)
                .retryWhen(new RetryWithDelay(1, 1))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<WeatherBean>>(mErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        // The view is first told there is no network data, and then doCacheData
                        // delivers the cached list with isNetData false. The view therefore sees
                        // two onResponseData calls in that order.
                        Log.e("dkk", "请求天气数据接口失败...");
                        if (mRootView != null) {
                            mRootView.onResponseData(null, false);
                        }
                        doCacheData(areaCode, cityName);
                    }

                    @Override
                    public void onNext(BaseResponse<WeatherBean> response) {
                        // With no view, doCacheData returns at once, so nothing is shown; the
                        // check only keeps the calls below from hitting a null view.
                        if (response == null || mRootView == null) {
                            if (mRootView != null) {
                                mRootView.onResponseData(null, false);
                            }
                            doCacheData(areaCode, cityName);
                        } else {
                            // A null data body and a failed status are both turned into
                            // exceptions, so they share the catch path with any exception thrown
                            // while parsing in parseWeatherData.
                            try {
                                if (response.isSuccess()) {
                                    WeatherBean weatherBean = response.getData();
                                    if (weatherBean == null) {
                                        throw new RuntimeException("获取服务端数据异常");
                                    }
                                    parseWeatherData(weatherBean, areaCode, cityName);
                                    // Resetting on success means a later failure again gets one
                                    // extra request before falling back.
                                    RequestTry.REQUEST_WEATHER_COUNT = 0;
                                } else {
                                    throw new RuntimeException("服务端返回状态码异常");
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                // The counter is static, so it is shared by every call and every
                                // presenter instance. Trace: the first failure makes it 1, and 1
                                // <= 1 sends the request again; a second failure makes it 2, which
                                // resets it to 0 and uses the cache.
                                RequestTry.REQUEST_WEATHER_COUNT++;
                                LogUtils.d("dkk", "数据失败 重试第 " + RequestTry.REQUEST_WEATHER_COUNT + " 次");
                                if (RequestTry.REQUEST_WEATHER_COUNT <= 1) {
                                    requestWeatherData(attentionCity, phone);
                                } else {
                                    RequestTry.REQUEST_WEATHER_COUNT = 0;
                                    LogUtils.d("dkk", "解析天气数据失败...");
                                    if (mRootView != null) {
                                        mRootView.onResponseData(null, false);
                                    }
                                    doCacheData(areaCode, cityName);
                                }
                            }
                        }
                    }
                });

    }

    /**
     * Uses the same grouped request as requestWeatherData but pushes only the real-time part to
     * the view through initRealTimeData. It never calls onResponseData and has no extra request on
     * a bad response.
     */
    public void requestRealTimeData(final AttentionCityEntity attentionCity, String phone) {
        if (mModel == null || attentionCity == null) {
            return;
        }
        final String areaCode = attentionCity.getAreaCode();
        final String cityName = !TextUtils.isEmpty(attentionCity.getDistrict()) ? attentionCity.getDistrict() : attentionCity.getCityName();

        mModel.requestWeatherGroupData(attentionCity, phone)
                .retryWhen(new RetryWithDelay(1, 1))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<WeatherBean>>(mErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        Log.e("dkk", "请求天气数据接口失败...");
                        doCacheRealTime(areaCode, cityName);
                    }

                    @Override
                    public void onNext(BaseResponse<WeatherBean> response) {
                        // Every failure branch here, including a missing view, ends in
                        // doCacheRealTime, which itself does nothing without a view.
                        if (response == null || mRootView == null) {
                            doCacheRealTime(areaCode, cityName);
                        } else if (response.isSuccess()) {
                            try {
                                WeatherBean weatherBean = response.getData();
                                if (weatherBean == null) {
                                    throw new RuntimeException("实时天气-获取服务端数据异常");
                                }
                                // A null from doRealTimeData, which happens when there is no view
                                // or parsing fails, is treated like a bad response and falls back
                                // to the cached real-time bean.
                                RealTimeWeatherBean realTimeWeatherBean = doRealTimeData(weatherBean, areaCode, cityName);
                                if (realTimeWeatherBean == null) {
                                    throw new RuntimeException("实时天气-解析数据异常");
                                }
                                if (mRootView != null) {
                                    mRootView.initRealTimeData(realTimeWeatherBean);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                doCacheRealTime(areaCode, cityName);
                            }
                        } else {
                            LogUtils.d("dkk", "服务端返回状态码异常");
                            doCacheRealTime(areaCode, cityName);
                        }
                    }
                });
    }

    /**
     * Builds the card order shown by the view: home, first ad, calendar, an optional calendar ad,
     * living indices, second ad and 16 days, followed by video and news when the news switch is
     * on. The result is seven to nine entries.
     */
    private void commonAddItemNotify(HomeItemBean homeItemBean, Hours72ItemBean hours72ItemBean, Days16ItemBean days16ItemBean, LivingItemBean livingItemBean,
                                     CalendarAirItemBean calendarAirItemBean, boolean isNetData) {
        List<CommItemBean> beans = new ArrayList<>();
        LivingOperateItemBean livingOperateItemBean = new LivingOperateItemBean();
        MiddleNewsItemBean middleNewsItemBean = new MiddleNewsItemBean();
        // Network builds reuse the shared bean that may already hold the video list; cache builds
        // pass an empty one, so cached pages show no videos.
        WeatherVideoBannerItemBean videoBannerItemBean = isNetData ? this.videoBannerItemBean : new WeatherVideoBannerItemBean();
        NewsItemBean newsItemBean = new NewsItemBean();
        CommItemADBean calendarAd = null;
        CommItemADBean first = new CommItemADBean("jike_weather_24H", CommItemADBean.TYPE_AD_FIRST);
        RealTimeWeatherBean weatherBean;
        // && binds tighter than ||, so the calendar ad is added when the calendar switch is on, or
        // when the real-time AQI is above zero. For example, AQI 0 with the switch off gives no
        // ad, while AQI 35 adds it either way.
        if (calendarAirItemBean != null && (weatherBean = calendarAirItemBean.mRealTimeWeatherBean) != null && weatherBean.aqi > 0.0 || AppConfigMgr.getSwitchCalendar()) {
            calendarAd = new CommItemADBean("jike_weather_calendar", CommItemADBean.TYPE_AD_SECOND);//日历下广告
        }
        CommItemADBean second = new CommItemADBean("jike_weather_life", CommItemADBean.TYPE_AD_THIRD);
        //显示天气
        beans.add(homeItemBean);
        beans.add(first);
        //日历
        beans.add(calendarAirItemBean);
        if (calendarAd != null) {
            beans.add(calendarAd);
        }
        //生活指数
        beans.add(livingItemBean);
        beans.add(second);
        //16日
        beans.add(days16ItemBean);
        // The video card and the news card are added or left out together.
        if (AppConfigMgr.getSwitchNewsHome()) {
            //视频card
            beans.add(videoBannerItemBean);
            beans.add(newsItemBean);
        }
        if (mRootView != null) {
            mRootView.onResponseData(beans, isNetData);
        }
    }

    /**
     * Delivers 16-day data to the callback from the response, or from the cache when the response
     * lacks it. If there is no view, no activity, or neither source has data, the callback never
     * runs and the item bean keeps only what the caller set.
     */
    private void do16Days(final WeatherBean weatherBean, String areaCode, String temperature, Days16Callback callback) {
        if (mRootView == null || mRootView.getActivity() == null) {
            return;
        }
        Days16Bean days16Bean = weatherBean.sixteenDay;
        if (days16Bean == null) {
            String json = CityNameUtils.getDays16(areaCode);
            if (TextUtils.isEmpty(json)) {
                return;
            } else {
                HourlyWeatherLoader.parseDays16Json(mRootView.getActivity(), json, callback, temperature, areaCode);
            }
        } else {
            // Saving before parsing lets a later cache build of the same area read exactly what
            // this response held.
            CityNameUtils.saveDays16(areaCode, JsonUtils.toJson(days16Bean));
            HourlyWeatherLoader.parseDays16(mRootView.getActivity(), weatherBean.sixteenDay, callback, temperature, areaCode);
        }
    }

    /**
     * Reads only the cache and passes an empty temperature, unlike do16Days, which passes the
     * cached real-time temperature. It returns without a callback when no view is attached.
     */
    private void do16DaysCache(String areaCode, Days16Callback callback) {
        if (mRootView == null) {
            return;
        }
        String json = CityNameUtils.getDays16(areaCode);
        HourlyWeatherLoader.parseDays16Json(mRootView.getActivity(), json, callback, "", areaCode);
    }

    /**
     * Prefers the response's hourly list and saves it, wrapped in a Hours72Bean, under the area
     * code. Otherwise it parses the saved JSON, so both branches hand the same shape to the
     * callback.
     */
    private void do72Hours(WeatherBean weatherBean, RealTimeWeatherBean realTimeWeatherBean, String areaCode, HourlyDataCallback callback) {
        if (mRootView == null) {
            return;
        }
        Hours72Bean hours72Bean;
        if (weatherBean.seventyTwoHours != null) {
            hours72Bean = new Hours72Bean();
            hours72Bean.hours = weatherBean.seventyTwoHours;
            CoordinateUtils.saveHours(areaCode, JsonUtils.toJson(hours72Bean));
            HourlyWeatherLoader.parseHours72(mRootView.getActivity(), realTimeWeatherBean, hours72Bean, callback);
        } else {
            // String concatenation turns a null area code into the key "null" instead of throwing.
            String hoursJson = CoordinateUtils.getHours("" + areaCode);
            HourlyWeatherLoader.parseHours72Json(mRootView.getActivity(), realTimeWeatherBean, hoursJson, callback);
        }
    }

    private void do72HoursCache(String areaCode, RealTimeWeatherBean realTimeWeatherBean, HourlyDataCallback callback) {
        if (mRootView == null) {
            return;
        }
        String hoursJson = CoordinateUtils.getHours("" + areaCode);
        HourlyWeatherLoader.parseHours72Json(mRootView.getActivity(), realTimeWeatherBean, hoursJson, callback);
    }

    /**
     * Only a non-empty alert list overwrites the alert cache. A null or empty list returns null
     * and leaves the previously cached alerts in place.
     */
    private List<WarnWeatherPushEntity> doAlertWarning(WeatherBean weatherBean, String areaCode) {
        if (weatherBean.alertInfo == null) {
            return null;
        }
        if (weatherBean.alertInfo.isEmpty()) {
            return null;
        }
        AlertCache.save(areaCode, JsonUtils.toJson(weatherBean.alertInfo));
        return weatherBean.alertInfo;
    }

    /**
     * Static so it can be used without a presenter. It caches the raw living list as JSON before
     * converting it for display, and returns null when the context, the bean or the list is
     * missing or empty.
     */
    public static List<LivingEntity> doLiving(Context context, WeatherBean weatherBean, String areaCode) {
        if (context == null || weatherBean == null) {
            return null;
        }
        if (weatherBean.living == null || weatherBean.living.size() == 0) {
            return null;
        }
        CityNameUtils.saveLiving(areaCode, JsonUtils.toJson(weatherBean.living));
        return HourlyWeatherLoader.parseLivingList(context, weatherBean.living);
    }

    /**
     * Returns the freshly parsed real-time bean when the response has one, and the cached bean for
     * the area otherwise.
     */
    private RealTimeWeatherBean doRealTimeData(WeatherBean weatherBean, String areaCode, String cityName) {
        if (mRootView == null) {
            return null;
        }
        RealTimeWeatherBean realTimeWeatherBean;
        if (weatherBean.realTime != null) {
            realTimeWeatherBean = HourlyWeatherLoader.parseRealTime(mRootView.getActivity(), weatherBean.realTime);
            if (realTimeWeatherBean != null) {
                realTimeWeatherBean.areaCode = areaCode;
                realTimeWeatherBean.cityName = cityName;
                // The publish time is when this device parsed the data, not a time taken from the
                // response.
                realTimeWeatherBean.publishTime = getPublishTime();
            }
            // The cache is written even though the bean is also returned, so doCacheRealTime and
            // the cache builds can show it later.
            RealTimeCacheStore.save(areaCode, JsonUtils.toJson(realTimeWeatherBean));
            return realTimeWeatherBean;
        } else {
            realTimeWeatherBean = RealTimeCache.get(mRootView.getActivity(), areaCode, cityName);
        }
        return realTimeWeatherBean;
    }

    /**
     * Assembles the network version of the card list. The home card's real-time data is read from
     * RealTimeCache for the area rather than from weatherBean, and its temperature is passed to
     * the 16-day parsing.
     */
    private void parseWeatherData(WeatherBean weatherBean, String areaCode, String cityName) {
        Activity activity = null;
        if (mRootView != null) {
            activity = mRootView.getActivity();
        }
        List<CommItemBean> beans = new ArrayList<>();
        final HomeItemBean homeItemBean = new HomeItemBean();
        homeItemBean.isNetData = true;
        String cacheTemperature = "";
        final RealTimeWeatherBean realTimeWeatherBean = RealTimeCache.get(activity, areaCode, cityName);
        if (realTimeWeatherBean != null) {
            // The matching followed city decides the location flag, and only the default city is
            // passed to PositionCityNotifier.
            AttentionCityEntity attentionCityEntity = AttentionCityManager.getInstance().getByAreaCode(areaCode);
            if (attentionCityEntity != null) {
                realTimeWeatherBean.setIsLoactionCity(attentionCityEntity.isPositionCity());
            }
            // Concatenation with "" makes the cached temperature a string; it stays "" when
            // nothing is cached.
            cacheTemperature = realTimeWeatherBean.getTemperature() + "";
            if (attentionCityEntity != null && attentionCityEntity.isDefaultCity()) {
                PositionCityNotifier.notifyCity(realTimeWeatherBean);
            }
        }
        // This must run before doAlertWarning, which overwrites the alert cache. True means the
        // incoming alerts serialize to the same JSON as the alerts already cached for this area;
        // with no alerts at all it is false.
        boolean invalidate = weatherBean.alertInfo != null ? AlertCache.get(areaCode).equals(JsonUtils.toJson(weatherBean.alertInfo)) : false;
        List<WarnWeatherPushEntity> warnList = doAlertWarning(weatherBean, areaCode);
        homeItemBean.areaCode = areaCode;
        homeItemBean.cityName = cityName;
        homeItemBean.warnList = warnList;
        homeItemBean.realTime = realTimeWeatherBean;
        homeItemBean.invalidate = invalidate;
        final Hours72ItemBean hours72ItemBean = new Hours72ItemBean();
        hours72ItemBean.areaCode = areaCode;
        // The callbacks write into the same bean objects that commonAddItemNotify later places in
        // the list. The 24-hour slice goes to the home card and the full 72 hours to the hourly
        // card.
        do72Hours(weatherBean, realTimeWeatherBean, areaCode, new HourlyDataCallback() {
            @Override
            public void onHour24Data(ArrayList<Hours72Bean.HoursEntity> hours) {
                homeItemBean.hour24Data = hours;
            }

            @Override
            public void onHour72Data(ArrayList<Hours72Bean.HoursEntity> hours) {
                if (hours72ItemBean != null) {
                    hours72ItemBean.hour72Data = hours;
                }
            }
        });
        final Days16ItemBean days16ItemBean = new Days16ItemBean();
        days16ItemBean.areaCode = areaCode;
        days16ItemBean.cityName = cityName;
        // day16Data also asks WidgetUpdater to refresh with the number of days received, and
        // day2Day fills the home card's two-day summary.
        do16Days(weatherBean, areaCode, cacheTemperature, new Days16Callback() {
            @Override
            public void day16Data(ArrayList<D45WeatherX> list, Days16Bean days16Bean) {
                days16ItemBean.day16List = list;
                if (days16Bean != null) {
                    days16ItemBean.rainInfo = days16Bean.getRainInfo();
                    days16ItemBean.tempMax = days16Bean.getTempMax();
                    days16ItemBean.tempMin = days16Bean.getTempMin();
                }
                if (mRootView.getActivity() != null) {
                    WidgetUpdater.getInstance(mRootView.getActivity()).update(days16ItemBean.day16List.size(), areaCode);
                }
            }

            @Override
            public void day2Day(ArrayList<D45WeatherX> day2Day, Days16Bean bean) {
                if (homeItemBean != null) {
                    homeItemBean.day2List = day2Day;
                }
            }
        });
        LivingItemBean livingItemBean = new LivingItemBean();
        // doLiving also caches the raw living list, so a later cache build of this area can show
        // it.
        livingItemBean.livingList = doLiving(mRootView.getActivity(), weatherBean, areaCode);
        livingItemBean.adPosition = "jike_weather_life_card";
        CalendarAirItemBean bean = new CalendarAirItemBean();
        bean.mRealTimeWeatherBean = realTimeWeatherBean;
        commonAddItemNotify(homeItemBean, hours72ItemBean, days16ItemBean, livingItemBean, bean, true);
    }

    /**
     * Rebuilds the card list from cache only, after a network failure. Unlike initCacheData it
     * continues when no real-time bean is cached, so the list still appears with hourly, daily and
     * living data where those exist.
     */
    private void doCacheData(String areaCode, String cityName) {
        if (mRootView == null) {
            return;
        }
        Activity activity = null;
        if (mRootView != null) {
            activity = mRootView.getActivity();
        }
        List<CommItemBean> beans = new ArrayList<>();

        final HomeItemBean homeItemBean = new HomeItemBean();
        // The cached real-time bean is pushed to the real-time view before the list is built, so
        // the header updates before onResponseData.
        RealTimeWeatherBean realTimeWeatherBean = RealTimeCache.get(activity, areaCode, cityName);
        if (realTimeWeatherBean != null) {
            realTimeWeatherBean.cityName = cityName;
            homeItemBean.realTime = realTimeWeatherBean;
            if (mRootView != null) {
                mRootView.initRealTimeData(realTimeWeatherBean);
            }
        }
        homeItemBean.areaCode = areaCode;
        homeItemBean.cityName = cityName;
        // Cache builds always show an empty alert list, because the alert cache is written but
        // only read for the invalidate comparison.
        homeItemBean.warnList = new ArrayList<>();
        final Hours72ItemBean hours72ItemBean = new Hours72ItemBean();
        hours72ItemBean.areaCode = areaCode;
        do72HoursCache(areaCode, realTimeWeatherBean, new HourlyDataCallback() {
            @Override
            public void onHour24Data(ArrayList<Hours72Bean.HoursEntity> hours) {
                homeItemBean.hour24Data = hours;
            }

            @Override
            public void onHour72Data(ArrayList<Hours72Bean.HoursEntity> hours) {
                if (hours72ItemBean != null) {
                    hours72ItemBean.hour72Data = hours;
                }
            }
        });
        System.out.println("----------------------------Days16ItemHolder  request  doCacheData");
        final Days16ItemBean days16ItemBean = new Days16ItemBean();
        days16ItemBean.areaCode = areaCode;
        do16DaysCache(areaCode, new Days16Callback() {
            @Override
            public void day16Data(ArrayList<D45WeatherX> list, Days16Bean days16Bean) {
                if (days16ItemBean != null) {
                    days16ItemBean.day16List = list;
                    if (days16Bean != null) {
                        days16ItemBean.rainInfo = days16Bean.getRainInfo();
                        days16ItemBean.tempMax = days16Bean.getTempMax();
                        days16ItemBean.tempMin = days16Bean.getTempMin();
                    }
                }
            }

            @Override
            public void day2Day(ArrayList<D45WeatherX> day2Day, Days16Bean bean) {
                if (homeItemBean != null) {
                    homeItemBean.day2List = day2Day;
                }
            }
        });
        LivingItemBean livingItemBean = new LivingItemBean();
        List<LivingEntity> livingEntities = CityNameUtils.getLiving(areaCode);
        livingItemBean.livingList = HourlyWeatherLoader.parseLivingList(activity, livingEntities);
        livingItemBean.adPosition = "jike_weather_life_card";
        CalendarAirItemBean bean = new CalendarAirItemBean();
        bean.mRealTimeWeatherBean = realTimeWeatherBean;
        commonAddItemNotify(homeItemBean, hours72ItemBean, days16ItemBean, livingItemBean, bean, false);
    }

    /**
     * Public entry for showing cached data before any request finishes. It stops without any view
     * call when the area has no cached real-time bean, so a city never loaded before shows nothing
     * from here.
     */
    public void initCacheData(String areaCode, String cityName) {
        if (mRootView == null) {
            return;
        }
        Activity activity = null;
        if (mRootView != null) {
            activity = mRootView.getActivity();
        }
        List<CommItemBean> beans = new ArrayList<>();

        final HomeItemBean homeItemBean = new HomeItemBean();
        RealTimeWeatherBean realTimeWeatherBean = RealTimeCache.get(activity, areaCode, cityName);
        if (realTimeWeatherBean == null) {
            return;
        }
        // Replaces the cached city name with the caller's, so a renamed or district-level name is
        // shown instead of the one saved with the bean.
        realTimeWeatherBean.cityName = cityName;
        homeItemBean.realTime = realTimeWeatherBean;
        if (mRootView != null) {
            mRootView.initRealTimeData(realTimeWeatherBean);
        }
        homeItemBean.areaCode = areaCode;
        homeItemBean.cityName = cityName;
        homeItemBean.warnList = new ArrayList<>();
        final Hours72ItemBean hours72ItemBean = new Hours72ItemBean();
        hours72ItemBean.areaCode = areaCode;
        do72HoursCache(areaCode, realTimeWeatherBean, new HourlyDataCallback() {
            @Override
            public void onHour24Data(ArrayList<Hours72Bean.HoursEntity> hours) {
                homeItemBean.hour24Data = hours;
            }

            @Override
            public void onHour72Data(ArrayList<Hours72Bean.HoursEntity> hours) {
                if (hours72ItemBean != null) {
                    hours72ItemBean.hour72Data = hours;
                }
            }
        });
        final Days16ItemBean days16ItemBean = new Days16ItemBean();
        days16ItemBean.areaCode = areaCode;
        do16DaysCache(areaCode, new Days16Callback() {
            @Override
            public void day16Data(ArrayList<D45WeatherX> list, Days16Bean days16Bean) {
                days16ItemBean.day16List = list;
                if (days16Bean != null) {
                    days16ItemBean.rainInfo = days16Bean.getRainInfo();
                    days16ItemBean.tempMax = days16Bean.getTempMax();
                    days16ItemBean.tempMin = days16Bean.getTempMin();
                }
            }

            @Override
            public void day2Day(ArrayList<D45WeatherX> day2Day, Days16Bean bean) {
                homeItemBean.day2List = day2Day;
            }
        });
        LivingItemBean livingItemBean = new LivingItemBean();
        List<LivingEntity> livingEntities = CityNameUtils.getLiving(areaCode);
        livingItemBean.livingList = HourlyWeatherLoader.parseLivingList(activity, livingEntities);
        livingItemBean.adPosition = "jike_weather_life_card";
        CalendarAirItemBean bean = new CalendarAirItemBean();
        bean.mRealTimeWeatherBean = realTimeWeatherBean;
        commonAddItemNotify(homeItemBean, hours72ItemBean, days16ItemBean, livingItemBean, bean, false);
    }

    /**
     * Fallback for requestRealTimeData; when nothing is cached the view is simply not updated.
     */
    private void doCacheRealTime(String areaCode, String cityName) {
        if (mRootView == null) {
            return;
        }
        RealTimeWeatherBean realTimeWeatherBean = RealTimeCache.get(mRootView.getActivity(), areaCode, cityName);
        if (realTimeWeatherBean != null) {
            mRootView.initRealTimeData(realTimeWeatherBean);
        }
    }

    /**
     * Formats the current local time in 24-hour hours and minutes, with the trailing character in
     * the pattern copied literally. For example, 14:05 is followed by that character.
     */
    private String getPublishTime() {
        Date date = new Date();
        SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm分");
        return dateFormat.format(new Date(date.getTime()));
    }

    /**
     * Clearing the error handler after super.onDestroy() makes the guards in requestMinutelyRain
     * and uploadPositionCity skip new requests afterwards.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * 检查新定位城市与本地旧的定位城市的关系并记录日志，需要时上报标签并通知定位完成
     */
    private void insertOrReplacePositionAttentionCity(@NonNull final AttentionCityEntity postionAttentionCity) {
        LogUtils.i(TAG, TAG + "->insertOrReplacePositionAttentionCity()");
        // Both lookups run before refresh(), so they see the stored state as it was before this
        // location arrived.
        if (postionAttentionCity == null) {
            return;
        }
        //系统最新的定位城市
        AttentionCityEntity newPositionAttentionCity = AttentionCityManager.getInstance().getByAreaCode(postionAttentionCity.getAreaCode());
        //本地保存的旧的定位城市
        AttentionCityEntity oldPositionAttentionCity = AttentionCityManager.getInstance().getPositionCity();
        AttentionCityManager.getInstance().refresh();
        if (null == newPositionAttentionCity) {
            LogUtils.i(TAG, TAG + "->insertOrReplacePositionAttentionCity():新定位城市原先没有被添加过，后续是插入操作");
        } else {
            LogUtils.i(TAG, TAG + "->insertOrReplacePositionAttentionCity():新定位城市原先已经被添加过，后续是更新操作");
        }
        // Reaches the tag report and the event in all cases except one: the old position city has
        // the same non-empty area code and is already the default. For example, old "A" as default
        // with new "A" returns, and old "A" not default with new "A" reports.
        if (null != oldPositionAttentionCity) {
            LogUtils.i(TAG, TAG + "->insertOrReplacePositionAttentionCity():旧的定位城市存在");
            if (!TextUtils.isEmpty(oldPositionAttentionCity.getAreaCode())) {
                if (!oldPositionAttentionCity.getAreaCode().equals(postionAttentionCity.getAreaCode())) {
                    LogUtils.i(TAG, TAG + "->insertOrReplacePositionAttentionCity():旧的定位城市与新的定位城市不相等");
                    if (1 == oldPositionAttentionCity.getIsDefault()) {
                        //若旧的定位城市是默认城市
                        LogUtils.i(TAG, TAG + "->insertOrReplacePositionAttentionCity():旧的定位城市与新的定位城市不相等，是默认城市");
                        if (1 != oldPositionAttentionCity.getDefaultCityFrom()) {
                            oldPositionAttentionCity.getInsertFrom();
                        }
                    } else if (oldPositionAttentionCity.getInsertFrom() == 0) {
                        LogUtils.i(TAG, TAG + "->insertOrReplacePositionAttentionCity():旧的定位城市与新的定位城市不相等，自动定位完成添加");
                    }
                } else {
                    //若旧的定位城市与新的定位城市相等
                    if (1 == oldPositionAttentionCity.getIsDefault()) {
                        //旧的定位城市是默认城市，无需处理
                        LogUtils.i(TAG, TAG + "->insertOrReplacePositionAttentionCity():旧的定位城市与新的定位城市相等,旧的定位城市已经是默认城市，无须处理");
                        // The only early exit after the null check, so no tag report and no
                        // LocationCompleteEvent are sent for an unchanged default city.
                        return;
                    }
                }
            }
        } else {
            LogUtils.i(TAG, TAG + "->insertOrReplacePositionAttentionCity():旧的定位城市不存在");
        }
        // Runs after the checks above, which only log, so the tag report and event go out for new,
        // changed and missing position cities alike.
        PushUtils.reportTag();
        EventBus.getDefault().post(new LocationCompleteEvent());
    }

    /**
     * 请求区域编码
     */
    public void requestAreaCode(LocationCityInfo info) {
        // Second step of the location chain. It turns coordinates into an area code and passes it
        // to parseAreaCode, and it reports updateLocationFailure for any network error, failed
        // status, empty data or parse failure.
        if (mModel == null) {
            return;
        }
        LogUtils.w("dkk","requestAreaCode    ");
        String lng = info.getLongitude();
        String lat = info.getLatitude();
        // subscribeOn comes before retryWhen here, but the request still runs on the io scheduler
        // and gets one extra attempt after a one-second delay.
        mModel.getAreaCode(lng, lat).subscribeOn(Schedulers.io()).
                retryWhen(new RetryWithDelay(1, 1)).
                observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<String>>(mErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        // super.onError hands the throwable to the injected error handler before
                        // the view is told that location failed.
                        super.onError(t);
                        LogUtils.d("dkk", "下拉刷新获取异常：" + t.toString());
                        if (mRootView != null) {
                            mRootView.updateLocationFailure();
                        }
                    }

                    @Override
                    public void onNext(BaseResponse<String> baseResponse) {
                        try {
                            if (baseResponse == null) {
                                throw new RuntimeException("下拉刷新获取areaCode失败");
                            }
                            if (!baseResponse.isSuccess()) {//不成功
                                throw new RuntimeException("下拉刷新获取areaCode失败-服务端code异常");
                            }
                            String result = baseResponse.getData();
                            if (info == null || TextUtils.isEmpty(result)) {
                                throw new RuntimeException("下拉刷新获取areaCode失败-服务端返回数据为空");
                            }
                            // The data field is decoded with ResponseDecoder before JSON parsing;
                            // both the decode and the parse sit inside the try, so their
                            // exceptions become updateLocationFailure.
                            result = ResponseDecoder.decode(result);
                            LogUtils.w("dkk","requestAreaCode  Result");
                            AreaCodeResponse areaCodeResponse = HourlyWeatherLoader.parseAreaCodeResponse(MainApp.getContext(), result);
                            if (areaCodeResponse == null) {
                                throw new RuntimeException("下拉刷新获取areaCode失败-服务端解析数据失败");
                            }
                            parseAreaCode(info, areaCodeResponse);
                        } catch (Exception e) {
                            e.printStackTrace();
                            if (mRootView != null) {
                                mRootView.updateLocationFailure();
                            }
                        }
                    }
                });
    }

    /**
     * Fetches minute-level rain for a coordinate and passes it to the view. It does nothing when
     * onDestroy has already cleared the error handler, and it makes no extra request on failure.
     */
    public void requestMinutelyRain(String areaCode, String longitude, String latitude, final boolean isFirst) {
        if (mErrorHandler == null || mRootView == null || mModel == null) {
            return;
        }
        // The current time in milliseconds is sent as the third request argument, so each call
        // differs.
        mModel.requestMinutelyRain(longitude, latitude, String.valueOf(System.currentTimeMillis())).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<WeatherBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<WeatherBean> response) {
                        LogUtils.w("dkk", "请求分钟级降雨成功...");
                        // Re-checks the error handler and the view because the response arrives
                        // later, possibly after onDestroy.
                        if (WeatherPresenter.this.mErrorHandler != null && mRootView != null && response != null
                                && response.isSuccess()) {
                            WeatherBean weatherBean = response.getData();
                            if (weatherBean != null) {
                                try {
                                    WaterEntity minutesRainInfo = weatherBean.getMinutesRainInfo();
                                    if (minutesRainInfo == null) return;
                                    LogUtils.d("tttt", minutesRainInfo.toString());
                                    if (mRootView != null) {
                                        // isFirst is copied onto the entity so the view receives
                                        // it with the data.
                                        minutesRainInfo.isFirst = isFirst;
                                        mRootView.showMinutelyRain(minutesRainInfo);
                                    }
                                } catch (JsonSyntaxException e) {
                                    // Only JsonSyntaxException is caught here; it is logged and
                                    // nothing is shown.
                                    LogUtils.i(WeatherPresenter.this.TAG, WeatherPresenter.this.TAG + "->requestMinutelyRain():" + e.getMessage());
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                });
    }

    /**
     * 解析区域编码
     */
    private void parseAreaCode(LocationCityInfo info, AreaCodeResponse areaCodeResponse) {
        // Final step of the location chain. It saves the located city, notifies listeners,
        // possibly uploads the position, and ends with updateLocationSuccess.
        if (mRootView == null) {
            return;
        }
        //把省市区数据插入到定位缓存
        CityCacheManager.getInstance().saveLocation(info.getProvince(), info.getCity(), info.getDistrict());
        // Built new on each call, so earlier field values are never carried over; insertOrReplace
        // then stores it.
        AttentionCityEntity mLocationCity = new AttentionCityEntity();
        // When the response is null, the area codes and city type stay unset and no
        // LocationCityChangeEvent is posted; the rest still runs.
        if (areaCodeResponse != null) {
            mLocationCity.setAreaCode(areaCodeResponse.areaCode);
            mLocationCity.setParentAreaCode(areaCodeResponse.parentAreaCode);
            mLocationCity.setCityType(4);
            // 缓存areaCode数据
            CityCacheManager.getInstance().saveAreaCode(areaCodeResponse.areaCode, areaCodeResponse.parentAreaCode);
        }
        mLocationCity.setInsertFrom(0);
        mLocationCity.setIsPosition(1);
        mLocationCity.setProvince(info.getProvince());

        mLocationCity.setDistrict(info.getDistrict());
        mLocationCity.setCity(info.getCity());
        mLocationCity.setCityName(info.getDistrict());
        // The detail address falls back from AOI name to POI name to street. For example, an empty
        // AOI with POI "P" gives "P".
        mLocationCity
                .setDetailAddress(
                        !TextUtils.isEmpty(info.getAoiName()) ? info.getAoiName() : (
                                !TextUtils.isEmpty(info.getPoiName()) ? info.getPoiName() : info.getStreet()
                        )
                );

        // Stored before the desk-plugin data and the preference are written, which both use this
        // same entity.
        AttentionCityDao.getInstance().insertOrReplace(mLocationCity);
        //存储数据，方便桌面插件使用
        CityInfoBuilder builder = CityInfoBuilder.getInstance();
        // The desk plugin receives city info built from both the raw location and the entity just
        // stored.
        DeskPushPlugin.INSTANCE.saveCityInfo(builder.build(info, mLocationCity));

        // 存储area code编码到本地
        PreferenceHelper.getInstance().putString("Location_AreaCode_Key", mLocationCity.getAreaCode());

        // The event carries the new area code and the located city from the location info.
        if (areaCodeResponse != null) {
            EventBus.getDefault().post( new LocationCityChangeEvent(areaCodeResponse.areaCode,info.getCity()));
        }

        String cityName;
        // The uploaded position text is the district followed by the same AOI, POI and street
        // fallback. For example, district "D" with AOI "A" gives "DA".
        if (!TextUtils.isEmpty(info.getAoiName())) {
            cityName = info.getDistrict() + info.getAoiName();
        } else if (!TextUtils.isEmpty(info.getPoiName())) {
            cityName = info.getDistrict() + info.getPoiName();
        } else {
            cityName = info.getDistrict() + info.getStreet();
        }

        //上传定位城市信息：
        String cacheCode = LocationHelper3.getInstance().getCachedCode();
        // No upload happens while the cached code is empty. Otherwise it uploads when the cached
        // code differs from the new parent area code, or when no upload is recorded today; for
        // example, cached "C1" with new parent "C2" uploads.
        if (!TextUtils.isEmpty(cacheCode)) {
            boolean codeChanged = !TextUtils.equals(cacheCode, mLocationCity.getParentAreaCode());
            // The timestamp is saved as soon as the upload is issued, not when it succeeds, so a
            // failed upload still counts for today.
            if (codeChanged || !DateUtils7.isRecordedToday(MainApp.getContext(), "isUploadLocation")) {
                // 1.切换了areaCode   || 2.今天没有上报过
                uploadPositionCity(mLocationCity, info.getLatitude(), info.getLongitude(), cityName);
                // 保存本次上报的时间戳
                PreferenceHelper.getInstance().putLong("isUploadLocation", System.currentTimeMillis());
            }
        }
        // Reached whenever a view is attached, whether or not an upload was made.
        mRootView.updateLocationSuccess(mLocationCity);
    }

    /**
     * 定位成功
     */
    public void dealLocationSuccess(LocationCityInfo info) {
        // Records the fix time and coordinates in both CoordinateUtils and LocationHelper3 before
        // asking for the area code. These are stored even if that request later fails.
        if (info == null) {
            return;
        }
        // 存储定位成功的时间戳
        PreferenceHelper.getInstance().putLong("last_location_success_time", System.currentTimeMillis());
        CoordinateUtils.setLatitude(info.getLatitude());
        CoordinateUtils.setLongitude(info.getLongitude());
        CoordinateUtils.setAddress(info.getAddress());

        //存储定位成功的经纬度
        LocationHelper3.getInstance().setLatitude(info.getLatitude());
        LocationHelper3.getInstance().setLongitude(info.getLongitude());
        // Continues the chain; the result arrives through updateLocationSuccess or
        // updateLocationFailure on the view.
        requestAreaCode(info);
    }

    /**
     * 上传定位详细城市信息
     */
    public void uploadPositionCity(@NonNull final AttentionCityEntity positionCity, @NonNull String latitude, @NonNull String longitude, @NonNull String position) {
        // Sends the position with a device id and coordinates. The response is ignored, and the
        // call is skipped once onDestroy has cleared the error handler.
        LogUtils.i("","uploadPositionCity");
        if (positionCity == null) {
            return;
        }
        if (mModel == null || mRootView == null || mErrorHandler == null) {
            return;
        }
        // The five parameters are serialized with Gson into a JSON object and sent as the request
        // body with a UTF-8 JSON media type.
        Map<String, String> params = new HashMap<>();
        params.put("uuid", UuidHelper.getUuid(MainApp.getContext()));
        params.put("latitude", latitude);
        params.put("longitude", longitude);
        params.put("areaCode", positionCity.getAreaCode());
        params.put("position", position);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), gson.toJson(params));
        // bindToLifecycle ties the request to the view, so it is disposed when the view's
        // lifecycle ends.
        mModel.uploadPositionCity(requestBody).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView)).subscribe(new ErrorHandleSubscriber<BaseResponse<String>>(mErrorHandler) {
            @Override
            public void onNext(BaseResponse<String> response) {
            }
        });
    }

    /**
     * Returns the bean immediately, filled by whatever callbacks do16DaysCache ran. With no view
     * or no callback it holds only the area code.
     */
    public Days16ItemBean refreshCacheDays16(String areaCode) {
        final Days16ItemBean days16ItemBean = new Days16ItemBean();
        days16ItemBean.areaCode = areaCode;
        do16DaysCache(areaCode, new Days16Callback() {
            @Override
            public void day16Data(ArrayList<D45WeatherX> list, Days16Bean days16Bean) {
                if (days16ItemBean != null) {
                    days16ItemBean.day16List = list;
                    if (days16Bean != null) {
                        days16ItemBean.rainInfo = days16Bean.getRainInfo();
                        days16ItemBean.tempMax = days16Bean.getTempMax();
                        days16ItemBean.tempMin = days16Bean.getTempMin();
                    }
                }
            }

            // Unlike the list builders, which store the two-day list on the home card, this stores
            // it on the 16-day bean itself.
            @Override
            public void day2Day(ArrayList<D45WeatherX> day2Day, Days16Bean bean) {
                if (days16ItemBean != null) {
                    days16ItemBean.day2List = day2Day;
                }
            }
        });
        return days16ItemBean;
    }

    /**
     * Shows the video list saved by the last successful requestVideoData. An empty or missing
     * preference shows nothing, and the shared banner bean gets the list and area code only when
     * parsing yields a list.
     */
    public void readCacheWeatherVideoList(String areaCode) {
        if (mRootView != null) {
            LogUtils.i(TAG, TAG + "->readCacheWeatherVideoList()->areaCode:" + areaCode);
            String tempDatas = PreferenceHelper.getInstance().getString("HOME_WEATHER_FORECAST_VIDEO_LIST", "");
            LogUtils.d("sunny", "sunny readCacheWeatherVideoList jsonData = " + tempDatas);
            if (!TextUtils.isEmpty(tempDatas)) {
                // The list is read back with the presenter's own Gson, the same one that wrote it
                // in requestVideoData.
                List<WeatherVideoBean> mBannerArrayList = gson.fromJson(tempDatas, new TypeToken<ArrayList<WeatherVideoBean>>() {
                }.getType());
                if (mBannerArrayList != null) {
                    videoBannerItemBean.setAreaCode(areaCode);
                    videoBannerItemBean.setWeatherVideoLists(mBannerArrayList);
                    mRootView.showWeatherForecastBanner(mBannerArrayList);
                }
            }
        }
    }

    /**
     * Both consumers run on the main thread, because observeOn uses the main thread. The subscription
     * is registered with addDispose. A null parse is saved as an empty list, so the cache then
     * holds "[]". A failed status or an error reads the cached list instead.
     */
    public void requestVideoData(final String areaCode, int pageNum, int pageSize) {
        // Set before the request, so the shared bean carries this area code even when the request
        // fails and nothing is cached.
        videoBannerItemBean.setAreaCode(areaCode);
        addDispose(mModel.requestVideoData(pageNum, pageSize).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<String>>() {
                    @Override
                    public void accept(BaseResponse<String> result) throws Exception {
                        // A null result or a missing view ends here silently, with no cache read.
                        if (result != null && mRootView != null) {
                            if (result.isSuccess()) {//服务端请求成功
                                // SwitchHolder is turned off only after a successful server
                                // answer, before the data is decoded.
                                SwitchHolder.getInstance().setEnabled(false);
                                String originData = ResponseDecoder.decode(result.getData());
                                List<WeatherVideoBean> mBannerArrayList = null;
                                // Parsing uses the application component's Gson, while saving
                                // below uses the presenter's field; the cache format is whatever
                                // the field's Gson writes.
                                mBannerArrayList = ArmsUtils.obtainAppComponentFromContext(MainApp.getContext()).gson().fromJson(originData, new TypeToken<List<WeatherVideoBean>>() {
                                }.getType());
                                if (mBannerArrayList == null) {
                                    mBannerArrayList = new ArrayList<>();
                                }
                                // 保存结果缓存
                                String tempDatas = gson.toJson(mBannerArrayList);
                                // This key is the one readCacheWeatherVideoList reads, so each
                                // success replaces the fallback list.
                                PreferenceHelper.getInstance().putString("HOME_WEATHER_FORECAST_VIDEO_LIST", tempDatas);
                                LogUtils.d("sunny", "sunny requestVideoData save jsonData = " + tempDatas);
                                // The shared banner bean is updated before the view is called, so
                                // a later network card list includes these videos.
                                videoBannerItemBean.setAreaCode(areaCode);
                                videoBannerItemBean.setWeatherVideoLists(mBannerArrayList);
                                if (mRootView != null) {
                                    mRootView.showWeatherForecastBanner(mBannerArrayList);
                                }
                            } else {
                                /*服务端失败读取缓存*/
                                readCacheWeatherVideoList(areaCode);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    // Network and other errors fall back to the saved list, just like a failed
                    // status does.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        /*服务端失败读取缓存*/
                        readCacheWeatherVideoList(areaCode);
                    }
                }));
    }

}
