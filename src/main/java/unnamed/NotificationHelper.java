package unnamed;

import android.content.Context;

import com.jaldatec.module.weather.modules.bean.RealTimeWeatherBean;

/**
 * The notification-bar weather as NotificationService and its click receiver call it: hands on to
 * WeatherNotificationManager, which builds the notification and fills it from the located city's
 * real-time weather.
 */
public class NotificationHelper {
    private static final NotificationHelper INSTANCE = new NotificationHelper();

    public static NotificationHelper getInstance() {
        return INSTANCE;
    }

    public void initNotification(Context context) {
        WeatherNotificationManager.getInstance().initNotification(context);
    }

    /** Fills the notification with the located city's real-time weather, when there is one, and posts it. */
    public void showNotification(Context context) {
        WeatherNotificationManager manager = WeatherNotificationManager.getInstance();
        try {
            RealTimeWeatherBean weather = HourlyWeatherLoader.getRealTimeWeather(context,
                    CityStore.getLocationAreaCode(CityStore.getLocationInfo()));
            if (weather != null) {
                manager.update(weather);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        manager.showNotification();
    }

    /** Posts the current content again under the same id. */
    public void refreshNotification() {
        WeatherNotificationManager.getInstance().showNotification();
    }

    public void cancelNotification() {
        WeatherNotificationManager.getInstance().cancelNotification();
    }

    /** A tap on the notification closes the status-bar panel before its page opens. */
    public static void handleClick(Context context) {
        WeatherNotificationManager.collapseStatusBar(context);
    }

    /** The user may swipe notifications away, as the weather notification (not ongoing) allows. */
    public static boolean isClearable() {
        return true;
    }
}
