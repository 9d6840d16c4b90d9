/*
 * Serializable model for a minute-level precipitation forecast: arrays of precipitation amounts
 * and probabilities, plus location, server time, status, description and display flags. It extends
 * CommItemBean and reports view type 1, so code that dispatches on CommItemBean view types can
 * pick its layout from that value. Gson can fill the public fields directly, and the JSON key
 * homeRain maps onto isShowHomeRain. The getters and setters only read and write fields, so arrays
 * pass by reference and changing a returned array changes the bean.
 */
package com.weather.robot.bean;

import com.comm.common_res.entity.CommItemBean;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Arrays;

public class MinuteLevelBean extends CommItemBean implements Serializable {
    @Override
    public int getViewType() {
        return 1;
    }

    /**
     * Fixed at 1; changing it makes instances serialized under the old value fail to deserialize.
     */
    public static final long serialVersionUID = 1L;

    public double[] probability_4h;
    public double[] precipitation;
    public double[] precipitation_2h;
    public double[] probability;

    public String datasource;
    public String description;
    public double[] location;
    public long serverTime;

    public String status;


    /**
     * Has no getter or setter, so it is read and written directly; it still appears in toString
     * output.
     */
    public boolean isFirst = false;

    public String weatherType;

    public boolean isShow;

    /**
     * Gson reads and writes this field under the JSON key homeRain instead of its Java name.
     */
    @SerializedName("homeRain")
    public boolean isShowHomeRain;


    public String getDatasource() {
        return datasource;
    }

    public String getDescription() {
        return description;
    }

    public double[] getLocation() {
        return location;
    }

    public double[] getPrecipitation() {
        return precipitation;
    }

    public double[] getPrecipitation_2h() {
        return precipitation_2h;
    }

    public double[] getProbability() {
        return probability;
    }

    public double[] getProbability_4h() {
        return probability_4h;
    }

    public long getServerTime() {
        return serverTime;
    }

    public String getStatus() {
        return status;
    }

    public String getWeatherType() {
        return weatherType;
    }

    /**
     * Named with the is-prefix, so bean-style tools see these two flags as properties show and
     * showHomeRain.
     */
    public boolean isShow() {
        return isShow;
    }

    public boolean isShowHomeRain() {
        return isShowHomeRain;
    }

    public void setDatasource(String datasource) {
        this.datasource = datasource;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setLocation(double[] location) {
        this.location = location;
    }

    public void setPrecipitation(double[] precipitation) {
        this.precipitation = precipitation;
    }

    public void setPrecipitation_2h(double[] precipitation_2h) {
        this.precipitation_2h = precipitation_2h;
    }

    public void setProbability(double[] probability) {
        this.probability = probability;
    }

    public void setProbability_4h(double[] probability_4h) {
        this.probability_4h = probability_4h;
    }

    public void setServerTime(long serverTime) {
        this.serverTime = serverTime;
    }

    public void setShow(boolean show) {
        isShow = show;
    }

    public void setShowHomeRain(boolean showHomeRain) {
        isShowHomeRain = showHomeRain;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setWeatherType(String weatherType) {
        this.weatherType = weatherType;
    }

    @Override
    public String toString() {
        // Arrays.toString prints array contents, or null, instead of identity hashes; the label
        // printed is WaterEntity, not the class name.
        return "WaterEntity{" +
                "probability_4h=" + Arrays.toString(probability_4h) +
                ", precipitation=" + Arrays.toString(precipitation) +
                ", precipitation_2h=" + Arrays.toString(precipitation_2h) +
                ", probability=" + Arrays.toString(probability) +
                ", datasource='" + datasource + '\'' +
                ", description='" + description + '\'' +
                ", location=" + Arrays.toString(location) +
                ", serverTime=" + serverTime +
                ", status='" + status + '\'' +
                ", isFirst=" + isFirst +
                ", weatherType='" + weatherType + '\'' +
                ", isShow=" + isShow +
                ", isShowHomeRain=" + isShowHomeRain +
                '}';
    }
}
