/*
 * Loads the current city's weather from the network and turns it into data for the 4x2 desktop
 * widget. The data is cached as JSON in preferences and pushed to the widget. fetchAndUpdateWidget
 * raises a static request counter and asks for real-time, 45-day and minute-rain data. On error it
 * retries once after 500 ms or pushes an empty update; on success it hands the response to
 * pushWidgetData, which also stores today's and tomorrow's forecast entries. refreshIfNeeded uses
 * the static refreshing flag to avoid starting a second request while one runs. resetAndRefresh
 * zeroes the counter, and sendCachedWidgetData reads the stored forecast entries back to download
 * and play voice for them.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.comm.common_res.entity.D45WeatherX;
import com.comm.common_res.entity.weather.Days16Bean;
import com.comm.common_res.entity.weather.RealTimeWeatherBean;
import com.comm.common_res.entity.weather.WaterEntity;
import com.comm.common_res.entity.weather.WeatherBean;
import com.comm.common_sdk.base.response.BaseResponse;
import com.module.main.weather.app.MainApp;
import com.module.main.weather.modules.bean.AppWidgetShowBean;
import com.module.main.weather.modules.desktoptools.receiver.AppWidget4X2Receiver;
import com.service.agreendb.entity.AttentionCityEntity;
import com.quatatec.netlibrary.XNOkHttpWrapper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * 更新桌面小部件相关数据
 */
public class AppWidgetDataHelper {
    public static final String TAG = "AppWidgetDataHelper";

    public static void refreshWidget(Context mContext, boolean needAniFlag) {
        fetchAndUpdateWidget(mContext, needAniFlag);
    }

    /**
     * Goes up on every fetchAndUpdateWidget call, and only resetAndRefresh sets it back to zero,
     * so it is the retry budget shared by all callers. Example after a reset: the first fetch
     * makes it 1 and fails, so 1 < 2 and a retry is scheduled. The retry makes it 2 and fails, so
     * the widget gets a null update instead.
     */
    public static int requestCount = 0;

    /**
     * Set only by refreshIfNeeded. It is cleared by doFinally when a request ends, or by the
     * no-city branch, where no request runs and doFinally would never fire.
     */
    public static boolean refreshing = false;

