package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.comm.common_res.entity.D45WeatherX;
import com.comm.common_sdk.base.response.AreaCodeResponse;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jaldatec.module.weather.main.banner.LivingEntity;
import com.jaldatec.module.weather.main.bean.Days16Bean;
import com.jaldatec.module.weather.main.bean.Hours72Bean;
import com.jaldatec.module.weather.modules.bean.RealTimeWeatherBean;
import com.jaldatec.module.weather.modules.waterDetail.mvp.entity.TyphoonSingle;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Turns the weather groups of the server (or of the caches) into what the pages show: the
 * real-time conditions, the next 24 and 72 hours, the days of the forecast and the life indexes.
 */
public class HourlyWeatherLoader {
    private static final Gson GSON = new Gson();

    /** Stamps the real-time bean with the time it was read and whether it is night now. */
    public static RealTimeWeatherBean parseRealTime(Context context, RealTimeWeatherBean realTime) {
        if (realTime == null) {
            return null;
        }
        realTime.publishTimeMillis = System.currentTimeMillis();
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        realTime.isNight = hour < 6 || hour >= 18;
        return realTime;
    }

    public static RealTimeWeatherBean buildRealTimeWeather(Context context, RealTimeWeatherBean realTime) {
        return parseRealTime(context, realTime);
    }

    /** A real-time bean from its JSON, or null. */
    public static RealTimeWeatherBean load(Context context, String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return GSON.fromJson(json, RealTimeWeatherBean.class);
        } catch (RuntimeException e) {
            return null;
        }
    }

    public static RealTimeWeatherBean parseRealTimeWeather(Context context, String json) {
        return load(context, json);
    }

    /** The cached real-time bean under a key of RealTimeCacheStore.getCacheKey. */
    public static RealTimeWeatherBean loadRealTimeBean(Context context, String cacheKey) {
        return load(context, RealTimeCacheStore.getByKey(cacheKey));
    }

    public static RealTimeWeatherBean getRealTimeWeather(Context context, String areaCode) {
        return RealTimeCache.get(context, areaCode, "");
    }

    /** Hands the first 24 hours and all the hours to the callback. */
    public static void parseHours72(Context context, RealTimeWeatherBean realTime, Hours72Bean hours72Bean, HourlyDataCallback callback) {
        if (hours72Bean == null || hours72Bean.hours == null || callback == null) {
            return;
        }
        ArrayList<Hours72Bean.HoursEntity> all = new ArrayList<>(hours72Bean.hours);
        callback.onHour24Data(new ArrayList<>(all.subList(0, Math.min(24, all.size()))));
        callback.onHour72Data(all);
    }

    /** Same as parseHours72 from cached JSON; nothing is handed on when there is none. */
    public static void parseHours72Json(Context context, RealTimeWeatherBean realTime, String json, HourlyDataCallback callback) {
        if (TextUtils.isEmpty(json)) {
            return;
        }
        try {
            parseHours72(context, realTime, GSON.fromJson(json, Hours72Bean.class), callback);
        } catch (RuntimeException e) {
            // unreadable cache: nothing to show
        }
    }

    /** Same as parseHours72Json, from the cache under a key of CoordinateUtils.getCacheKey. */
    public static void load(Context context, RealTimeWeatherBean realTime, String cacheKey, HourlyDataCallback callback) {
        parseHours72Json(context, realTime, CoordinateUtils.getHoursByKey(cacheKey), callback);
    }

    /** Hands all the days, then today and tomorrow by their dates (the first two days when none is today), to the callback. */
    public static void parseDays16(Context context, Days16Bean days16Bean, Days16Callback callback, String temperature, String areaCode) {
        if (days16Bean == null || days16Bean.days == null || callback == null) {
            return;
        }
        ArrayList<D45WeatherX> days = new ArrayList<>(days16Bean.days);
        callback.day16Data(days, days16Bean);
        int today = 0;
        for (int i = days.size() - 1; i >= 0; i--) {
            if (days.get(i) != null && days.get(i).isToday()) today = i;
        }
        callback.day2Day(new ArrayList<>(days.subList(today, Math.min(today + 2, days.size()))), days16Bean);
    }

    public static void parseDays16(Context context, Days16Bean days16Bean, Days16Callback callback) {
        parseDays16(context, days16Bean, callback, "", "");
    }

    /** Same as parseDays16 from cached JSON; nothing is handed on when there is none. */
    public static void parseDays16Json(Context context, String json, Days16Callback callback, String temperature, String areaCode) {
        if (TextUtils.isEmpty(json)) {
            return;
        }
        try {
            parseDays16(context, GSON.fromJson(json, Days16Bean.class), callback, temperature, areaCode);
        } catch (RuntimeException e) {
            // unreadable cache: nothing to show
        }
    }

    public static void parseDays16(Context context, String json, Days16Callback callback, String temperature, String areaCode) {
        parseDays16Json(context, json, callback, temperature, areaCode);
    }

    public static void parseDays16(Context context, String json, Days16Callback callback) {
        parseDays16Json(context, json, callback, "", "");
    }

    public static void loadDays16Data(Context context, String json, Days16Callback callback) {
        parseDays16Json(context, json, callback, "", "");
    }

    /** The days kept for the city's area (its last 16-day answer), told to the callback. */
    public static void loadDays16Data(Context context, String cityName, Days16Callback callback, String temperature, String areaCode) {
        parseDays16Json(context, CityNameUtils.getDays16(areaCode), callback, temperature, areaCode);
    }

    /** The life indexes that can be shown, or null when there are none. */
    public static List<LivingEntity> parseLivingList(Context context, List<LivingEntity> living) {
        if (living == null) {
            return null;
        }
        List<LivingEntity> list = new ArrayList<>();
        for (LivingEntity entity : living) {
            if (entity != null) {
                list.add(entity);
            }
        }
        return list.isEmpty() ? null : list;
    }

    public static List<LivingEntity> parseLivingList(Context context, String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return parseLivingList(context, (List<LivingEntity>) GSON.fromJson(json, new TypeToken<List<LivingEntity>>() {
            }.getType()));
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** The area answer of a location, or null when it can't be read. */
    public static AreaCodeResponse parseAreaCodeResponse(Context context, String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return GSON.fromJson(json, AreaCodeResponse.class);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** The typhoons of the typhoon group's JSON (a list), none when there is none or it can't be read. */
    public static ArrayList<TyphoonSingle> loadTyphoonSingles(String json) {
        ArrayList<TyphoonSingle> typhoons = new ArrayList<>();
        if (TextUtils.isEmpty(json)) {
            return typhoons;
        }
        try {
            List<TyphoonSingle> list = GSON.fromJson(json, new TypeToken<List<TyphoonSingle>>() {
            }.getType());
            if (list != null) {
                typhoons.addAll(list);
            }
        } catch (RuntimeException e) {
            // unreadable group: no typhoon to show
        }
        return typhoons;
    }
}
