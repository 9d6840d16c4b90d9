package com.jaldatec.module.weather.modules.bean;

import com.comm.common_res.entity.weather.LivingEntity;

import java.util.List;

/**
 * The air quality page's health advice card.
 */
public class AirQualityHealthBean extends CommonAirQualityBean {
    public List<LivingEntity> healthAdviceBeanList;

    @Override
    public int getViewType() {
        return 10;
    }
}