    public static void fetchAndUpdateWidget(final Context context, final boolean needAniFlag) {
        requestCount = requestCount + 1;
        AttentionCityEntity attentionCityEntity = CityManager.getInstance().getCurrentCity();
        // With no city or no area code there is nothing to request, so the widget is updated with
        // null data right away.
        if (attentionCityEntity == null || TextUtils.isEmpty(attentionCityEntity.getAreaCode())) {
            WidgetDataRefresher.getInstance().updateWidget(context, WidgetConfig.WIDGET_4X2_LAYOUT, AppWidget4X2Receiver.class, null);
            refreshing = false;
            return;
        }
        final String areaCode = attentionCityEntity.getAreaCode();
        // 是否为定位城市
        final boolean isLocationCity = attentionCityEntity.isPositionCity();
        String lng = "";
        String lat = "";
        // Coordinates are sent only for the located city. Other cities send empty strings and 0 in
        // the position-city argument.
        if (isLocationCity) {
            lat = CoordinateUtils.getLatitude();
            lng = CoordinateUtils.getLongitude();
        }
        XNOkHttpWrapper.getInstance().getRetrofit().create(WeatherApi3.class)
                .requestWeatherInfo(areaCode, lng, lat, isLocationCity?1:0, "realTime,d45_home_page,minutes_rain")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> refreshing = false)
                .subscribe(new ErrorHandleSubscriber<BaseResponse<WeatherBean>>(new ErrorHandlerHolder(context).getErrorHandler()) {
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // The retry goes through refreshWidget back into fetchAndUpdateWidget,
                        // which raises requestCount again, so at most one retry follows a fresh
                        // reset.
                        if (getRequestCount() < 2) {
                            MainApp.postDelay(() -> AppWidgetDataHelper.refreshWidget(context, true), 500);
                        } else {
                            WidgetDataRefresher.getInstance().updateWidget(context, WidgetConfig.WIDGET_4X2_LAYOUT, AppWidget4X2Receiver.class, null);
                        }
                    }

                    @Override
                    public void onNext(BaseResponse<WeatherBean> resp) {
                        // The refresh time is stored before the data is checked. resp.getData()
                        // may be null, and pushWidgetData turns that into a null widget update.
                        PrefsHelper.putLong("widgetRefreshTime", System.currentTimeMillis());
                        updateWidgetData(context, resp.getData(), areaCode, needAniFlag);
                    }
                });
    }

    public static void updateWidgetData(Context context, WeatherBean weatherBean, String areaCode, boolean needAniFlag) {
        pushWidgetData(context, weatherBean, areaCode, needAniFlag);
    }


    /**
     * Both realTime and sixteenDay must be present or the widget gets a null update. Minute rain
     * is optional and only feeds the description text.
     */
    public static void pushWidgetData(Context context, WeatherBean weatherBean, String areaCode, boolean needAniFlag) {
        if (weatherBean == null) {
            WidgetDataRefresher.getInstance().updateWidget(context, WidgetConfig.WIDGET_4X2_LAYOUT, AppWidget4X2Receiver.class, null);
            return;
        }
        RealTimeWeatherBean realTimeBean = weatherBean.realTime;
        WaterEntity minutesRain = weatherBean.getMinutesRainInfo();
        Days16Bean days16Bean = weatherBean.sixteenDay;
        if (null == realTimeBean || null == days16Bean) {
            WidgetDataRefresher.getInstance().updateWidget(context, WidgetConfig.WIDGET_4X2_LAYOUT, AppWidget4X2Receiver.class, null);
            return;
        }
        AppWidgetShowBean appWidgetBean = new AppWidgetShowBean();
        //code
        appWidgetBean.setAreaCode(areaCode);
        //aqi
        appWidgetBean.aqi = realTimeBean.getAirQualityValue();
        //天气情况
        appWidgetBean.skycon = realTimeBean.skycon;
        //气温
        appWidgetBean.temperature = realTimeBean.getTemperature();
        //星历
        appWidgetBean.astro = realTimeBean.getAstro();
        //分钟级降水描述
        appWidgetBean.description = minutesRain == null ? "查看未来45天预报" : minutesRain.getDescription();
        //预报
        List<AppWidgetShowBean.DayDetailBean> detailBeanList = new ArrayList<>();

        // Each date string is parsed as epoch milliseconds, so a non-numeric one makes
        // Long.parseLong throw. Entries with an empty date are skipped. Example with today at
        // index 1 of five entries: startCount becomes 1, index 2 is stored as tomorrowInfo, and
        // indices 1 to 4 go into the list. Entries before today are left out. If no entry matches
        // today, startCount stays -1 and the list is empty.
        if (null != days16Bean.days) {
            int startCount = -1;
            for (int i = 0; i < days16Bean.days.size(); i++) {
                D45WeatherX bean45Weather = days16Bean.days.get(i);
                AppWidgetShowBean.DayDetailBean detailBean = new AppWidgetShowBean.DayDetailBean();
                detailBean.date = bean45Weather.getDateStr();
                if (!TextUtils.isEmpty(bean45Weather.getDateStr())) {
                    if (DateUtils4.isSameDay(System.currentTimeMillis(), Long.parseLong(bean45Weather.getDateStr()))) {
                        startCount = i;
                        PrefsHelper.putString("todayInfo", GsonUtils.getInstance().toJson(bean45Weather));
                    }
                    if (startCount + 1 == i) {
                        PrefsHelper.putString("tomorrowInfo", GsonUtils.getInstance().toJson(bean45Weather));
                    }
                    if (startCount != -1) {
                        detailBean.astroDays = bean45Weather.getAstro();
                        detailBean.temperatureAvg = bean45Weather.getAvgTemp();
                        detailBean.temperatureMax = bean45Weather.getMaxTemp();
                        detailBean.temperatureMin = bean45Weather.getMinTemp();
                        detailBean.skyConValueOfDay = bean45Weather.getSkyDayValue();
                        detailBeanList.add(detailBean);
                    }
                }
            }
        }
        appWidgetBean.dayDetailBeanList = detailBeanList;
        // The JSON is cached even when needAniFlag is false. In that case only the widget views
        // are left untouched.
        PrefsHelper.putString("new_widget4x2_datainfo_key", GsonUtils.getInstance().toJson(appWidgetBean));
        if (needAniFlag) {
            WidgetDataRefresher.getInstance().updateWidgetViews(context, WidgetConfig.WIDGET_4X2_LAYOUT, AppWidget4X2Receiver.class, appWidgetBean, true);
        }
    }

    /**
     * Both entries are written only when both are non-null, so sendCachedWidgetData never reads a
     * today entry paired with a tomorrow entry from a different run.
     */
    public static void setHomePreviewData(D45WeatherX d45WeatherXToday, D45WeatherX d45WeatherXTomorrow) {
        if (null != d45WeatherXToday && null != d45WeatherXTomorrow) {
            PrefsHelper.putString("todayInfo", GsonUtils.getInstance().toJson(d45WeatherXToday));
            PrefsHelper.putString("tomorrowInfo", GsonUtils.getInstance().toJson(d45WeatherXTomorrow));
        }
    }

    /**
     * Starts a fetch only when no request is in flight, and always asks for the view update
     * (needAniFlag true).
     */
    public static void refreshIfNeeded(Context context) {
        if (!refreshing) {
            refreshing = true;
            fetchAndUpdateWidget(context, true);
        }
    }

    /**
     * Runs on a ThreadUtils worker. It returns silently if either cached entry is missing.
     * Otherwise it builds the list [today, tomorrow] for the current city's voice download.
     * VoiceDownCallback carries context and widgetClass on to playback. The releaser lambda stops
     * the widget timer for the same context and class.
     */
    public static void sendCachedWidgetData(Context context, Class widgetClass) {
        ThreadUtils.execute(() -> {
            String todayStr = PrefsHelper.getString("todayInfo", "");
            String tomorrowStr = PrefsHelper.getString("tomorrowInfo", "");
            if (TextUtils.isEmpty(todayStr) || TextUtils.isEmpty(tomorrowStr)) {
                return;
            }
            D45WeatherX todayData = GsonUtils.getInstance().fromJson(todayStr, D45WeatherX.class);
            D45WeatherX tomorrowData = GsonUtils.getInstance().fromJson(tomorrowStr, D45WeatherX.class);
            List<D45WeatherX> list = new ArrayList<>();
            list.add(todayData);
            list.add(tomorrowData);
            VoiceManager.getInstance()
                    .downloadVoice(CityManager.getInstance().getCurrentCity(), list, new VoiceDownCallback(context, widgetClass));
            MediaPlayerHelper2.setReleaser(() -> WidgetDataRefresher.getInstance().stopTimer(context, widgetClass));
        });
    }

    public static int getRequestCount() {
        return requestCount;
    }

    /**
     * Zeroes the retry budget before fetching, so a failure here can retry once again. It does not
     * touch the refreshing flag.
     */
    public static void resetAndRefresh(Context context) {
        requestCount = 0;
        AppWidgetDataHelper.fetchAndUpdateWidget(context, true);
    }

}
