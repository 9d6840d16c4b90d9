package com.comm.common_sdk.base.response;

import com.jaldatec.module.weather.modules.bean.RealTimeWeatherBean;

/**
 * 今日天气 of an attended city.
 */
public class AttentionResponse {
    public String areaCode;
    public RealTimeWeatherBean realTime;
}
