/*
 * Gson-mapped summary of a multi-day forecast: the temperature extremes are kept as strings, with
 * an integer rain field and a per-day list of D45WeatherX entries.
 */
package com.jaldatec.module.weather.main.bean;

import com.comm.common_res.entity.D45WeatherX;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Days16Bean implements Serializable {

    public String tempMax;
    public String tempMin;
    public int rainInfo;
    /**
     * Gson fills this list from the JSON key dayInfos. It has no getter or setter, so callers read
     * the field directly.
     */
    @SerializedName("dayInfos")
    public List<D45WeatherX> days;

    public int getRainInfo() {
        return rainInfo;
    }

    public String getTempMax() {
        return tempMax;
    }

    public String getTempMin() {
        return tempMin;
    }

    public void setRainInfo(int rainInfo) {
        this.rainInfo = rainInfo;
    }

    public void setTempMax(String tempMax) {
        this.tempMax = tempMax;
    }

    public void setTempMin(String tempMin) {
        this.tempMin = tempMin;
    }
}
