package com.jaldatec.module.weather.modules.bean;

import com.comm.common_res.entity.CommItemBean;

import java.io.Serializable;

/**
 * A card of the air quality page; mHaveQualityValue tells whether the area's AQI has come.
 */
public class CommonAirQualityBean extends CommItemBean implements Serializable {
    public boolean mHaveQualityValue;
}
