package com.service.alarm;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

import java.util.Date;

/**
 * The alarm module's service, found through ARouter: its alarm list, its info page and the
 * going-out reminder of a day for a city.
 */
public interface AlarmServerDelegate extends IProvider {
    void turnToAlarmActivity(Context context, boolean fromOutside);

    void turnToAlarmInfoActivity(Context context);

    void turnToAlarmOutSideActivity(Context context, Date date, String cityName);
}
