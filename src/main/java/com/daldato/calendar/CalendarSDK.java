/*
 * Public entry point of the calendar SDK. init passes the application context, the debug setting
 * and the configuration into the CalendarSdk singleton. The setters forward location and OAID
 * values to that same singleton. The jump methods open the index, constellation and huangli
 * screens, passing the date in a Bundle under the key "calendar". The static sInit flag keeps the
 * singleton's init from running twice.
 */
package com.daldato.calendar;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.daldato.calendar.ui.constellation.ConstellationActivity;
import com.daldato.calendar.ui.huangli.HuangliActivity;
import com.daldato.calendar.ui.index.CalendarIndexActivity;

import java.util.Calendar;
import java.util.Date;

import unnamed.ActivityJumper;
import unnamed.CalendarLogger;
import unnamed.CalendarSdk;
import unnamed.DeviceInfoUtils;
import unnamed.PreferenceStore;

public class CalendarSDK {

    /**
     * Set only after a non-empty mid has passed its check, so attempts that return earlier can be
     * retried.
     */
    public static boolean sInit = false;

    public static String getSdkVersionName() {
        return "1.0.2";
    }

    public static int getSdkVersionCode() {
        return 3;
    }
    public static void init(Context context, String mid, SdkConfiguration configuration) {
        // Any context that is not an Application is replaced by its application context before
        // anything stores it.
        if (context == null || configuration == null) return;

        if (!(context instanceof Application)) {
            context = context.getApplicationContext();
        }

        // On an unsupported device the method returns before PreferenceStore is initialised, so
        // nothing is set up and sInit stays false.
        if (!DeviceInfoUtils.isSupported(context)) return;

        PreferenceStore.init(context);

        CalendarLogger.setDebugEnabled(configuration.isDebug());
        // The debug flag and context are applied even when the mid check below fails and
        // initialisation is abandoned.
        CalendarSdk.getInstance().setContext(context);

        if (TextUtils.isEmpty(mid)) {
            CalendarLogger.error("初始化失败，mid字段必须配置");
            return;
        }
        CalendarLogger.info("开始初始化日历SDK");

        // Only the first call that gets this far runs the singleton's init. Later calls still
        // refresh the context and debug flag above.
        if (!sInit){
            CalendarSdk.getInstance().init(context, mid, configuration);
        }
        sInit = true;
    }

    /**
     * 设置国家
     *
     * @param country
     */
    public static void setCountry(String country) {
        CalendarSdk.getInstance().setCountry(country);
    }

    /**
     * 设置省市
     *
     * @param city
     */
    public static void setCity(String city) {
        CalendarSdk.getInstance().setCity(city);
    }

    /**
     * 设置纬度
     *
     * @param latitude
     */
    public static void setLatitude(String latitude) {
        CalendarSdk.getInstance().setLatitude(latitude);
    }

    /**
     * 设置经度
     *
     * @param longitude
     */
    public static void setLongitude(String longitude) {
        CalendarSdk.getInstance().setLongitude(longitude);
    }

    /**
     * 设置OAID
     *
     * @param oaid
     */
    public static void setOaid(String oaid) {
        // Exceptions from the singleton's setOaid are caught and printed, so the caller never sees
        // them.
        try {
            CalendarSdk.getInstance().setOaid(oaid);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 跳转日历首页
     *
     * @param context
     */
    public static void jumpSdkIndex(Context context) {
        ActivityJumper.startActivity(context, CalendarIndexActivity.class);
    }

    /**
     * 跳转指定星座运势界面
     *
     * @param context
     * @param year
     * @param month
     * @param date
     */
    public static void jumpConstellation(Context context, int year, int month, int date) {
        Calendar calendar = Calendar.getInstance();
        // The month argument is 1-based and is converted to Calendar's 0-based field, so an
        // argument of 3 is stored as 2, which Calendar reads as March. The time fields keep the
        // current time of day.
        calendar.set(year, month - 1, date);

        Bundle bundle = new Bundle();
        bundle.putSerializable("calendar", calendar);

        ActivityJumper.startActivity(context, ConstellationActivity.class, bundle);
    }

    /**
     * 跳转黄历详情
     *
     * @param context
     * @param date
     */
    public static void jumpHuangli(Context context, Date date) {
        Bundle bundle = new Bundle();
        // This stores a Date under the same "calendar" key where jumpConstellation stores a
        // Calendar, so each target activity must read the type it is actually given.
        bundle.putSerializable("calendar", date);
        ActivityJumper.startActivity(context, HuangliActivity.class, bundle);
    }

    /**
     * Does the same as jumpHuangli, but builds the Intent itself and starts it from the given
     * Activity instead of going through ActivityJumper.
     */
    public static void jumpHuangliAct(Activity act, Date date) {
        Intent intent = new Intent(act, HuangliActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("calendar", date);
        intent.putExtras(bundle);
        act.startActivity(intent);
    }
}
