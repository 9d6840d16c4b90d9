package com.comm.common_res.entity;

import java.io.Serializable;
import java.util.Date;

/**
 * One day of the 45-day forecast: its date (milliseconds, as text), temperatures and the sky of
 * its day.
 */
public class D45WeatherX implements Serializable, com.chad.library.adapter.base.entity.MultiItemEntity {
    /** Whether the 45-day calendar shows this day as the chosen one. */
    public Boolean isSelected = false;
    private String dateStr;
    private int maxTemp;
    private int minTemp;
    private double avgTemp;
    private String skyDayValue;
    private String weatherStatus;
    private String astro;
    private double humidity;
    private String windDirection;
    private String windLevel;
    private double pressure;
    private String sunrise;
    private String sunset;
    private double aqi;
    private String ultraviolet;
    private double visibility;
    private String tips;

    public String getDateStr() { return dateStr; }
    public void setDateStr(String dateStr) { this.dateStr = dateStr; }
    public int getMaxTemp() { return maxTemp; }
    public void setMaxTemp(int maxTemp) { this.maxTemp = maxTemp; }
    public int getMinTemp() { return minTemp; }
    public void setMinTemp(int minTemp) { this.minTemp = minTemp; }
    public double getAvgTemp() { return avgTemp; }
    public void setAvgTemp(double avgTemp) { this.avgTemp = avgTemp; }
    public String getSkyDayValue() { return skyDayValue; }
    public void setSkyDayValue(String skyDayValue) { this.skyDayValue = skyDayValue; }
    public String getAstro() { return astro; }
    public String getWeatherStatus() { return weatherStatus; }
    public void setWeatherStatus(String weatherStatus) { this.weatherStatus = weatherStatus; }

    /** The day as a Date, or null when its date is missing or not a number. */
    public Date getCurDate() {
        try {
            return new Date(Long.parseLong(dateStr));
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** The icon of the day's sky. */
    public int getWeatherIcon() {
        return unnamed.AirQualityUtils.skyConIcon(skyDayValue, false);
    }

    /** The day's weather in words; the sky's name when the day has none. */
    public String getWeatherStatus(boolean isNight) {
        return weatherStatus != null && !weatherStatus.isEmpty() ? weatherStatus : unnamed.AirQualityUtils.skyConDesc(skyDayValue);
    }

    /** Lowest to highest, e.g. -7~3°. */
    public String getTempScopeValue() {
        return minTemp + "~" + maxTemp + "°";
    }

    /** Humidity (0 to 1) as a percentage, e.g. 31%. */
    public String getHumidityValue() {
        return Math.round(humidity * 100) + "%";
    }

    public String getWindValue() {
        return windLevel == null ? "-" : windLevel;
    }

    public String getWindDirection() {
        return windDirection == null ? "-" : windDirection;
    }

    /** Pressure in whole hPa, "-" when the day has none. */
    public String getPressureValue() {
        return pressure <= 0 ? "-" : String.valueOf(Math.round(pressure));
    }

    public String getSunrise() {
        return sunrise == null ? "-" : sunrise;
    }

    public String getSunset() {
        return sunset == null ? "-" : sunset;
    }

    public double getAqiValue() {
        return aqi;
    }

    public String getWeatherTips() {
        return tips;
    }

    public String getUltravioletValue() {
        return ultraviolet == null ? "-" : ultraviolet;
    }

    /** Visibility in km, "-" when the day has none. */
    public String getVisibleDistanceValue() {
        return visibility <= 0 ? "-" : (visibility == Math.rint(visibility) ? String.valueOf((long) visibility) : String.valueOf(visibility)) + "km";
    }

    /** Whether the day is today (local time). */
    public boolean isToday() {
        Date day = getCurDate();
        if (day == null) {
            return false;
        }
        java.util.Calendar a = java.util.Calendar.getInstance();
        java.util.Calendar b = java.util.Calendar.getInstance();
        a.setTime(day);
        return a.get(java.util.Calendar.YEAR) == b.get(java.util.Calendar.YEAR)
                && a.get(java.util.Calendar.DAY_OF_YEAR) == b.get(java.util.Calendar.DAY_OF_YEAR);
    }

    /** A day cell of the 45-day calendar (type 1; 0 is a blank cell). */
    @Override
    public int getItemType() {
        return 1;
    }

    /** The day, in epoch milliseconds; 0 without a date. */
    public long getDate() {
        Date day = getCurDate();
        return day == null ? 0 : day.getTime();
    }

    /** The day as "yyyy-MM-dd"; "" without a date. */
    public String getCurrentDateForNormal() {
        Date day = getCurDate();
        return day == null ? "" : new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.CHINA).format(day);
    }

    /** The day as text: type 1 "MM月dd日", type 2 its day of the month ("5"), else "MM/dd". */
    public String getDateDesc(int type) {
        Date day = getCurDate();
        if (day == null) {
            return "";
        }
        String pattern = type == 1 ? "MM月dd日" : type == 2 ? "d" : "MM/dd";
        return new java.text.SimpleDateFormat(pattern, java.util.Locale.CHINA).format(day);
    }
}
