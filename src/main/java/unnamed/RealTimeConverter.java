package unnamed;

import android.content.Context;

import com.comm.common_res.entity.weather.RealTimeWeatherBean;

/**
 * Reads an area's cached real-time weather (the JSON RealTimeCacheStore keeps) as the common
 * real-time bean.
 */
public class RealTimeConverter {

    /** The bean, or null when the JSON is empty or doesn't parse. */
    public static RealTimeWeatherBean toRealTimeWeather(Context context, String json) {
        return JsonUtils.fromJson(json, RealTimeWeatherBean.class);
    }
}
