package com.jaldatec.module.weather.modules.bean;

import java.io.Serializable;

/**
 * An area's air now: the AQI, its level, the publish time and the six pollutants.
 */
public class RealAqiBean implements Serializable {
    public double aqi;
    public String aqiDesc;
    public String publishTime;
    public String suggest;
    public double pm25;
    public double pm10;
    public double so2;
    public double no2;
    public double co;
    public double o3;

    public double getAirAqi() {
        return aqi;
    }

    /** The pollutants in the card's order: PM2.5, PM10, SO2, NO2, CO, O3. */
    public double[] getPollutants() {
        return new double[]{pm25, pm10, so2, no2, co, o3};
    }
}
