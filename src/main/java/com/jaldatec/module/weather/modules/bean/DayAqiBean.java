package com.jaldatec.module.weather.modules.bean;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * One day's AQI: its date (epoch milliseconds) and AQI; the week day is filled in for display.
 */
public class DayAqiBean implements Serializable {
    public long date;
    public double aqi;
    public String weekDay;

    public long getDate() {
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
        return new SimpleDateFormat("MM/dd", Locale.CHINA).format(new Date(date));
    }
}
