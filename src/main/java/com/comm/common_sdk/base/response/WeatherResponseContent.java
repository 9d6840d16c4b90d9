package com.comm.common_sdk.base.response;

import com.jaldatec.module.weather.modules.bean.RealTimeWeatherBean;

import java.io.Serializable;

/**
 * An area's weather now, as the server's today request answers it.
 */
public class WeatherResponseContent implements Serializable {
    public String areaCode;
    public RealTimeWeatherBean realTime;
}
