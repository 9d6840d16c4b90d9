package com.jaldatec.module.weather.modules.bean;

/**
 * The news card at the end of the air quality page.
 */
public class AirNewsItemBean extends CommonAirQualityBean {
    @Override
    public int getViewType() {
        return 7;
    }
}
