package com.comm.common_res.entity;

import java.io.Serializable;
import java.util.Date;

/**
 * One day of the 45-day forecast: its date (milliseconds, as text), temperatures and the sky of
 * its day.
 */
public class D45WeatherX implements Serializable {
    private String dateStr;
    private double maxTemp;
    private double minTemp;
    private double avgTemp;
    private String skyDayValue;
    private String weatherStatus;
    private String astro;

    public String getDateStr() { return dateStr; }
    public void setDateStr(String dateStr) { this.dateStr = dateStr; }
    public double getMaxTemp() { return maxTemp; }
    public void setMaxTemp(double maxTemp) { this.maxTemp = maxTemp; }
    public double getMinTemp() { return minTemp; }
    public void setMinTemp(double minTemp) { this.minTemp = minTemp; }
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
}
