/*
 * Gson fills the fields through the SerializedName keys. The getters return the lists as stored
 * and flatten the nested station group, so callers can read its list and centre without checking
 * that the group exists.
 */
package com.jaldatec.module.weather.modules.bean;

import com.comm.common_res.entity.weather.LivingEntity;
import com.google.gson.annotations.SerializedName;
import com.jaldatec.module.weather.main.bean.Hours72Bean;

import java.io.Serializable;
import java.util.List;

/**
 * The air groups of an area as the server answers them: the AQI now (real_aqi), the days'
 * (day_aqi), the stations (aqi_station, with the area's centre), health advice (health_living)
 * and the hours (h24_weather).
 */
public class AirQualityCollection implements Serializable {
    @SerializedName("real_aqi")
    public RealAqiBean realAqiBean;
    @SerializedName("day_aqi")
    public List<DayAqiBean> dayAqiBeanList;
    @SerializedName("aqi_station")
    public Stations stations;
    @SerializedName("health_living")
    public List<LivingEntity> healthAdviceBeanList;
    @SerializedName("h24_weather")
    public List<Hours72Bean.HoursEntity> hours72ItemBean;

    /**
     * The aqi_station object: the longitude and latitude of the area's centre, and its station
     * list.
     */
    public static class Stations implements Serializable {
        public double lon;
        public double lat;
        public List<AqiPositionBean> list;
    }

    public RealAqiBean getRealAqiBean() {
        return realAqiBean;
    }

    public List<DayAqiBean> getDayAqiBeanList() {
        return dayAqiBeanList;
    }

    public List<AqiPositionBean> getAqiPositionBeanList() {
        // Null when the answer had no station group.
        return stations == null ? null : stations.list;
    }

    public double getAqiCityLatitude() {
        // With no station group, both the centre's latitude and its longitude read 0.
        return stations == null ? 0 : stations.lat;
    }

    public double getAqiCityLongitude() {
        return stations == null ? 0 : stations.lon;
    }

    public List<LivingEntity> getHealthAdviceBeanList() {
        return healthAdviceBeanList;
    }

    public List<Hours72Bean.HoursEntity> getHours72ItemBean() {
        return hours72ItemBean;
    }
}
