/*
 * Drives the 4x2 desktop widget. It sets up refreshing when the first widget is placed and clears
 * shared preference flags when the last one is removed. onReceive treats the PLAYVOICEWEATHER
 * action, sent by DispatcherActivity, as a play/stop toggle. Every other broadcast, including the
 * standard update, is handled as a refresh request, limited to one per two seconds through the
 * static lastRefreshTime. AppWidget5X2Receiver also writes or reads the preference keys
 * widget4x2_create_key, widgetRefreshTime and new_widget4x2_datainfo_key.
 */
package com.module.main.weather.modules.desktoptools.receiver;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.component.statistic.DeskPageStatisticUtil;
import com.component.statistic.plus.NPStatistic;
import com.component.statistic.plus.NPStatisticHelper;
import com.module.main.weather.modules.bean.AppWidgetShowBean;

import unnamed.GsonUtils;
import unnamed.PrefsHelper;
import unnamed.WidgetConfig;
import unnamed.WidgetDataRefresher;
import unnamed.LogUtils;
import unnamed.MediaPlayerHelper2;
import unnamed.AppWidgetDataHelper;

public class AppWidget4X2Receiver extends AppWidgetProvider {

    /**
     * Time of the last refresh in epoch milliseconds. Because it is static, the throttle holds
     * across receiver instances within one process, and because it starts at 0, the first
     * broadcast always refreshes.
     */
    public static long lastRefreshTime;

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
        // Runs when the last 4x2 widget is removed: clears the created flag and the stored refresh
        // time, then ends the desk page statistic that onEnabled started.
        PrefsHelper.putBoolean("widget4x2_create_key", false);
        PrefsHelper.remove("widgetRefreshTime");
        LogUtils.info("AppWidget", "删除成功！");

        NPStatistic.onViewPageEnd("desk", "");
    }

    @Override
    public void onEnabled(Context context) {
        super.onEnabled(context);
        // Schedules updates, then draws at once from the cached JSON so a new widget shows data
        // before any reload; the refresh time and created flag are stored afterwards.
        WidgetDataRefresher.getInstance().scheduleUpdate(context);
        WidgetDataRefresher.getInstance().updateWidgetViews(context, WidgetConfig.WIDGET_4X2_LAYOUT, AppWidget4X2Receiver.class,GsonUtils.getInstance().fromJson(PrefsHelper.getString("new_widget4x2_datainfo_key", ""), AppWidgetShowBean.class), true);
        PrefsHelper.putLong("widgetRefreshTime", System.currentTimeMillis());
        PrefsHelper.putBoolean("widget4x2_create_key", true);
        LogUtils.info("AppWidget", "创建成功！");
        NPStatistic.onViewPageStart("desk");
        NPStatisticHelper.widgetsClick("add");
    }

    //AppWidgetProvider类是BroadcastReceiver的子类，如果需要自定义事件，请重写onReceive()方法
    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        if (TextUtils.equals("android.appwidget.action.PLAYVOICEWEATHER", intent.getAction())) {
            //播放语音
            DeskPageStatisticUtil.widgetsClick("voicebroadcast");
            LogUtils.debug("devlog", "==========onReceive===isPlaying====" + MediaPlayerHelper2.isVoicePlaying());
            //正在播放 停止播放
            if (MediaPlayerHelper2.isVoicePlaying()) {
                //停止播放
                MediaPlayerHelper2.stopVoice(null);
                //更新播放按钮
                WidgetDataRefresher.getInstance().stopTimer(context, AppWidget4X2Receiver.class);
            } else {
                //开始播放
                PrefsHelper.putBoolean("isneed_stop_yuyin_play", false);
                // The isneed_stop_yuyin_play flag is cleared first, then the cached widget data is
                // sent to this receiver's widgets to start playback.
                AppWidgetDataHelper.sendCachedWidgetData(context, AppWidget4X2Receiver.class);
            }
        } else {
            //执行刷新操作，两秒内只刷新一次
            long currentTimeMillis = System.currentTimeMillis();
            // The comparison is strict: with lastRefreshTime at 10000, broadcasts at 11500 and
            // 12000 are ignored, while one at 12001 refreshes and moves lastRefreshTime to 12001.
            if (currentTimeMillis - lastRefreshTime  > 2000) {
                lastRefreshTime = currentTimeMillis;
                LogUtils.debug("devlog", "=onReceive==接收到广播=开始刷新数据====");
                WidgetDataRefresher.getInstance().refreshWidget4x2(context);
            }
        }
    }

    @Override
    public void onRestored(Context context, int[] oldWidgetIds, int[] newWidgetIds) {
        super.onRestored(context, oldWidgetIds, newWidgetIds);

    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        LogUtils.info("AppWidget", "开始了更新");
        // Only reschedules here; the same update broadcast also reaches the refresh branch of
        // onReceive, which redraws the widget.
        WidgetDataRefresher.getInstance().scheduleUpdate(context);
    }
}
