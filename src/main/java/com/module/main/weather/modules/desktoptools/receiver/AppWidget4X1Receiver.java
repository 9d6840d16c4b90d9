/*
 * Receives broadcasts for the 4x1 desktop widget. The lifecycle callbacks only log. The one custom
 * behaviour is in onReceive: an intent whose actionType extra is the string 1 plays a bundled
 * voice clip and shows a short toast. Every broadcast, including standard widget updates, passes
 * through super.onReceive first, so AppWidgetProvider still dispatches onUpdate, onEnabled and the
 * other callbacks.
 */
package com.module.main.weather.modules.desktoptools.receiver;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import unnamed.ToastUtil;
import unnamed.VoiceBroadcastHelper;
import unnamed.LogUtils;

public class AppWidget4X1Receiver extends AppWidgetProvider {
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
        LogUtils.info("AppWidget", "删除成功！");
    }

    @Override
    public void onEnabled(Context context) {
        super.onEnabled(context);
        LogUtils.info("AppWidget", "创建成功！");
    }

    //AppWidgetProvider类是BroadcastReceiver的子类，如果需要自定义事件，请重写onReceive()方法
    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        LogUtils.info("AppWidget", "接收到了onReceive消息");
        //是否需要播放语音
        String actionType = intent.getStringExtra("actionType");
        // The literal is compared against the extra so that a missing extra (null) does not throw;
        // any other value adds nothing beyond the base dispatch.
        if ("1".equals(actionType)) {
            VoiceBroadcastHelper.getInstance().play(context, "voice_broadcast_bg.mp3");
            ToastUtil.show(Toast.makeText(context, "点击了小工具", Toast.LENGTH_SHORT));
        }
    }

    @Override
    public void onRestored(Context context, int[] oldWidgetIds, int[] newWidgetIds) {
        super.onRestored(context, oldWidgetIds, newWidgetIds);

    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        // Only logs; no views are pushed to the widget from here.
        LogUtils.info("AppWidget", "开始了更新");
    }
}
