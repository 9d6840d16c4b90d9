/*
 * Draws and refreshes the 4x2 home-screen weather widget with RemoteViews and AppWidgetManager.
 * updateWidgetViews and refreshWidget4x2 fill the layout from an AppWidgetShowBean, or fill a
 * date-only placeholder when it is null, and then pass it to pushUpdate. pushUpdate wires the
 * click PendingIntents and sends the full update. The show* methods and updateWidgetAlpha send
 * partial updates that touch only a few views. A CountDownTimer animates the voice icon through
 * static fields, so startTimer has to store a context before the first tick.
 */
package unnamed;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RemoteViews;

import com.comm.common_res.helper.BitmapUtils;

import com.pelvivel.jk.weabxzl.R;
import com.module.main.weather.modules.bean.AppWidgetShowBean;
import com.module.main.weather.modules.desktoptools.act.DispatcherActivity;
import com.module.main.weather.modules.desktoptools.receiver.AppWidget4X1Receiver;
import com.module.main.weather.modules.desktoptools.receiver.AppWidget4X2Receiver;
import com.service.agreendb.entity.AttentionCityEntity;

/**
 * Callers reach it through getInstance, but the timer state it uses is static and so is shared by
 * every instance.
 */
public class WidgetDataRefresher {
    /**
     * Context used by the timer callbacks, which have none of their own; startTimer and stopTimer
     * set it, and while it is null updateVoiceIcon returns without drawing.
     */
    public static Context appContext;
    /**
     * Total countdown in milliseconds; it is read when countDownTimer is constructed, so the value
     * at that moment decides how long the animation runs.
     */
    public static int timerDuration = 30 * 1000;
    /**
     * Running tick counter that is only incremented here, so the frame shown is tickCount % 3 and
     * continues from wherever the last run stopped.
     */
    public static int tickCount;
    public static volatile WidgetDataRefresher instance;

