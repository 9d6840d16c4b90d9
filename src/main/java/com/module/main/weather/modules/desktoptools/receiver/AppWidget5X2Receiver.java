/*
 * Handles the 5x2 desktop widget. It reuses the 4x2 layout constant, the cached data key and the
 * preference flags, so its lifecycle writes the same state that AppWidget4X2Receiver writes.
 * onReceive matches five custom actions, CLICKREFRESH, PLAYVOICEWEATHER, CLICKMOREWEATHER,
 * CLICK15DAYSORREMIND and OTHERCLICKPENDING, and runs the refresh, voice toggle or navigation
 * itself. It posts EventBus events so the main screen lands on the right tab and date. Broadcasts
 * with any other action, such as the standard update, get only the default AppWidgetProvider
 * dispatch and a log line.
 */
package com.module.main.weather.modules.desktoptools.receiver;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.comm.common_res.entity.event.HomeTabEvent;
import com.comm.common_res.entity.event.WeatherDetailRefEvent;
import com.component.statistic.DeskPageStatisticUtil;
import com.jess.arms.integration.EventBusManager;
import com.module.main.weather.flash.FlashActivity;
import com.module.main.weather.modules.bean.AppWidgetShowBean;
import com.service.agreendb.entity.AttentionCityEntity;

import unnamed.GsonUtils;
import unnamed.PrefsHelper;
import unnamed.WidgetConfig;
import unnamed.WidgetDataRefresher;
import unnamed.LogUtils;
import unnamed.MediaPlayerHelper2;
import unnamed.AttentionCityManager;
import unnamed.AppWidgetDataHelper;
import unnamed.NavUtil;

