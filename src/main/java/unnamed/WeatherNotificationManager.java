/*
 * Builds and refreshes a weather notification drawn with a custom RemoteViews layout, and posts it
 * either as a normal notification or as a service's foreground notification. initNotification must
 * run first: it creates the NotificationManager, the builder, the API 26+ channel and the
 * RemoteViews that the other methods share. Until then, the isNotReady and null checks turn later
 * calls into no-ops. update writes the current weather into the RemoteViews, picks text colours
 * from the saved theme and rebuilds the click intent. showNotification and
 * showForegroundNotification then build and post under one fixed id, so each post replaces the
 * last. One shared instance comes from a holder class.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.jaldatec.module.weather.app.MainApp;
import com.jaldatec.module.weather.modules.bean.RealTimeWeatherBean;
import com.jaldatec.module.weather.receiver.NotificationClickReceiver;
import com.pelvivel.jk.weabxzl.R;
import com.service.agreendb.entity.AttentionCityEntity;

import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Date;

public class WeatherNotificationManager {
    /**
     * notify and startForeground both use this id, so either path replaces the same single
     * notification instead of adding another.
     */
    public int notificationId = 8888;
    /**
     * Both PendingIntents use this code and the same receiver component, so they match; with
     * FLAG_UPDATE_CURRENT the later one's extras overwrite the earlier one's.
     */
    public int pendingRequestCode = 2345;
    /**
     * On API 26+ the builder's channel id must match the channel created in initNotification, so
     * both read this field.
     */
    public String channelId = "key_zhuge_notification";

    public static final String NOTIFY_ACTION_KEY = "KEY_NOTIFY_ACTION";
    public static final String NOTIFY_ACTION_WATER = "NOTIFY_ACTION_WATER";
    public static final String NOTIFY_ACTION_HOME = "NOTIFY_ACTION_HOME";
    public static final String NOTIFY_ACTION_15DAY = "NOTIFY_ACTION_15DAY";


    public static int mode = 1;

    public NotificationManager notificationManager = null;
    public NotificationCompat.Builder mBuilder = null;
    public RemoteViews mRemoteViews = null;


    public WeatherNotificationManager() {

    }

    /**
     * The JVM initializes this nested class on the first getInstance call, which makes creation
     * lazy and thread-safe without locking.
     */
    public static class InstanceHolder {
        public static WeatherNotificationManager instance = new WeatherNotificationManager();
    }

    public static WeatherNotificationManager getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * Reads mRemoteViews without a null check; its only caller, update, has already verified it.
     * true selects the light-text colour set and false the dark-text set.
     */
    private void applyTextColorTheme(boolean isLight) {
        if (isLight) {
            mRemoteViews.setTextColor(R.id.notify_temperature, MainApp.getContext().getResources().getColor(R.color.color_ffffff));
            mRemoteViews.setTextColor(R.id.notify_skycon, MainApp.getContext().getResources().getColor(R.color.color_ffffff));
            mRemoteViews.setTextColor(R.id.notify_city, MainApp.getContext().getResources().getColor(R.color.color_ffffff));
            mRemoteViews.setTextColor(R.id.tvPubTime, MainApp.getContext().getResources().getColor(R.color.white_a70));
            mRemoteViews.setTextColor(R.id.notify_airquality, MainApp.getContext().getResources().getColor(R.color.color_ffffff));
        } else {
            mRemoteViews.setTextColor(R.id.notify_temperature, MainApp.getContext().getResources().getColor(R.color.color_black_a80));
            mRemoteViews.setTextColor(R.id.notify_skycon, MainApp.getContext().getResources().getColor(R.color.color_black_a80));
            mRemoteViews.setTextColor(R.id.notify_city, MainApp.getContext().getResources().getColor(R.color.color_black_a60));
            mRemoteViews.setTextColor(R.id.tvPubTime, MainApp.getContext().getResources().getColor(R.color.color_black_a40));
            mRemoteViews.setTextColor(R.id.notify_airquality, MainApp.getContext().getResources().getColor(R.color.color_black_a60));
        }
    }

    /**
     * Returns "刚刚" when the time is non-positive, in the future, or at most two minutes old.
     * Example: 90 s ago gives "刚刚", while 3 min ago gives the publish time as HH:mm in the default
     * time zone. A new formatter is made on each call, so no SimpleDateFormat state is shared.
     */
    public static String formatPublishTime(long publishTimeMillis) {
        long subTimeMillis = System.currentTimeMillis() - publishTimeMillis;
        if (publishTimeMillis <= 0 || subTimeMillis <= 2 * 60 * 1000L) {
            return "刚刚";
        } else {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
            return simpleDateFormat.format(new Date(publishTimeMillis));
        }
    }

    /**
     * Picks the click action. When the first followed city is the positioning city and a location
     * name exists, it sends NOTIFY_ACTION_WATER, plus a district extra if the city name is known.
     * Otherwise it sends NOTIFY_ACTION_15DAY.
     */
    private void configureClickIntent(RealTimeWeatherBean weatherNowEntity) {
        String locationName = CityStore.getLocationName(CityStore.getLocationInfo());
        AttentionCityEntity positionEntity = AttentionCityManager.getInstance().getFirstCity();
        //通知栏的点击事件
        Intent intent = new Intent(MainApp.getContext(), NotificationClickReceiver.class);
        if (positionEntity != null && positionEntity.isPositionCity() && !TextUtils.isEmpty(locationName)) {//首位（当前定位城市）
            intent.putExtra(NOTIFY_ACTION_KEY, NOTIFY_ACTION_WATER);
            if (!TextUtils.isEmpty(weatherNowEntity.cityName)) {
                intent.putExtra("district", weatherNowEntity.cityName);
            }
        } else {
            intent.putExtra(NOTIFY_ACTION_KEY, NOTIFY_ACTION_15DAY);
        }
        PendingIntent pendingIntent = PendingIntent.getBroadcast(
                MainApp.getContext(), pendingRequestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        // This replaces the extra-less content intent set in initNotification.
        mBuilder.setContentIntent(pendingIntent);
    }

    public void cancelNotification() {
        Log.w("ztx", "关闭常驻通知栏");
        if (isNotReady()) {
            Log.w("ztx", "关闭常驻通知栏" + "==" + null);
            return;
        }
        try {
            // cancelAll removes every notification this app has posted, not only notificationId.
            notificationManager.cancelAll();
        } catch (Exception e) {
            Log.w("ztx", "关闭常驻通知栏baocuo" + "==" + e.toString());
        }
    }

    /**
     * Collapses the notification shade by reflection on StatusBarManager, using collapse on API 16
     * and below and collapsePanels above that. Any failure, such as a missing method, is caught
     * and only printed.
     */
    @SuppressLint("WrongConstant")
    public static void collapseStatusBar(Context context) {
        if (context == null) return;
        Object statusBarManager = context.getSystemService("statusbar");
        int currentApiVersion = android.os.Build.VERSION.SDK_INT;
        try {
            Method collapse;
            // 低版本的 sdk 中 没有 collapsePanels 方法，只有 collapse 方法
            Class<?> statusBarManagerClass = Class.forName("android.app.StatusBarManager");
            if (currentApiVersion <= 16) {
                collapse = statusBarManagerClass.getMethod("collapse");
            } else {
                collapse = statusBarManagerClass.getMethod("collapsePanels");
            }
            collapse.setAccessible(true);
            collapse.invoke(statusBarManager);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Running this again replaces the builder and RemoteViews, which discards content written by
     * earlier update calls. The channel has high importance but no lights, vibration or sound, and
     * stays private on the lock screen.
     */
    public void initNotification(Context context) {
        notificationManager = (NotificationManager)
                context.getSystemService(Context.NOTIFICATION_SERVICE);
        mBuilder = new NotificationCompat.Builder(context, channelId);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(channelId, "推送通知", NotificationManager.IMPORTANCE_HIGH);
            channel.setLightColor(context.getColor(R.color.color_FFB000));
            channel.enableLights(false);
            channel.enableVibration(false);
            channel.setSound(null, null);
            channel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
            notificationManager.createNotificationChannel(channel);

            mBuilder.setChannelId(channelId);
        }

        Intent notificationIntent = new Intent(context, NotificationClickReceiver.class);
        // Default click target with no extras; configureClickIntent overwrites it once update has
        // weather data.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(
                context, pendingRequestCode, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        mRemoteViews = new RemoteViews(context.getPackageName(), R.layout.permanet_notification_view);


        // 设置通知栏的自定义内容视图
        mBuilder.setContent(mRemoteViews);
        mBuilder.setContentIntent(pendingIntent);
        if (Build.VERSION.SDK_INT >= 16) {
            mBuilder.setSmallIcon(R.mipmap.weather_app_logo_icon);
        }
        // 设置通知的可滑动性
        mBuilder.setOngoing(false);

        mBuilder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.weather_app_logo_icon));
        // Together with setOngoing(false), the notification can be swiped away but stays after a
        // tap.
        mBuilder.setAutoCancel(false);//点击通知后不删除
    }

    /**
     * mRemoteViews is not checked, but initNotification sets it in the same call as these two
     * fields.
     */
    public boolean isNotReady() {
        if (notificationManager == null) {
            return true;
        }
        if (mBuilder == null) {
            return true;
        }
        return false;
    }

    public void showNotification() {
        if (isNotReady()) return;
        try {
            Notification notification = mBuilder.build();
            notificationManager.notify(notificationId, notification);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Refreshes the content from the located area's weather before posting; a failure there is
     * caught so startForeground still runs. Nothing is posted when initNotification has not run.
     */
    public void showForegroundNotification(Service mContext) {
        try {
            Log.w("keeplive", "showServiceNotify mBuilder" + "=" + mBuilder);
            if (mBuilder == null) return;
            try {
                RealTimeWeatherBean mWeatherNowInfoEntry = HourlyWeatherLoader.getRealTimeWeather(mContext, CityStore.getLocationAreaCode(CityStore.getLocationInfo()));
                if (mWeatherNowInfoEntry != null) {
                    update(mWeatherNowInfoEntry);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            Notification notification = mBuilder.build();
            mContext.startForeground(notificationId, notification);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Returns false when not initialized, when given null, or when any step throws; in that case
     * the views already changed before the exception stay changed.
     */
    public boolean update(RealTimeWeatherBean weatherNowEntity) {
        if (mRemoteViews == null || weatherNowEntity == null) {
            return false;
        }
        try {
            if (!TextUtils.isEmpty(weatherNowEntity.areaCode)) {
                CityStore.saveAreaCode(weatherNowEntity.areaCode);
            }
            // Example: a temperature of 23.6 rounds to 24, followed by the du string resource.
            final String widgetTemper = Math.round(weatherNowEntity.getTemperature()) + MainApp.getContext().getResources().getString(R.string.du);
            mRemoteViews.setTextViewText(R.id.notify_temperature, widgetTemper);

            final double aqi = weatherNowEntity.getAirQualityValue();
            // When AQI is not positive or the description is empty, only the icon is cleared, and
            // the air-quality text keeps its previous value.
            if (aqi > 0 && !TextUtils.isEmpty(weatherNowEntity.getApiDesc())) {
                int drawableRes = AirQualityUtils.getAirQualityIcon(aqi);
                mRemoteViews.setImageViewResource(R.id.notify_airquality_iv, drawableRes);
                // The cast truncates, so 57.9 shows as "57 " followed by the description.
                mRemoteViews.setTextViewText(R.id.notify_airquality, (int) aqi + " " + weatherNowEntity.getApiDesc());
            } else {//手机没有网络或者接口没数据的兜底
                mRemoteViews.setImageViewResource(R.id.notify_airquality_iv, -1);
            }

            mRemoteViews.setTextViewText(R.id.notify_skycon, weatherNowEntity.getWeatherDesc());
            if (!TextUtils.isEmpty(weatherNowEntity.cityName)) {//定位不成功的兜底
                mRemoteViews.setTextViewText(R.id.notify_city, weatherNowEntity.cityName);
            } else {
                mRemoteViews.setTextViewText(R.id.notify_city, CityStore.getDefaultCityName());
            }
            mRemoteViews.setTextViewText(R.id.tvPubTime, formatPublishTime(weatherNowEntity.publishTimeMillis) + "更新");

            //根据天气状况，显示不同的天气图标
            int skyConId = AirQualityUtils.getSkyconIcon(weatherNowEntity.skycon, weatherNowEntity.isNight);
            mRemoteViews.setImageViewResource(R.id.notify_icon, skyConId);

            // With NIGHT_NO the colour follows NotificationColorHelper and with NIGHT_YES light
            // text is forced; any other stored value leaves the colours as they were last set.
            int mThemeMode = PreferenceHelper.getInstance().getInt("UI_Mode", Configuration.UI_MODE_NIGHT_NO);
            if (Configuration.UI_MODE_NIGHT_NO == mThemeMode) {
                if (NotificationColorHelper.getInstance().isLightText()) {
                    applyTextColorTheme(true);
                } else {
                    applyTextColorTheme(false);
                }
            } else if (Configuration.UI_MODE_NIGHT_YES == mThemeMode) {
                applyTextColorTheme(true);
            }

            configureClickIntent(weatherNowEntity);

            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