    /**
     * Keeps startTimer from starting a countdown that is already running; stopTimer clears it,
     * including when the countdown ends by itself.
     */
    public static boolean isTimerRunning;
    /**
     * Ticks every 800 ms over 30 000 ms, which gives roughly 37 ticks; tickCount values 0, 1, 2, 3
     * map to frames 0, 1, 2, 0.
     */
    public CountDownTimer countDownTimer = new CountDownTimer(timerDuration, 800) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Goes through the static updateVoiceIconOf to reach the private updateVoiceIcon on
            // this instance; frames 0, 1 and 2 select the laba, laba_one and laba_two icons.
            updateVoiceIconOf(WidgetDataRefresher.this, getContext(), tickCount % 3, AppWidget4X2Receiver.class);
            tickCount++;
        }

        @Override
        public void onFinish() {
            // At the end the icon goes back to the idle frame and isTimerRunning is cleared, so a
            // later startTimer can run the countdown again.
            stopTimer(getContext(), AppWidget4X2Receiver.class);
        }
    };

    private static Context getContext() {
        return appContext;
    }

    /**
     * Click target for the description text. A current city that is a position city routes
     * DispatcherActivity to the rain screen; any other city, or no city, opens the main screen at
     * the given index.
     */
    private PendingIntent buildWeatherPendingIntent(Context context, int position) {
        final AttentionCityEntity currentCity = CityManager.getInstance().getCurrentCity();
        if (currentCity != null && currentCity.isPositionCity()) {
            Intent mainIntent = new Intent(context, DispatcherActivity.class);
            mainIntent.putExtra(DispatcherActivity.KEY_SOURCE, DispatcherActivity.goToRainActivity);
            // PendingIntent treats intents to the same activity as equal even when only their
            // extras differ, so the request code is what keeps them apart; here it is built from a
            // new random number on each call.
            return PendingIntent.getActivity(context, StringHelper.encode(RandomNumberUtils.randomNumber(6) + ""), mainIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        }
        Intent mainIntent = new Intent(context, DispatcherActivity.class);
        mainIntent.putExtra(DispatcherActivity.KEY_SOURCE, DispatcherActivity.goToMainActivity);
        mainIntent.putExtra(DispatcherActivity.KEY_INDEX, position);
        return PendingIntent.getActivity(context, StringHelper.encode(RandomNumberUtils.randomNumber(6) + ""), mainIntent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * Opens the main screen through DispatcherActivity with KEY_INDEX set to position; pushUpdate
     * passes 1 to 4 for the four forecast cells d2 to d5.
     */
    private PendingIntent buildMainPendingIntent(Context context, int position) {
        Intent mainIntent = new Intent(context, DispatcherActivity.class);
        mainIntent.putExtra(DispatcherActivity.KEY_SOURCE, DispatcherActivity.goToMainActivity);
        mainIntent.putExtra(DispatcherActivity.KEY_INDEX, position);
        return PendingIntent.getActivity(context, StringHelper.encode(RandomNumberUtils.randomNumber(6) + ""), mainIntent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * Broadcast to AppWidget4X2Receiver with a custom action, using request code 0 and no flags.
     */
    private PendingIntent buildMoreWeatherPendingIntent(Context context) {
        Intent mainIntent = new Intent(context, AppWidget4X2Receiver.class);
        mainIntent.setAction("android.appwidget.action.CLICKMOREWEATHER");
        return PendingIntent.getBroadcast(context, 0, mainIntent, 0);
    }

    /**
     * Double-checked lock over the volatile field, so concurrent first calls still end up with one
     * instance.
     */
    public static WidgetDataRefresher getInstance() {
        if (instance == null) {
            synchronized (WidgetDataRefresher.class) {
                if (instance == null) {
                    instance = new WidgetDataRefresher();
                }
            }
        }
        return instance;
    }

    public void release(Context context) {
    }

    /**
     * Arms the refresh of the 4x2 widget: every half hour its provider gets a broadcast, which
     * redraws it from the cached data. Arming again replaces the alarm.
     */
    public void scheduleUpdate(Context context) {
        Intent intent = new Intent(context, AppWidget4X2Receiver.class);
        intent.setAction("android.appwidget.action.SCHEDULED_REFRESH");
        // The same receiver, action and request code 0 give back the same PendingIntent, and that
        // is why arming again replaces the existing alarm rather than adding a second one.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // ELAPSED_REALTIME does not wake the device; the first delivery is about 30 minutes from
        // now, and the system may shift each inexact delivery.
        alarmManager.setInexactRepeating(AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime() + AlarmManager.INTERVAL_HALF_HOUR,
                AlarmManager.INTERVAL_HALF_HOUR, pendingIntent);
    }

    /**
     * Pushes an empty 4x1 layout with no text or click handlers to every 4x1 instance, replacing
     * what they showed.
     */
    public void refresh4x1Widget(Context context) {
        ComponentName me = new ComponentName(context, AppWidget4X1Receiver.class);
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.appwidget_layout_4x1);
        AppWidgetManager.getInstance(context.getApplicationContext()).updateAppWidget(me, views);
    }

    /**
     * Sets forecast-row visibility from widget4x2_future_key (default true); with no bean it also
     * shows the refresh-time text and the dates of the next four days.
     */
    private void updateFutureViews(RemoteViews views, AppWidgetShowBean appWidgetShowBean) {
        //默认开关从sp中读取
        if (PrefsHelper.getBoolean("widget4x2_future_key", true)) {
            views.setViewVisibility(R.id.future_ll, View.VISIBLE);
            views.setViewVisibility(R.id.bottom_line, View.VISIBLE);
        } else {
            views.setViewVisibility(R.id.future_ll, View.GONE);
            views.setViewVisibility(R.id.bottom_line, View.GONE);
        }
        if (appWidgetShowBean == null) {
            views.setTextViewText(R.id.refresh_remind, getRefreshRemindText());
            views.setViewVisibility(R.id.widget_weather, View.GONE);
            views.setViewVisibility(R.id.iv_voice, View.GONE);
            // Day offsets are int arithmetic: 4 × 86 400 000 = 345 600 000 ms, which is still
            // within int range before it is added to the long timestamp.
            views.setTextViewText(R.id.widget_d2, DateUtils4.formatDate(System.currentTimeMillis() + 1000 * 60 * 60 * 24));
            views.setTextViewText(R.id.widget_d3, DateUtils4.formatDate(System.currentTimeMillis() + 2 * 1000 * 60 * 60 * 24));
            views.setTextViewText(R.id.widget_d4, DateUtils4.formatDate(System.currentTimeMillis() + 3 * 1000 * 60 * 60 * 24));
            views.setTextViewText(R.id.widget_d5, DateUtils4.formatDate(System.currentTimeMillis() + 4 * 1000 * 60 * 60 * 24));
        } else {
            views.setViewVisibility(R.id.widget_weather, View.VISIBLE);
            views.setViewVisibility(R.id.iv_voice, View.VISIBLE);
            views.setViewVisibility(R.id.refresh_remind, View.VISIBLE);
            views.setViewVisibility(R.id.refresh_button, View.VISIBLE);
        }

    }

    /**
     * @param context                上下文
     * @param views                  RemoteViews
     * @param appWidgetIds           id
     * @param startClassForGoingBack 小部件对应的接收器类
     */
    private void pushUpdate(Context context, RemoteViews views, int appWidgetIds[], Class startClassForGoingBack) {
        Log.e("snow", "===lastUpDateAppWidget=====结果");

        // The forecast toggle is applied again here because every full update ends in pushUpdate,
        // so the current setting always wins.
        if (PrefsHelper.getBoolean("widget4x2_future_key", true)) {
            views.setViewVisibility(R.id.future_ll, View.VISIBLE);
            views.setViewVisibility(R.id.bottom_line, View.VISIBLE);
        } else {
            views.setViewVisibility(R.id.future_ll, View.GONE);
            views.setViewVisibility(R.id.bottom_line, View.GONE);
        }

        views.setTextViewText(R.id.widget_weekday, DateUtils4.formatDate(System.currentTimeMillis()) + " " + DateUtils4.formatWeekday(System.currentTimeMillis()));
        // Click handlers are attached on every full update because each update builds a new
        // RemoteViews that carries none of the earlier ones.
        views.setOnClickPendingIntent(R.id.refresh_ll, buildRefreshPendingIntent(context));
        views.setOnClickPendingIntent(R.id.play_ll, buildPlayYuYinPendingIntent(context));

        // Positions 1 to 4 line up with the forecast cells d2 to d5 and become KEY_INDEX in the
        // main screen.
        views.setOnClickPendingIntent(R.id.rel_sky_d2, buildMainPendingIntent(context, 1));
        views.setOnClickPendingIntent(R.id.rel_sky_d3, buildMainPendingIntent(context, 2));
        views.setOnClickPendingIntent(R.id.rel_sky_d4, buildMainPendingIntent(context, 3));
        views.setOnClickPendingIntent(R.id.rel_sky_d5, buildMainPendingIntent(context, 4));

        views.setOnClickPendingIntent(R.id.widget_pm_desc, buildWeatherPendingIntent(context, 0));
        // Tapping anywhere on the background opens the flash screen through DispatcherActivity.
        views.setOnClickPendingIntent(R.id.widget_background, buildFlashPendingIntent(context));

        // First updates the ids the caller passed, then every instance registered for the receiver
        // class; an exception is only printed, so a failed update leaves the widget as it was.
        try {
            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context.getApplicationContext());
            appWidgetManager.updateAppWidget(appWidgetIds, views);
            appWidgetManager = AppWidgetManager.getInstance(context);
            ComponentName componentName = new ComponentName(context, startClassForGoingBack);
            appWidgetManager.updateAppWidget(componentName, views);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private PendingIntent buildFlashPendingIntent(Context context) {
        Intent mainIntent = new Intent(context, DispatcherActivity.class);
        mainIntent.putExtra(DispatcherActivity.KEY_SOURCE, DispatcherActivity.goToFlashActivty);
        return PendingIntent.getActivity(context, StringHelper.encode(RandomNumberUtils.randomNumber(6) + ""), mainIntent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    private PendingIntent buildPlayYuYinPendingIntent(Context context) {
        Intent mainIntent = new Intent(context, DispatcherActivity.class);
        mainIntent.putExtra(DispatcherActivity.KEY_SOURCE, DispatcherActivity.clickPlayYuYin);
        return PendingIntent.getActivity(context, StringHelper.encode(RandomNumberUtils.randomNumber(6) + ""), mainIntent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    private PendingIntent buildRefreshPendingIntent(Context context) {
        Intent mainIntent = new Intent(context, DispatcherActivity.class);
        mainIntent.putExtra(DispatcherActivity.KEY_SOURCE, DispatcherActivity.clickRefresh);
        return PendingIntent.getActivity(context, StringHelper.encode(RandomNumberUtils.randomNumber(6) + ""), mainIntent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * Builds the refresh-age text from the widgetRefreshTime preference. A missing value (0) is
     * set to now and stored, so the first call reads as just updated.
     */
    private String getRefreshRemindText() {
        long modifyTime = PrefsHelper.getLong("widgetRefreshTime", 0L);
        if (modifyTime == 0L) {
            PrefsHelper.putLong("widgetRefreshTime", System.currentTimeMillis());
            modifyTime = System.currentTimeMillis();
        }
        // Whole minutes since the stored time, truncated: for example 200 000 ms ago gives 200 s,
        // which is 3 min and produces the three-minutes text. A time in the future gives a
        // negative value and takes the first branch.
        final int delta = (int) (((System.currentTimeMillis() - modifyTime) / 1000) / 60);
        if (delta <= 1) {
            return "刚刚更新";
        } else if (delta <= 5) {
            return delta + "分钟前更新";
        } else {
            // Past five minutes, the month and day of the stored time are shown in place of a
            // minute count.
            return DateUtils4.formatMonthDay(modifyTime) + "更新";
        }
    }

    /**
     * Status 1 and 2 select the two animation frames; 0 or any other value shows the idle icon.
     * The partial update touches only iv_voice, so the rest of the widget is kept.
     */
    private void updateVoiceIcon(Context context, int status, Class startClassForGoingBack) {
        if (context == null)
            return;
        try {
            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
            ComponentName componentName = new ComponentName(context, startClassForGoingBack);
            int appWidgetIds[] = appWidgetManager.getAppWidgetIds(componentName);
            RemoteViews views = new RemoteViews(context.getPackageName(), WidgetConfig.WIDGET_4X2_LAYOUT);
            int resId = R.mipmap.laba;
            if (status == 1) {
                resId = R.mipmap.laba_one;
            } else if (status == 2) {
                resId = R.mipmap.laba_two;
            }
            views.setImageViewResource(R.id.iv_voice, resId);
            appWidgetManager.partiallyUpdateAppWidget(appWidgetIds, views);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Partial update used while a refresh is in progress: it shows the loading text and clears the
     * refresh icon with a null bitmap. showJustUpdated and showRefreshFailed both set the icon
     * back.
     */
    public void showLoading(Context context, int widgetLayoutId, Class startClassForGoingBack) {
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        ComponentName componentName = new ComponentName(context, startClassForGoingBack);
        int appWidgetIds[] = appWidgetManager.getAppWidgetIds(componentName);
        RemoteViews views = new RemoteViews(context.getPackageName(), widgetLayoutId);
        views.setTextViewText(R.id.refresh_remind, context.getResources().getString(R.string.loading_refesh_remind));
        views.setImageViewBitmap(R.id.refresh_button, null);
        appWidgetManager.partiallyUpdateAppWidget(appWidgetIds, views);
    }

    /**
     * Writes the just-updated text directly and does not touch widgetRefreshTime, so the next
     * getRefreshRemindText still measures from the stored time.
     */
    public void showJustUpdated(Context context, int widgetLayoutId, Class startClassForGoingBack) {
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        ComponentName componentName = new ComponentName(context, startClassForGoingBack);
        int appWidgetIds[] = appWidgetManager.getAppWidgetIds(componentName);
        RemoteViews views = new RemoteViews(context.getPackageName(), widgetLayoutId);
        views.setTextViewText(R.id.refresh_remind, "刚刚更新");
        views.setImageViewResource(R.id.refresh_button, R.mipmap.icon_widget_refresh);
        appWidgetManager.partiallyUpdateAppWidget(appWidgetIds, views);
    }

    /**
     * Only the refresh-age text changes; other views keep their last pushed state because this is
     * a partial update.
     */
    public void showRefreshTime(Context context, int widgetLayoutId, Class startClassForGoingBack) {
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        ComponentName componentName = new ComponentName(context, startClassForGoingBack);
        int appWidgetIds[] = appWidgetManager.getAppWidgetIds(componentName);
        RemoteViews views = new RemoteViews(context.getPackageName(), widgetLayoutId);
        views.setTextViewText(R.id.refresh_remind, getRefreshRemindText());
        appWidgetManager.partiallyUpdateAppWidget(appWidgetIds, views);
    }

    /**
     * With a bean, it defers to updateWidgetViews with the background redrawn. Without one, it
     * builds a placeholder that hides the weather, voice and refresh views, shows the next four
     * dates, and sends it through pushUpdate.
     */
    public void updateWidget(Context context, int widgetLayoutId, Class startClassForGoingBack, AppWidgetShowBean appWidgetShowBean) {
        if (appWidgetShowBean != null) {
            updateWidgetViews(context, widgetLayoutId, startClassForGoingBack, appWidgetShowBean, true);
        } else {
            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
            ComponentName componentName = new ComponentName(context, startClassForGoingBack);
            int appWidgetIds[] = appWidgetManager.getAppWidgetIds(componentName);
            RemoteViews views = new RemoteViews(context.getPackageName(), widgetLayoutId);
            views.setViewVisibility(R.id.widget_weather, View.GONE);
            views.setViewVisibility(R.id.iv_voice, View.GONE);

            views.setViewVisibility(R.id.refresh_remind, View.GONE);
            views.setViewVisibility(R.id.refresh_button, View.GONE);

            views.setTextViewText(R.id.widget_d2, DateUtils4.formatDate(System.currentTimeMillis() + 1000 * 60 * 60 * 24));
            views.setTextViewText(R.id.widget_d3, DateUtils4.formatDate(System.currentTimeMillis() + 2 * 1000 * 60 * 60 * 24));
            views.setTextViewText(R.id.widget_d4, DateUtils4.formatDate(System.currentTimeMillis() + 3 * 1000 * 60 * 60 * 24));
            views.setTextViewText(R.id.widget_d5, DateUtils4.formatDate(System.currentTimeMillis() + 4 * 1000 * 60 * 60 * 24));
            // The stored alpha is passed as is, the default being 70.
            applyBackground(context, views, PrefsHelper.getInt("widget_bg_alpha", 70));
            pushUpdate(context, views, appWidgetIds, startClassForGoingBack);
        }

    }

    /**
     * Returns false for a null context or class, a missing AppWidgetManager, or a null or empty id
     * array; otherwise at least one instance exists.
     */
    public boolean hasWidgetInstances(Context context, Class startClassForGoingBack) {
        if (context == null || startClassForGoingBack == null) {
            return false;
        }
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        if (appWidgetManager == null) {
            return false;
        }
        ComponentName componentName = new ComponentName(context, startClassForGoingBack);
        int appWidgetIds[] = appWidgetManager.getAppWidgetIds(componentName);
        return appWidgetIds != null && appWidgetIds.length > 0;
    }


    /**
     * Redraws from the JSON cached under new_widget4x2_datainfo_key; a parse failure is caught and
     * leaves widgetDto null, which draws the placeholder.
     */
    public void refreshWidget4x2(Context context) {
        AppWidgetShowBean widgetDto = null;
        try {
            String value = PrefsHelper.getString("new_widget4x2_datainfo_key", "");
            widgetDto = GsonUtils.getInstance().fromJson(value, AppWidgetShowBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        updateWidgetViews(context, WidgetConfig.WIDGET_4X2_LAYOUT, AppWidget4X2Receiver.class, widgetDto, true);
    }


    /**
     * Partial update that shows the failure text and puts the refresh icon back after showLoading
     * cleared it.
     */
    public void showRefreshFailed(Context context, int widgetLayoutId, Class startClassForGoingBack) {
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        ComponentName componentName = new ComponentName(context, startClassForGoingBack);
        int appWidgetIds[] = appWidgetManager.getAppWidgetIds(componentName);
        RemoteViews views = new RemoteViews(context.getPackageName(), widgetLayoutId);
        views.setTextViewText(R.id.refresh_remind, "刷新失败，请重试");
        views.setImageViewResource(R.id.refresh_button, R.mipmap.icon_widget_refresh);
        appWidgetManager.partiallyUpdateAppWidget(appWidgetIds, views);
    }

    /**
     * Full redraw of one widget class. isnow decides whether the background bitmap is rebuilt, and
     * a null bean gives the date-only placeholder with the play and refresh controls hidden.
     */
    public void updateWidgetViews(Context context, int widgetLayoutId, Class startClassForGoingBack, AppWidgetShowBean appWidgetShowBean, boolean isnow) {
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        ComponentName componentName = new ComponentName(context, startClassForGoingBack);
        int appWidgetIds[] = appWidgetManager.getAppWidgetIds(componentName);
        RemoteViews views = new RemoteViews(context.getPackageName(), widgetLayoutId);
        if (isnow) {
            applyBackground(context, views, PrefsHelper.getInt("widget_bg_alpha", 70));
        }

        if (appWidgetShowBean == null) {
            views.setTextViewText(R.id.refresh_remind, getRefreshRemindText());
            views.setViewVisibility(R.id.play_ll, View.GONE);
            views.setViewVisibility(R.id.refresh_remind, View.GONE);
            views.setViewVisibility(R.id.refresh_button, View.GONE);

            views.setTextViewText(R.id.widget_d2, DateUtils4.formatDate(System.currentTimeMillis() + 1000 * 60 * 60 * 24));
            views.setTextViewText(R.id.widget_d3, DateUtils4.formatDate(System.currentTimeMillis() + 2 * 1000 * 60 * 60 * 24));
            views.setTextViewText(R.id.widget_d4, DateUtils4.formatDate(System.currentTimeMillis() + 3 * 1000 * 60 * 60 * 24));
            views.setTextViewText(R.id.widget_d5, DateUtils4.formatDate(System.currentTimeMillis() + 4 * 1000 * 60 * 60 * 24));
            pushUpdate(context, views, appWidgetIds, startClassForGoingBack);
            return;
        }
        // Makes the controls visible explicitly, because the placeholder path may have hidden them
        // in an earlier update.
        views.setViewVisibility(R.id.play_ll, View.VISIBLE);
        views.setViewVisibility(R.id.refresh_remind, View.VISIBLE);
        views.setViewVisibility(R.id.refresh_button, View.VISIBLE);

        views.setTextViewText(R.id.refresh_remind, getRefreshRemindText());
        views.setImageViewResource(R.id.refresh_button, R.mipmap.icon_widget_refresh);
        views.setTextViewText(R.id.widget_weather, appWidgetShowBean.getTodayWeather());
        views.setTextViewText(R.id.widget_temperature, StringHelper.encode(appWidgetShowBean.temperature + "") + "°");
        views.setTextViewText(R.id.tv_weather_quality, appWidgetShowBean.getTodayAqi() + " " + appWidgetShowBean.getDescByAqi());
        views.setImageViewResource(R.id.widget_skycon, appWidgetShowBean.getTodaySkyIconRes());
        views.setImageViewResource(R.id.iv_weather_quality, appWidgetShowBean.getAirQualityResId());

        // A position city gets the location icon, its own city name as the title, and the bean's
        // description; any other city gets the bean's location and a fixed forecast prompt. That
        // prompt matches buildWeatherPendingIntent, which sends such cities to the main screen.
        AttentionCityEntity cityEntity = CityManager.getInstance().getCurrentCity();
        boolean isPositionCity = false;
        if (cityEntity != null) {
            isPositionCity = cityEntity.isPositionCity();
            if (isPositionCity) {
                views.setViewVisibility(R.id.iv_location, View.VISIBLE);
            } else {
                views.setViewVisibility(R.id.iv_location, View.GONE);
            }
            String location = cityEntity.getDetailAddress();
            if (location != null && TextUtils.equals("null", location.trim())) {
                location = null;
            }
        }
        // cityEntity is dereferenced only when isPositionCity is true, and that can only be set
        // when cityEntity is non-null.
        views.setTextViewText(R.id.widget_address,
                isPositionCity ? cityEntity.getCityName() : appWidgetShowBean.getCurrentShowLocation());
        views.setTextViewText(R.id.widget_pm_desc, !isPositionCity ? "查看未来45天预报" : appWidgetShowBean.description);

        // Forecast cells are filled only when the bean reports future data; otherwise they keep
        // the layout defaults, because the RemoteViews is new. Indices 1 to 4 feed cells d2 to d5.
        if (appWidgetShowBean.isHasFutureWeatherDate()) {
            views.setImageViewResource(R.id.widget_skycon_d2, appWidgetShowBean.getFutureSkySmallRes(1));
            views.setTextViewText(R.id.widget_d2, appWidgetShowBean.getSecondDate());
            views.setTextViewText(R.id.widget_temperature_d2, appWidgetShowBean.getFutureTemperatureDu(1));

            views.setImageViewResource(R.id.widget_skycon_d3, appWidgetShowBean.getFutureSkySmallRes(2));
            views.setTextViewText(R.id.widget_d3, appWidgetShowBean.getThirdDate());
            views.setTextViewText(R.id.widget_temperature_d3, appWidgetShowBean.getFutureTemperatureDu(2));

            views.setImageViewResource(R.id.widget_skycon_d4, appWidgetShowBean.getFutureSkySmallRes(3));
            views.setTextViewText(R.id.widget_d4, appWidgetShowBean.getFourDate());
            views.setTextViewText(R.id.widget_temperature_d4, appWidgetShowBean.getFutureTemperatureDu(3));

            views.setImageViewResource(R.id.widget_skycon_d5, appWidgetShowBean.getFutureSkySmallRes(4));
            views.setTextViewText(R.id.widget_d5, appWidgetShowBean.getFiveDate());
            views.setTextViewText(R.id.widget_temperature_d5, appWidgetShowBean.getFutureTemperatureDu(4));
        }
        pushUpdate(context, views, appWidgetIds, startClassForGoingBack);
    }

    //调整透明度
    public void updateWidgetAlpha(Context context, float alphaSize) {
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        ComponentName componentName = new ComponentName(context, AppWidget4X2Receiver.class);
        int appWidgetIds[] = appWidgetManager.getAppWidgetIds(componentName);
        RemoteViews views = new RemoteViews(context.getPackageName(), WidgetConfig.WIDGET_4X2_LAYOUT);
        applyBackground(context, views, (int) alphaSize);
        appWidgetManager.partiallyUpdateAppWidget(appWidgetIds, views);
    }


    /**
     * Chooses the background from the forecast toggle: the tall image bg_root_app_widget11 when
     * forecasts show, the small bg_root_app_widget12 when they are hidden. The other image view is
     * hidden, and the chosen one gets corners rounded to 10 dp.
     */
    public void applyBackground(Context context, RemoteViews views, int alpha) {
        boolean isshow = PrefsHelper.getBoolean("widget4x2_future_key", true);
        try {
            if (!isshow) {
                Bitmap bitmap = BitmapUtils.getRoundedCornerBitmap(BitmapUtil.decodeResource(context,
                        R.mipmap.bg_root_app_widget12, alpha), DensityUtils.dipToPx(context, 10.0F));
                views.setViewVisibility(R.id.root_imageview_bg, View.GONE);
                views.setViewVisibility(R.id.root_imageview_small_bg, View.VISIBLE);
                views.setImageViewBitmap(R.id.root_imageview_small_bg, bitmap);
            } else {
                Bitmap bitmap = BitmapUtils.getRoundedCornerBitmap(BitmapUtil.decodeResource(context,
                        R.mipmap.bg_root_app_widget11, alpha), DensityUtils.dipToPx(context, 10.0F));
                views.setViewVisibility(R.id.root_imageview_bg, View.VISIBLE);
                views.setViewVisibility(R.id.root_imageview_small_bg, View.GONE);
                views.setImageViewBitmap(R.id.root_imageview_bg, bitmap);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * 开始语音图标的轮播计时
     */
    public void startTimer(Context context) {
        // Stored statically so the anonymous timer's callbacks can reach a context.
        appContext = context;
        timerDuration = (int) (30 * 1000);
        // Repeated calls do nothing until stopTimer clears isTimerRunning.
        if (!isTimerRunning && countDownTimer != null) {
            countDownTimer.start();
            isTimerRunning = true;
        }
    }

    /**
     * Resets the icon to the idle frame before cancelling; onFinish calls it with the 4x2 receiver
     * when the countdown runs out.
     */
    public void stopTimer(Context context, Class startClassForGoingBack) {
        appContext = context;
        updateVoiceIcon(context, 0, startClassForGoingBack);
        if (countDownTimer != null) {
            isTimerRunning = false;
            countDownTimer.cancel();
        }
    }

    /**
     * Static bridge that lets the anonymous CountDownTimer reach the private updateVoiceIcon of a
     * given instance.
     */
    public static void updateVoiceIconOf(WidgetDataRefresher widgetDataRefresher, Context context, int status, Class startClassForGoingBack) {
        widgetDataRefresher.updateVoiceIcon(context, status, startClassForGoingBack);
    }

}
