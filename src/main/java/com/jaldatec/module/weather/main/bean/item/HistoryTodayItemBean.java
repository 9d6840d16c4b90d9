/*
 * Plain data holder for one historical event, read through getters.
 */
package com.jaldatec.module.weather.main.bean.item;

/**
 * 历史上的今天: one event on today's date in an earlier year.
 */
public class HistoryTodayItemBean {
    public String title;
    public String content;
    /**
     * Year, month and day are kept as text, so any parsing or padding is left to the reader.
     */
    public String year;
    public String month;
    public String day;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getYear() {
        return year;
    }

    public String getMonth() {
        return month;
    }

    public String getDay() {
        return day;
    }
}
