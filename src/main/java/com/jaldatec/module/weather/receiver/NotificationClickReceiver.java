/*
 * Handles a tap on the weather notification. It first collapses the status bar, then asks
 * AppStateUtils whether the app is running. If so, it starts the main activity with a "from"
 * marker in a bundle; otherwise it calls AqiNavigator.openAqiPage. Exceptions from either path are
 * printed and swallowed.
 */
package com.jaldatec.module.weather.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.jaldatec.module.weather.plugs.MainPlugin;

import unnamed.AppStateUtils;
import unnamed.AqiNavigator;
import unnamed.WeatherNotificationManager;

public class NotificationClickReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        boolean isRunning = AppStateUtils.isRunning(context);

        Log.w("dkk", "isRunning = " + isRunning);


        WeatherNotificationManager.collapseStatusBar(context);//关闭通知栏
        if (isRunning) {
            //跳转到主界面
            try {
                Bundle bundle = new Bundle();
                bundle.putString("from", "click_notification_enter");
                // The new-task flag is passed because a receiver has no activity task to start
                // into.
                MainPlugin.INSTANCE.startMainActivity(Intent.FLAG_ACTIVITY_NEW_TASK, bundle);//首页
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                AqiNavigator.openAqiPage();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }
}
