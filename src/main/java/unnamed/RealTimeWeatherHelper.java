/*
 * Turns the cached real-time data for a city code into a RealTimeWeatherBean and stamps it with
 * the given city name, the code and the current time as its publish time; it returns null for a
 * null context or when the conversion yields null.
 */
package unnamed;

import android.content.Context;

import com.comm.common_res.entity.weather.RealTimeWeatherBean;

import java.text.SimpleDateFormat;
import java.util.Date;

public class RealTimeWeatherHelper {

    /**
     * 获取实时天气数据。
     **/
    public static RealTimeWeatherBean getRealTimeWeather(Context context,String cityCode, String cityName) {
        if (context == null) {
            return null;
        }
        RealTimeWeatherBean realTimeWeatherBean = RealTimeConverter.toRealTimeWeather(context, RealTimeCacheStore.getRealTimeCache(cityCode));
        if (realTimeWeatherBean != null) {
            realTimeWeatherBean.cityName = cityName;
            realTimeWeatherBean.areaCode = cityCode;
            realTimeWeatherBean.publishTime = getCurrentTimeText();
        }
        return realTimeWeatherBean;
    }

    public static String getCurrentTimeText() {
        Date date = new Date();
        // Formats the device's local time, so 14:05 becomes 14:05分.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm分");
        return simpleDateFormat.format(new Date(date.getTime()));
    }

}
