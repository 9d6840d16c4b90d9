/*
 * Loads the multi-day forecast for an area and builds the card list for one day's detail page.
 * getDay15WeatherList first shows cached data: the real-time weather and the stored day list, both
 * parsed by HourlyWeatherLoader. It then calls request15DaysData when no day list is cached or
 * when CityNameUtils.needRefresh returns true. request15DaysData fetches through the model, stores
 * the result and pushes it to the view. assembleListData works apart from those calls and reads
 * the livingList and weatherVideoBeans fields, filling them from local caches while they are
 * empty.
 */
package com.jaldatec.module.weather.modules.weatherdetail.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.comm.common_res.config.AppConfigMgr;
import com.comm.common_res.entity.CommItemADBean;
import com.comm.common_res.entity.CommItemBean;
import com.comm.common_res.entity.D45WeatherX;
import com.comm.common_sdk.base.response.BaseResponse;
import com.jaldatec.module.weather.main.banner.LivingEntity;
import com.jaldatec.module.weather.main.bean.Days16Bean;
import com.jaldatec.module.weather.main.bean.Weather45DayBean;
import com.jaldatec.module.weather.main.bean.item.LivingItemBean;
import com.jaldatec.module.weather.main.bean.item.NewsItemBean;
import com.jaldatec.module.weather.main.bean.item.WeatherVideoBannerItemBean;
import com.jaldatec.module.weather.modules.bean.AirQuality24HoursBean;
import com.jaldatec.module.weather.modules.bean.RealTimeWeatherBean;
import com.jaldatec.module.weather.modules.forecast.entities.WeatherVideoBean;
import com.jaldatec.module.weather.modules.weatherdetail.bean.Detail15CalendarItemBean;
import com.jaldatec.module.weather.modules.weatherdetail.bean.Detail15ConsteItemBean;
import com.jaldatec.module.weather.modules.weatherdetail.bean.Detail15Hour24ItemBean;
import com.jaldatec.module.weather.modules.weatherdetail.bean.Detail15WeatherItemBean;
import com.google.gson.reflect.TypeToken;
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

import unnamed.JsonUtils;
import unnamed.PreferenceHelper;
import unnamed.CityNameUtils;
import unnamed.Days16Callback;
import unnamed.StringUtils;
import unnamed.DateUtils2;
import unnamed.RealTimeCacheStore;
import unnamed.WeatherCityContract;
import unnamed.HourlyWeatherLoader;

@FragmentScope
public class WeatherDetailPresenter extends BasePresenter<WeatherCityContract.Model, WeatherCityContract.View2> {
    @Inject
    public RxErrorHandler mErrorHandler;
    @Inject
    public Application mApplication;
    @Inject
    public ImageLoader mImageLoader;
    @Inject
    public AppManager mAppManager;
    /**
     * Living-advice entries reused by assembleListData; loaded from the area's living cache only
     * while null or empty, so once filled they are kept for later calls even if the view's area
     * code changes.
     */
    public List<LivingEntity> livingList;
    /**
     * Video list for the banner card; stays null until assembleListData finds a non-empty
     * preference cache.
     */
    public List<WeatherVideoBean> weatherVideoBeans = null;

    @Inject
    public WeatherDetailPresenter(WeatherCityContract.Model model, WeatherCityContract.View2 rootView) {
        super(model, rootView);
    }

