package com.jaldatec.module.weather.modules.bean;

import java.util.List;

/**
 * The air quality page's card of the AQI of the coming days.
 */
public class AirQuality15DaysAqiBean extends CommonAirQualityBean {
    public List<DayAqiBean> dayAqiBeanList;

    @Override
    public int getViewType() {
        return 11;
    }
}
