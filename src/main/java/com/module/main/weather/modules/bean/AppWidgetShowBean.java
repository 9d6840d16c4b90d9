/*
 * Holds what the desktop widgets show for one area and turns it into text and icon resources.
 * Current values (aqi, skycon) are mapped through AirQualityUtils. The day list gives the
 * forecast: index 0 is today, and indexes 1 to 4 feed getSecondDate through getFiveDate. Dates are
 * stored as millisecond text and formatted by DateUtils4, with "" for a missing or unparsable
 * date.
 */
package com.module.main.weather.modules.bean;

import com.service.agreendb.entity.AttentionCityEntity;

import java.io.Serializable;
import java.util.List;

import unnamed.AirQualityUtils;
import unnamed.CityManager;
import unnamed.DateUtils4;

/**
 * What the desktop widgets show for the default city: now, and each coming day.
 */
public class AppWidgetShowBean implements Serializable {
    private String areaCode;
    public double aqi;
    public String skycon;
    public double temperature;
    public String description;
    public String astro;
    public List<DayDetailBean> dayDetailBeanList;

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    /** The date (milliseconds, as text) of the day at index, or "" when there is none. */
    public String getCurrentDate(int index) {
        // A null list or a negative or too-large index all give "", so callers need no range
        // check.
        if (dayDetailBeanList == null || index < 0 || index >= dayDetailBeanList.size()) {
            return "";
        }
        String date = dayDetailBeanList.get(index).date;
        return date == null ? "" : date;
    }

    public String getTodayWeather() {
        return AirQualityUtils.getSkyconDesc(skycon);
    }

    public String getTodayAqi() {
        return AirQualityUtils.formatAqiValue(aqi);
    }

    public String getDescByAqi() {
        return AirQualityUtils.getAqiLevelText(aqi);
    }

    public int getTodaySkyIconRes() {
        return AirQualityUtils.getSkyconIcon(skycon, false);
    }

    public int getAirQualityResId() {
        return AirQualityUtils.getAirQualityIcon(aqi);
    }

    /** The name of the current city when it is the area of this data, else "". */
    public String getCurrentShowLocation() {
        AttentionCityEntity city = CityManager.getInstance().getCurrentCity();
        // Empty when no city is current or the current city is another area, so a widget for a
        // different area shows no name.
        if (city == null || areaCode == null || !areaCode.equals(city.getAreaCode())) {
            return "";
        }
        return city.getCityName() == null ? "" : city.getCityName();
    }

    /** Whether the days after today (indexes 1 to 4) are all there. */
    public boolean isHasFutureWeatherDate() {
        // Five entries are needed: today plus the four later days the widget shows.
        return dayDetailBeanList != null && dayDetailBeanList.size() >= 5;
    }

    public int getFutureSkySmallRes(int index) {
        // Unlike getCurrentDate, this reads the list directly and has no range check. Call it only
        // after isHasFutureWeatherDate returns true.
        return AirQualityUtils.getSkyconIcon(dayDetailBeanList.get(index).skyConValueOfDay, false);
    }

    /** e.g. 3°/12° */
    public String getFutureTemperatureDu(int index) {
        DayDetailBean day = dayDetailBeanList.get(index);
        // Math.round rounds halves up, so a minimum of 2.5 and a maximum of 11.4 give 3°/11°.
        return Math.round(day.temperatureMin) + "°/" + Math.round(day.temperatureMax) + "°";
    }

    public String getSecondDate() {
        return getFormattedDate(1);
    }

    public String getThirdDate() {
        return getFormattedDate(2);
    }

    public String getFourDate() {
        return getFormattedDate(3);
    }

    public String getFiveDate() {
        return getFormattedDate(4);
    }

    private String getFormattedDate(int index) {
        try {
            // A missing day gives "", which parseLong rejects, so both a missing day and a
            // non-numeric date end as "".
            return DateUtils4.formatDate(Long.parseLong(getCurrentDate(index)));
        } catch (NumberFormatException e) {
            return "";
        }
    }

    /** One day of the forecast. */
    public static class DayDetailBean implements Serializable {
        /**
         * Milliseconds as text, parsed by getFormattedDate.
         */
        public String date;
        public String astroDays;
        public String skyConValueOfDay;
        public double temperatureMax;
        public double temperatureMin;
        public double temperatureAvg;
    }
}
