package com.comm.common_res.entity.event;

/**
 * Asks the weather detail page to show the given date.
 */
public class WeatherDetailRefEvent {
    private String date;
    private String temperature;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTemperature() {
        return temperature;
    }

    public void setTemperature(String temperature) {
        this.temperature = temperature;
    }
}
