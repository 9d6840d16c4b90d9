/*
 * Gson-mapped pair of raw skycon codes for day and night. Its getters turn each code into display
 * text through AirQualityUtils.skyConDesc.
 */
package com.jaldatec.module.weather.main.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import unnamed.AirQualityUtils;

public class SkyConEntity implements Serializable {

    /**
     * 白天描述
     */
    @SerializedName("day")
    public String valueOfDay;

    /**
     * 晚上描述
     */
    @SerializedName("night")
    public String valueOfNight;

    /**
     * Converts on every call; the conversion does not change the stored raw code.
     */
    public String getDescOfDay() {
        return AirQualityUtils.skyConDesc(valueOfDay);
    }

    public String getDescOfNight() {
        return AirQualityUtils.skyConDesc(valueOfNight);
    }

    public String getValueOfDay() {
        return valueOfDay;
    }

    public String getValueOfNight() {
        return valueOfNight;
    }

    public void setValueOfDay(String valueOfDay) {
        this.valueOfDay = valueOfDay;
    }

    public void setValueOfNight(String valueOfNight) {
        this.valueOfNight = valueOfNight;
    }
}
