/*
 * Handles a notification tap. It first calls NotificationHelper.handleClick. It then starts
 * MainActivity if AppStateUtils reports the app as running, or FlashActivity if it is not.
 */
package com.module.main.weather.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.module.main.weather.flash.FlashActivity;
import com.module.main.weather.main.activity.MainActivity;

import unnamed.AppStateUtils;
import unnamed.NotificationHelper;

/**
 * 通知栏跳转中转页
 */
public class NotificationClickReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        boolean isRunning = AppStateUtils.isRunning(context);
        Log.w("dkk", "isRunning = " + isRunning);

        String notifyAction = intent.getStringExtra("KEY_NOTIFY_ACTION");
        String district = intent.getStringExtra("district");

        NotificationHelper.handleClick(context);

        if (isRunning) {
            try {
                Intent launchIntent = new Intent(context, MainActivity.class);
                // Only this path tags the launch with from=click_notification_enter. The
                // FlashActivity intent carries no extras.
                launchIntent.putExtra("from", "click_notification_enter");
                // FLAG_ACTIVITY_NEW_TASK is required because a receiver's context is not an
                // Activity. Any start failure is only printed.
                launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(launchIntent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                Intent homeIntent = new Intent(context, FlashActivity.class);
                homeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(homeIntent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
