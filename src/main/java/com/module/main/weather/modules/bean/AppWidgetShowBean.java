package com.module.main.weather.modules.bean;

import java.io.Serializable;
import java.util.List;

/**
 * What the desktop widgets show for the default city: now, and each coming day.
 */
public class AppWidgetShowBean implements Serializable {
    private String areaCode;
    public double aqi;
    public String skycon;
    public double temperature;
    public String description;
    public List<DayDetailBean> dayDetailBeanList;

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    /** The date (milliseconds, as text) of the day at index, or "" when there is none. */
    public String getCurrentDate(int index) {
        if (dayDetailBeanList == null || index < 0 || index >= dayDetailBeanList.size()) {
            return "";
        }
        String date = dayDetailBeanList.get(index).date;
        return date == null ? "" : date;
    }

    /** One day of the forecast. */
    public static class DayDetailBean implements Serializable {
        public String date;
        public String skyConValueOfDay;
        public double temperatureMax;
        public double temperatureMin;
        public double temperatureAvg;
    }
}