    /**
     * Fetches the day list on the IO scheduler, delivers on the main thread and is disposed with
     * the view's lifecycle. temperature and mAreaCode go on to HourlyWeatherLoader.parseDays16,
     * and isRefresh is passed unchanged to initWeather16DayList.
     */
    public void request15DaysData(final String mAreaCode, final String temperature, final boolean isRefresh) {
        mModel.getWeather15DayList(mAreaCode).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<Weather45DayBean>>(mErrorHandler) {
                    // A failed request pushes a null list, calls showStatusView and ends the
                    // refresh as failed before super hands the error to RxErrorHandler.
                    @Override
                    public void onError(Throwable t) {
                        //请求失败
                        mRootView.initWeather16DayList(null, isRefresh);
                        mRootView.showStatusView();
                        mRootView.refreshFinish(false);
                        super.onError(t);
                    }

                    @Override
                    public void onNext(BaseResponse<Weather45DayBean> response) {
                        // A non-success response skips this block and falls through to the last
                        // two calls, so the refresh ends with false.
                        if (response.isSuccess()) {
                            final Weather45DayBean data = response.getData();
                            // Missing data or an empty day list ends the refresh as failed and
                            // returns early, so initWeather16DayList is not called and the list
                            // already shown stays.
                            if (data == null) {
                                mRootView.showStatusView();
                                mRootView.refreshFinish(false);
                                return;
                            }
                            final List<D45WeatherX> d45Weather = data.getD45Weather();
                            if (d45Weather != null && d45Weather.size() != 0) {
                                final Days16Bean days16Bean = new Days16Bean();
                                days16Bean.days = d45Weather;
                                // Saved as JSON before parsing, so the next getDay15WeatherList
                                // for this area reads the fresh list from cache.
                                CityNameUtils.saveDays16Data(mAreaCode, JsonUtils.toJson(days16Bean));
                                HourlyWeatherLoader.parseDays16(mRootView.getActivity(), days16Bean, new Days16Callback() {
                                    // Left empty here; only the cached path in getDay15WeatherList
                                    // fills the two-day list.
                                    @Override
                                    public void day2Day(ArrayList<D45WeatherX> days, Days16Bean days16Bean2) {

                                    }

                                    @Override
                                    public void day16Data(ArrayList<D45WeatherX> data45Weather, Days16Bean data45Days16Bean) {
                                        mRootView.initWeather16DayList(data45Weather, isRefresh);
                                    }
                                }, temperature, mAreaCode);
                            } else {
                                mRootView.showStatusView();
                                mRootView.refreshFinish(false);
                                return;
                            }
                        }
                        // Reached on a non-success response or after a non-empty list went to the
                        // parser; in the second case refreshFinish gets true.
                        mRootView.showStatusView();
                        mRootView.refreshFinish(response.isSuccess());
                    }
                });
    }

    /**
     * Shows cached data for areaCode at once, then decides whether to request. The cached
     * real-time weather, if any, supplies the temperature string used by both the cached parse and
     * the request.
     */
    public void getDay15WeatherList(final String areaCode) {
        final String cityName = RealTimeCacheStore.getRealTimeCache(areaCode);
        String temperature = "";
        RealTimeWeatherBean realTimeWeather = HourlyWeatherLoader.parseRealTimeWeather(mRootView.getActivity(), cityName);
        if (realTimeWeather != null) {
            // Rounded and turned into a string, e.g. 23.6 becomes "24"; stays empty when no
            // real-time weather is parsed.
            temperature = "" + Math.round(realTimeWeather.getTemperature());
        }
        // Passed even when null; addWeatherItem reads it back through getRealTimeWeatherBean.
        mRootView.setRealTimeWeatherBean(realTimeWeather);
        String days16Str = CityNameUtils.getDays16Data(areaCode);
        if (!StringUtils.isEmpty(days16Str)) {
            HourlyWeatherLoader.parseDays16(mRootView.getActivity(), days16Str, new Days16Callback() {
                @Override
                public void day2Day(ArrayList<D45WeatherX> days, Days16Bean days16Bean) {
                    mRootView.initWeather2DayList(days);
                }

                @Override
                public void day16Data(ArrayList<D45WeatherX> data45Weather, Days16Bean data45Days16Bean) {
                    mRootView.initWeather16DayList(data45Weather, false);
                }
            }, temperature, areaCode);
            // With a cache present, the network is used only when needRefresh returns true, and
            // the request uses isRefresh false, as does the no-cache branch.
            if (CityNameUtils.needRefresh(areaCode)) {
                request15DaysData(areaCode, temperature, false);
            }
        } else {
            request15DaysData(areaCode, temperature, false);
        }
    }

    /**
     * Base teardown runs first, then the injected references are dropped; later calls that use
     * them see null.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mErrorHandler = null;
        mAppManager = null;
        mImageLoader = null;
        mApplication = null;
    }

    /**
     * Builds one day's cards in display order: weather, first ad slot, 24-hour forecast, 24-hour
     * air quality, calendar when enabled, living advice, and, when the daily-news switch is on, a
     * video banner and a news card.
     */
    public ArrayList<CommItemBean> assembleListData(boolean isToday, D45WeatherX day15WeatherBean) {
        ArrayList<CommItemBean> list = new ArrayList<>();
        //当前天气
        addWeatherItem(list, day15WeatherBean, isToday);
        String adPosition = "jike_edweather_info";
        addAdItem(list, adPosition, CommItemADBean.TYPE_AD_FIRST);
        //24小时数据
        addHour24Item(list);
        addHour24AqiItem(list);
        addCalendarItem(list, day15WeatherBean);
        //生活建议
        if (livingList == null || livingList.isEmpty()) {
            String dataToCity = CityNameUtils.getLivingCache(mRootView.getAreaCode());
            livingList = HourlyWeatherLoader.parseLivingList(mRootView.getActivity(), dataToCity);
        }
        addLivingAdviceItem(list, livingList);
        // Parsed only when the cached JSON is non-empty; otherwise the field keeps its value,
        // which may be null or empty, and the banner gets that.
        if (weatherVideoBeans == null || weatherVideoBeans.isEmpty()) {
            String spCache = PreferenceHelper.getInstance().getString("HOME_WEATHER_FORECAST_VIDEO_LIST", "");
            if (!TextUtils.isEmpty(spCache)) {
                weatherVideoBeans = JsonUtils.fromJson(spCache, new TypeToken<ArrayList<WeatherVideoBean>>() {
                }.getType());
            }
        }
        if (AppConfigMgr.getSwitchNewsEveryday()) {
            addWeatherVideoBannerItem(list, weatherVideoBeans);
            addNewsItem(list);
        }
        return list;
    }

    /**
     * Always asks the view for no bottom margin; nothing here ever passes true.
     */
    public void isAdjustBottom() {
        mRootView.setBottomMargin(false);
    }

    private void addAdItem(ArrayList<CommItemBean> list, @NonNull String adPosition, int adType) {
        CommItemADBean item = new CommItemADBean(adPosition, adType);
        list.add(item);
    }

    /**
     * Real-time data is attached only to today's card, while the view's publishTime is attached
     * for every day.
     */
    private void addWeatherItem(List<CommItemBean> list, D45WeatherX day15WeatherBean, boolean isToday) {
        Detail15WeatherItemBean itemBean = new Detail15WeatherItemBean();
        itemBean.isToday = isToday;
        itemBean.dayEntity = day15WeatherBean;
        RealTimeWeatherBean realTimeWeatherBean = mRootView.getRealTimeWeatherBean();
        String publishTime = mRootView.getPublishTime();
        if (isToday) {
            itemBean.realtimeBean = realTimeWeatherBean;
        }
        itemBean.publishTime = publishTime;
        list.add(itemBean);
    }

    private void addHour24Item(List<CommItemBean> list) {
        Detail15Hour24ItemBean hour24ItemBean = new Detail15Hour24ItemBean();
        list.add(hour24ItemBean);
    }

    private void addHour24AqiItem(List<CommItemBean> list) {
        AirQuality24HoursBean aqiItemBean = new AirQuality24HoursBean();
        list.add(aqiItemBean);
    }

    /**
     * Skipped when the calendar switch is off; otherwise day15WeatherBean must be non-null because
     * its date is read.
     */
    private void addCalendarItem(List<CommItemBean> list, D45WeatherX day15WeatherBean) {
        if (!AppConfigMgr.getSwitchCalendar()) {
            return;
        }
        Detail15CalendarItemBean item = new Detail15CalendarItemBean();
        item.curDate = day15WeatherBean.getCurDate();
        list.add(item);
    }

    /**
     * Uses the same calendar switch, and adds the card only when DateUtils2.isSameDay finds the
     * day's date on the current day.
     */
    private void addConstellationItem(List<CommItemBean> list, D45WeatherX day15WeatherBean) {
        if (!AppConfigMgr.getSwitchCalendar()) {
            return;
        }
        Date today = new Date();
        if (!DateUtils2.isSameDay(day15WeatherBean.getCurDate(), today)) {
            return;
        }
        Detail15ConsteItemBean item = new Detail15ConsteItemBean();
        item.curDate = day15WeatherBean.getCurDate();
        list.add(item);
    }

    private void addWeatherVideoBannerItem(List<CommItemBean> list, List<WeatherVideoBean> weatherVideoBeans) {
        WeatherVideoBannerItemBean hour24ItemBean = new WeatherVideoBannerItemBean();
        hour24ItemBean.setWeatherVideoLists(weatherVideoBeans);
        list.add(hour24ItemBean);
    }

    /**
     * The list passed in may be null; the card also gets a fixed ad position.
     */
    private void addLivingAdviceItem(List<CommItemBean> list, List<LivingEntity> livingList) {
        LivingItemBean hour24ItemBean = new LivingItemBean();
        hour24ItemBean.livingList = livingList;
        hour24ItemBean.adPosition = "jike_edweather_lifecard";
        list.add(hour24ItemBean);
    }

    private void addNewsItem(ArrayList<CommItemBean> list) {
        NewsItemBean item = new NewsItemBean();
        list.add(item);
    }
}