public class AppWidget5X2Receiver extends AppWidgetProvider {
    @Override
    public void onAppWidgetOptionsChanged(Context context, AppWidgetManager appWidgetManager, int appWidgetId, Bundle newOptions) {
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions);

    }

    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        super.onDeleted(context, appWidgetIds);
        LogUtils.info("AppWidget", "删除成功！");
    }

    @Override
    public void onDisabled(Context context) {
        super.onDisabled(context);
        // Writes the same keys as AppWidget4X2Receiver.onDisabled, so the created flag and the
        // refresh time are shared between both widget sizes.
        PrefsHelper.putBoolean("widget4x2_create_key", false);
        PrefsHelper.remove("widgetRefreshTime");
        LogUtils.info("AppWidget", "删除成功！");
    }

    @Override
    public void onEnabled(Context context) {
        super.onEnabled(context);
        // Same start-up sequence as the 4x2 receiver, but it draws to this class's widgets and
        // records no desk page statistics.
        WidgetDataRefresher.getInstance().scheduleUpdate(context);
        WidgetDataRefresher.getInstance().updateWidgetViews(context, WidgetConfig.WIDGET_4X2_LAYOUT, AppWidget5X2Receiver.class,GsonUtils.getInstance().fromJson(PrefsHelper.getString("new_widget4x2_datainfo_key", ""), AppWidgetShowBean.class), true);
        PrefsHelper.putLong("widgetRefreshTime", System.currentTimeMillis());
        PrefsHelper.putBoolean("widget4x2_create_key", true);
        LogUtils.info("AppWidget", "创建成功！");

    }

    //AppWidgetProvider类是BroadcastReceiver的子类，如果需要自定义事件，请重写onReceive()方法
    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        // Actions are matched with TextUtils.equals, so a null action falls through every branch
        // and only the final log line runs.
        if (TextUtils.equals("android.appwidget.action.CLICKREFRESH", intent.getAction())) {
            //刷新按钮点击
            WidgetDataRefresher.getInstance().showLoading(context, WidgetConfig.WIDGET_4X2_LAYOUT, AppWidget5X2Receiver.class);
            // The loading view comes first, then resetAndRefresh reloads the data, matching
            // DispatcherActivity's refresh branch.
            AppWidgetDataHelper.resetAndRefresh(context);
            DeskPageStatisticUtil.widgetsClick("refresh");
        } else if (TextUtils.equals("android.appwidget.action.PLAYVOICEWEATHER", intent.getAction())) {
            //播放语音
            DeskPageStatisticUtil.widgetsClick("voicebroadcast");
            // Same toggle as the 4x2 receiver, except that the isneed_stop_yuyin_play flag is not
            // reset before playback starts.
            if (MediaPlayerHelper2.isVoicePlaying()) {
                //停止播放
                MediaPlayerHelper2.stopVoice(null);
                //更新播放按钮
                WidgetDataRefresher.getInstance().stopTimer(context, AppWidget5X2Receiver.class);
            } else {
                //开始播放
                AppWidgetDataHelper.sendCachedWidgetData(context, AppWidget5X2Receiver.class);
            }
        } else if (TextUtils.equals("android.appwidget.action.CLICKMOREWEATHER", intent.getAction())) {
            //多日更多天气
            Intent intent2 = new Intent(context, com.module.main.weather.main.activity.MainActivity.class);
            // NEW_TASK is required because a receiver's context has no activity task to start an
            // activity into.
            intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent2);
            //发送事件到主页
            WeatherDetailRefEvent weatherDetailRefEvent = new WeatherDetailRefEvent();
            // The date extra is passed to the main screen unchanged, or as null when the click
            // carried none.
            weatherDetailRefEvent.setDate(intent.getStringExtra("date"));
            EventBusManager.getInstance().post(weatherDetailRefEvent);
            //发送事件切换tab页到近15天
            HomeTabEvent homeTabEvent = new HomeTabEvent(1);
            // HomeTabEvent(1) selects the 15-day tab, just as DispatcherActivity's HomeTabEvent(0)
            // selects the first tab.
            EventBusManager.getInstance().post(homeTabEvent);
            //执行埋点统计
            DeskPageStatisticUtil.widgetsClick("multi_dayweather");
        } else if (TextUtils.equals("android.appwidget.action.CLICK15DAYSORREMIND", intent.getAction())) {
            //查看15天或者分钟级降雨
            AttentionCityEntity attentionCityEntity = AttentionCityManager.getInstance().getDefaultCity();
            // Without a default city this click does nothing; a located city opens the rainfall
            // detail, and any other city opens the 15-day view.
            if (attentionCityEntity != null) {
                boolean isPositionCity = attentionCityEntity.isPositionCity();
                String cityName = attentionCityEntity.getCityName();
                if (isPositionCity) {
                    if (!TextUtils.isEmpty(cityName)) {
                        NavUtil.openWaterDetail(context, cityName);
                    }
                    //执行埋点统计
                    DeskPageStatisticUtil.widgetsClick("minute_rainfall");
                } else {
                    //统一跳转到首页 十五日详情页
                    AppWidgetShowBean appWidgetShowBean = GsonUtils.getInstance().fromJson(PrefsHelper.getString("new_widget4x2_datainfo_key", ""), AppWidgetShowBean.class);
                    //定位不成功跳转查看15天详情
                    Intent intent2 = new Intent(context, com.module.main.weather.main.activity.MainActivity.class);
                    intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent2);
                    //发送事件到主页
                    WeatherDetailRefEvent weatherDetailRefEvent = new WeatherDetailRefEvent();
                    // getCurrentDate(0) is concatenated with an empty string to send its value as
                    // text, and null is sent when the cached JSON yields no bean.
                    weatherDetailRefEvent.setDate(appWidgetShowBean != null ? appWidgetShowBean.getCurrentDate(0) + "" : null);
                    EventBusManager.getInstance().post(weatherDetailRefEvent);
                    //发送事件切换tab页到近15天
                    HomeTabEvent homeTabEvent = new HomeTabEvent(1);
                    EventBusManager.getInstance().post(homeTabEvent);
                    //执行埋点统计
                    DeskPageStatisticUtil.widgetsClick("15day_forecast");
                }
            }
        } else if (TextUtils.equals("android.appwidget.action.OTHERCLICKPENDING", intent.getAction())) {
            // Taps outside the named areas record the widgets statistic and open the splash screen
            // in a new task.
            DeskPageStatisticUtil.widgetsClick("widgets");
            Intent intent2 = new Intent(context, FlashActivity.class);
            intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent2);
        }
        // Logged for every broadcast, whether or not an action matched.
        LogUtils.info("AppWidget", "=onReceive==actionType=" + intent.getAction());
    }

    @Override
    public void onRestored(Context context, int[] oldWidgetIds, int[] newWidgetIds) {
        super.onRestored(context, oldWidgetIds, newWidgetIds);

    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        LogUtils.info("AppWidget", "开始了更新");
        // Unlike the 4x2 receiver, no redraw follows an update broadcast here, because onReceive
        // has no default branch; only the scheduling call runs.
        WidgetDataRefresher.getInstance().scheduleUpdate(context);
    }
}
