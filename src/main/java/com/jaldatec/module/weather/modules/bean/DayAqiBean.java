package com.jaldatec.module.weather.modules.bean;

import java.io.Serializable;

/**
 * One day's AQI: its date (yyyy-MM-dd) and AQI; the week day is filled in for display.
 */
public class DayAqiBean implements Serializable {
    public String date;
    public double aqi;
    public String weekDay;

    public String getDate() {
        return date;
    }

    public double getAirAqi() {
        return aqi;
    }

    public String getWeekDay() {
        return weekDay;
    }

    public void setWeekDay(String weekDay) {
        this.weekDay = weekDay;
    }

    /** The date as month/day, e.g. 12/16. */
    public String getMMDD() {
        return date == null || date.length() < 10 ? "" : date.substring(5, 7) + "/" + date.substring(8, 10);
    }
}
