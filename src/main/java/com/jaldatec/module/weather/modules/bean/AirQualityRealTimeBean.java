package com.jaldatec.module.weather.modules.bean;

/**
 * The air quality page's top card: the AQI now and its pollutants.
 */
public class AirQualityRealTimeBean extends CommonAirQualityBean {
    public RealAqiBean realtimeBean;

    @Override
    public int getViewType() {
        return 9;
    }
}
