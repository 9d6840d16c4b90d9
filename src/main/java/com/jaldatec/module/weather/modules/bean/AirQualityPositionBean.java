package com.jaldatec.module.weather.modules.bean;

import java.util.List;

/**
 * The air quality page's card of the area's monitoring stations, ranked by AQI.
 */
public class AirQualityPositionBean extends CommonAirQualityBean {
    public double aqiCityLatitude;
    public double aqiCityLongitude;
    public boolean isSameArea;
    public List<AqiPositionBean> mAqiPositionBeanList;

    @Override
    public int getViewType() {
        return 12;
    }
}
