package com.module.alarm.receiver;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.service.alarm.bean.AlarmBean;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import unnamed.DateHelper;
import unnamed.GsonUtils;
import unnamed.PreferenceHelper;
import unnamed.ServiceHub2;

/**
 * Rings the weather alarms: schedule() arms Android's AlarmManager for the next minute at which an
 * open alarm (stored under "alarmData") or a snoozed one (under "fiveTime") is due, and when it
 * goes off the alarm screen is opened through the alarm service for the time of now.
 */
public class AlarmReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        ServiceHub2.getInstance().openAlarmOutsideActivity(context, new Date());
        schedule(context);
    }

    /** The stored alarms under a key, an empty list when none. */
    public static List<AlarmBean> load(String key) {
        String json = PreferenceHelper.getInstance().getString(key, "");
        return TextUtils.isEmpty(json) ? new ArrayList<>() : GsonUtils.getInstance().fromJsonList(json, AlarmBean.class);
    }

    /** Arms the alarm manager for the next due alarm, or cancels it when no alarm is open. */
    public static void schedule(Context context) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0,
                new Intent(context, AlarmReceiver.class), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        long next = Long.MAX_VALUE;
        List<AlarmBean> alarms = load("alarmData");
        alarms.addAll(load("fiveTime"));
        for (AlarmBean alarm : alarms) {
            Calendar at = nextTime(alarm, Calendar.getInstance());
            if (at != null) {
                next = Math.min(next, at.getTimeInMillis());
            }
        }
        if (next == Long.MAX_VALUE) {
            alarmManager.cancel(pendingIntent);
        } else {
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, next, pendingIntent);
        }
    }

    /** The first minute after now at which the alarm is due, null for a closed one. */
    static Calendar nextTime(AlarmBean alarm, Calendar now) {
        if (!alarm.isOpen() || TextUtils.isEmpty(alarm.getTimes())) {
            return null;
        }
        String[] hhmm = alarm.getTimes().split(":");
        Calendar at = (Calendar) now.clone();
        at.set(Calendar.HOUR_OF_DAY, Integer.parseInt(hhmm[0].trim()));
        at.set(Calendar.MINUTE, Integer.parseInt(hhmm[1].trim()));
        at.set(Calendar.SECOND, 0);
        at.set(Calendar.MILLISECOND, 0);
        if (!at.after(now)) {
            at.add(Calendar.DAY_OF_MONTH, 1);
        }
        for (int i = 0; i < 7; i++, at.add(Calendar.DAY_OF_MONTH, 1)) {
            if (ringsOn(alarm, at.getTime())) {
                return at;
            }
        }
        return null;
    }

    /** Whether the alarm rings on the day of the date (the legal holidays aren't known: weekends). */
    public static boolean ringsOn(AlarmBean alarm, Date date) {
        List<String> repeats = alarm.getRepeatTimes();
        if (repeats.isEmpty()) {
            return true;
        }
        boolean weekend = DateHelper.getInstance().isWeekend(date);
        switch (repeats.get(0)) {
            case "one":
            case "everyDay":
                return true;
            case "workingDay":
            case "mondayAndFriday":
                return !weekend;
            case "restDay":
                return weekend;
            default:
                String[] days = {"sunday", "monday", "tuesday", "wednesday", "thursday", "friday", "saturday"};
                return repeats.contains(days[DateHelper.getInstance().toCalendar(date).get(Calendar.DAY_OF_WEEK) - 1]);
        }
    }
}
