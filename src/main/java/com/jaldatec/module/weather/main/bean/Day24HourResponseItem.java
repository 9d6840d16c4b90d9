/*
 * Holds one hourly weather sample with plain getters and setters: a timestamp, temperature,
 * air-quality value, skycon code, wind direction and integer wind speed, plus a readable toString.
 */
package com.jaldatec.module.weather.main.bean;

public class Day24HourResponseItem {

    /**
     * Stored as a long; nothing in this class applies a unit or an epoch to it.
     */
    public long date;
    public double temp;
    public double aqi;
    public String skycon;
    public String windDirection;
    /**
     * An integer here, unlike the string wind speed in Hours72Bean.HoursEntity.
     */
    public int windSpeed;

    public double getAqi() {
        return aqi;
    }

    public long getDate() {
        return date;
    }
    public String getSkycon() {
        return skycon;
    }
    public double getTemp() {
        return temp;
    }
    public String getWindDirection() {
        return windDirection;
    }
    public int getWindSpeed() {
        return windSpeed;
    }
    public void setAqi(double aqi) {
        this.aqi = aqi;
    }
    public void setDate(long date) {
        this.date = date;
    }

    public void setSkycon(String skycon) {
        this.skycon = skycon;
    }
    public void setTemp(double temp) {
        this.temp = temp;
    }
    public void setWindDirection(String windDirection) {
        this.windDirection = windDirection;
    }
    public void setWindSpeed(int windSpeed) {
        this.windSpeed = windSpeed;
    }

    @Override
    public String toString() {
        // Every value, numbers included, is wrapped in single quotes, so a temp of 21.5 prints as
        // temp = '21.5'.
        return "Day24HourResponseItem{" +

                "date = '" + date + '\'' +
                ",temp = '" + temp + '\'' +
                ",aqi = '" + aqi + '\'' +
                ",skycon = '" + skycon + '\'' +
                ",windDirection = '" + windDirection + '\'' +
                ",windSpeed = '" + windSpeed + '\'' +
                "}";
    }


}
