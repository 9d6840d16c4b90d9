package com.jaldatec.module.weather.modules.bean;

import com.jaldatec.module.weather.main.bean.Hours72Bean;

import java.util.List;

/**
 * The card of the AQI of the next 24 hours.
 */
public class AirQuality24HoursBean extends CommonAirQualityBean {
    public List<Hours72Bean.HoursEntity> mHours72ItemBean;
    public long mCurrentAirQuality;

    @Override
    public int getViewType() {
        return 13;
    }
}
