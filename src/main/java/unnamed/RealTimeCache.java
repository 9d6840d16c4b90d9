package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.jaldatec.module.weather.modules.bean.RealTimeWeatherBean;

/**
 * Reads an area's cached real-time weather back, named for the page that shows it.
 */
public class RealTimeCache {

    /** The cached bean of the area with cityName set, or null when nothing is cached. */
    public static RealTimeWeatherBean get(Context context, String areaCode, String cityName) {
        String json = RealTimeCacheStore.getRealTimeCache(areaCode);
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            RealTimeWeatherBean bean = new Gson().fromJson(json, RealTimeWeatherBean.class);
            if (bean != null) {
                bean.areaCode = areaCode;
                if (!TextUtils.isEmpty(cityName)) {
                    bean.cityName = cityName;
                }
            }
            return bean;
        } catch (RuntimeException e) {
            return null;
        }
    }

    public static RealTimeWeatherBean getRealTime(Context context, String areaCode, String cityName) {
        return get(context, areaCode, cityName);
    }

    public static RealTimeWeatherBean getRealTimeWeather(Context context, String areaCode, String cityName) {
        return get(context, areaCode, cityName);
    }
}
