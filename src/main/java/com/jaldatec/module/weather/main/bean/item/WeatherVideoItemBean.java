/*
 * List item of view type 4 holding one weather forecast video bean and its area code. The public
 * fields and their accessors refer to the same objects, and isChina derives a domestic or foreign
 * flag from the code alone.
 */
package com.jaldatec.module.weather.main.bean.item;

import android.text.TextUtils;

import com.comm.common_res.entity.CommItemBean;
import com.jaldatec.module.weather.modules.forecast.entities.WeatherVideoBean;

/**
 * 天气预报视频
 */
public class WeatherVideoItemBean extends CommItemBean {
    @Override
    public int getViewType() {
        return 4;
    }

    public String areaCode;
    public WeatherVideoBean weatherForecastResponseEntity;

    /**
     * 获取区域编码
     */
    public String getAreaCode() {
        return areaCode;
    }

    /**
     * 设置区域编码
     */
    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    /**
     * 获取天气预报
     */
    public WeatherVideoBean getWeatherForecastResponseEntity() {
        return weatherForecastResponseEntity;
    }

    /**
     * 设置天气预报
     */
    public void setWeatherForecastResponseEntity(WeatherVideoBean weatherForecastResponseEntity) {
        this.weatherForecastResponseEntity = weatherForecastResponseEntity;
    }

    /**
     * 国内外
     */
    public boolean isChina() {
        // A null or empty code is treated as domestic. Otherwise only a code starting with
        // lowercase "f" returns false; for example "f12" gives false and "12" gives true.
        if (TextUtils.isEmpty(areaCode)) {
            return true;
        }
        return !areaCode.startsWith("f");
    }
}
