/*
 * Opens the alarm module's screens for other modules and, when an alarm goes off, finds the alarm
 * due at that minute and opens AlarmOutsidActivity for it. turnToAlarmOutSideActivity looks in the
 * snooze list (keyFiveTime) first and then in the regular list (keyAlarmData), both through
 * takeDue. takeDue saves the changed list to preferences before it returns the match. The screen
 * is then started with the alarm as JSON and the city name, and AlarmReceiver.schedule is called.
 * Every screen start goes through start.
 */
package com.module.alarm.service;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.module.alarm.mvp.activity.AlarmActivity;
import com.module.alarm.mvp.activity.AlarmInfoActivity;
import com.module.alarm.mvp.activity.AlarmOutsidActivity;
import com.module.alarm.receiver.AlarmReceiver;
import com.service.alarm.AlarmServerDelegate;
import com.service.alarm.bean.AlarmBean;

import java.util.Date;
import java.util.List;

import unnamed.DateUtils;
import unnamed.GsonUtils;
import unnamed.IntentExtraKeys;
import unnamed.PreferenceHelper;

/**
 * The alarm module's service: opens its pages, and the alarm screen for the alarm due at a time
 * (a one-time alarm is switched off once it rang, a snooze is used up).
 */
@Route(path = "/alarm/service")
public class AlarmServerDelegateImpl implements AlarmServerDelegate {

    @Override
    public void init(Context context) {
    }

    @Override
    public void turnToAlarmActivity(Context context, boolean fromOutside) {
        start(context, new Intent(context, AlarmActivity.class));
    }

    @Override
    public void turnToAlarmInfoActivity(Context context) {
        start(context, new Intent(context, AlarmInfoActivity.class));
    }

    @Override
    public void turnToAlarmOutSideActivity(Context context, Date date, String cityName) {
        // Snoozes are checked first, so a snooze due at the same minute as a regular alarm wins
        // and the regular one is left untouched this time.
        AlarmBean due = takeDue(IntentExtraKeys.keyFiveTime, date, true);
        if (due == null) {
            due = takeDue(IntentExtraKeys.keyAlarmData, date, false);
        }
        // When nothing is due at this minute, no screen opens and schedule is not called.
        if (due == null) {
            return;
        }
        Intent intent = new Intent(context, AlarmOutsidActivity.class);
        intent.putExtra(IntentExtraKeys.keyAlarmBean, GsonUtils.getInstance().toJson(due));
        intent.putExtra(IntentExtraKeys.keyCityName, cityName);
        start(context, intent);
        // Runs only when an alarm was found, and only after takeDue has saved its list.
        AlarmReceiver.schedule(context);
    }

    /** The open alarm stored under key that is due at the minute of date; snoozes are removed. */
    private static AlarmBean takeDue(String key, Date date, boolean remove) {
        List<AlarmBean> alarms = AlarmReceiver.load(key);
        String time = DateUtils.getHH(date);
        for (AlarmBean alarm : alarms) {
            if (alarm.isOpen() && time.equals(alarm.getTimes()) && AlarmReceiver.ringsOn(alarm, date)) {
                if (remove) {
                    // The loop returns right after this removal, so the for-each iterator never
                    // advances past the changed list.
                    alarms.remove(alarm);
                } else if (alarm.getRepeatTimes().isEmpty() || "one".equals(alarm.getRepeatTimes().get(0))) {
                    // A non-repeating alarm (no repeat entries, or the first one is "one") is
                    // switched off but kept in the list. A repeating alarm stays open.
                    alarm.setOpen(false);
                }
                // The list is saved whenever a match is found, even for a repeating alarm where
                // nothing changed.
                PreferenceHelper.getInstance().putString(key, GsonUtils.getInstance().toJson(alarms));
                return alarm;
            }
        }
        return null;
    }

    private static void start(Context context, Intent intent) {
        // Starting an activity from a context that is not an Activity, such as a service or
        // receiver, needs FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
