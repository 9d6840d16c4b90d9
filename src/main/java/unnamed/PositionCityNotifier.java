package unnamed;

import com.jaldatec.module.weather.modules.bean.RealTimeWeatherBean;

/**
 * Puts the default (located) city's real-time weather into the weather notification.
 */
public class PositionCityNotifier {

    public static void notifyCity(RealTimeWeatherBean bean) {
        update(bean);
    }

    public static void update(RealTimeWeatherBean bean) {
        if (bean != null) {
            WeatherNotificationManager.getInstance().update(bean);
        }
    }
}
