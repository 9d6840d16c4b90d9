package com.jaldatec.module.weather.modules.bean;

import com.comm.common_res.entity.CommItemADBean;

/**
 * An ad card of the air quality page at its ad position.
 */
public class AirQualityAdBean extends CommonAirQualityBean {
    public String adPosition;

    public AirQualityAdBean(String adPosition) {
        this.adPosition = adPosition;
    }

    @Override
    public int getViewType() {
        return CommItemADBean.TYPE_AD_FIRST;
    }

    @Override
    public String getAdPosition() {
        return adPosition;
    }
}
