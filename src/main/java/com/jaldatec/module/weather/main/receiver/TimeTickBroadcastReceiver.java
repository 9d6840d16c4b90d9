package com.jaldatec.module.weather.main.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.MessageBus;

/**
 * Counts the minutes (ACTION_TIME_TICK) since the notification's weather was last updated and,
 * every REFRESH_MINUTES, asks the home page for the real-time weather again
 * ("msg_request_realtime_weather"). reset() starts the count again.
 */
public class TimeTickBroadcastReceiver extends BroadcastReceiver {
    public static final int REFRESH_MINUTES = 30;
    private int minutes;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!Intent.ACTION_TIME_TICK.equals(intent.getAction())) {
            return;
        }
        minutes++;
        if (minutes >= REFRESH_MINUTES) {
            minutes = 0;
            MessageBus.getInstance().post("msg_request_realtime_weather", null);
        }
    }

    public void reset() {
        minutes = 0;
    }
}
