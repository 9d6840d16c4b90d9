/*
 * Static facade over CalendarDataFetcher that returns lunar ganzhi, yi/ji and festival data for a
 * date, plus constellation fortunes. Every result arrives through a FortuneCallback. The three
 * date lookups pass their arguments straight through. Both constellation methods return silently
 * when the callback is null, and they report ErrorCode.CODE_C0600 through onFail unless the stored
 * "media_config" preference is true.
 */
package com.daldato.calendar;

import android.app.Activity;
import android.content.Context;

import com.daldato.calendar.data.bean.FestivalBean;
import com.daldato.calendar.data.bean.NongliGanzhiBean;
import com.daldato.calendar.data.bean.YJBean;
import com.daldato.calendar.repository.bean.SimpleFortuneData;

import java.util.Date;
import java.util.List;

import unnamed.CalendarDataFetcher;
import unnamed.ErrorCode;
import unnamed.FortuneCallback;
import unnamed.PreferenceStore;

public class CalendarManager {

    /**
     * 获取当天实用日历 黄历 农历干支纪年
     *
     * @param date
     * @param callback
     */
    public static void getNongliGanzhi(Date date, FortuneCallback<NongliGanzhiBean> callback){
        CalendarDataFetcher.fetchNongli(date, callback);
    }

    /**
     * 获取当天宜忌
     *
     * @param date
     * @param callback
     */
    public static void getYiJi(Date date, FortuneCallback<YJBean> callback){
        CalendarDataFetcher.fetchYiJi(date, callback);
    }

    /**
     * 获取当天的节日
     *
     * @param date
     * @param callback
     */
    public static void getFestivals(Context context, Date date, FortuneCallback<FestivalBean> callback){
        CalendarDataFetcher.fetchFestival(context, date, callback);
    }

    /**
     * 获取星座运程
     *
     * @param callback
     */
    public static void getConstellation(Activity activity, FortuneCallback<List<SimpleFortuneData>> callback){
        // Without a callback there is nowhere to send either the result or the gate failure, so
        // the call does nothing.
        if (callback == null) return;
        if (!checkSecurity()){
            callback.onFail(ErrorCode.CODE_C0600.getErrorCode(), ErrorCode.CODE_C0600.getErrorMsg());
            return;
        }
        CalendarDataFetcher.fetchDefaultFortunes(activity, callback);
    }

    /**
     * 获取指定日期的星座运程
     *
     * @param dates
     * @param callback
     */
    public static void getConstellation(Activity activity, List<Date> dates, FortuneCallback<List<SimpleFortuneData>> callback){
        if (callback == null) return;
        if (!checkSecurity()){
            callback.onFail(ErrorCode.CODE_C0600.getErrorCode(), ErrorCode.CODE_C0600.getErrorMsg());
            return;
        }
        // Unlike the overload above, fortunes are fetched for the supplied dates instead of the
        // fetcher's defaults.
        CalendarDataFetcher.fetchFortunesForDates(activity, dates, callback);
    }

    /**
     * Reads the "media_config" flag from PreferenceStore with a default of false, so the
     * constellation gate stays closed until that key has been stored as true.
     */
    public static boolean checkSecurity(){
        return PreferenceStore.getBoolean("media_config", false) ? true : false;
    }

}
