/*
 * List item of view type 41 holding several weather forecast video beans and the area code they
 * belong to. The public fields and their getters and setters share the same storage, so nothing is
 * copied on get or set.
 */
package com.jaldatec.module.weather.main.bean.item;

import android.text.TextUtils;

import com.comm.common_res.entity.CommItemBean;
import com.jaldatec.module.weather.modules.forecast.entities.WeatherVideoBean;

import java.util.List;

/**
 * 多张天气预报视频
 */
public class WeatherVideoBannerItemBean extends CommItemBean {
    @Override
    public int getViewType() {
        return 41;
    }

    public String areaCode;
    public List<WeatherVideoBean> weatherVideoLists;

    /**
     * 获取区域编码
     */
    public String getAreaCode() {
        return areaCode;
    }

    /**
     * 获取天气预报
     */
    public List<WeatherVideoBean> getWeatherVideoLists() {
        return weatherVideoLists;
    }

    /**
     * 设置区域编码
     */
    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    /**
     * 设置天气预报
     */
    public void setWeatherVideoLists(List<WeatherVideoBean> weatherVideoLists) {
        this.weatherVideoLists = weatherVideoLists;
    }


    /**
     * 国内外
     */
    public boolean isChina() {
        // A null or empty code counts as domestic. Any other code is domestic unless it starts
        // with lowercase "f": "f12" gives false, while "F12" and "12" give true.
        if (TextUtils.isEmpty(areaCode)) {
            return true;
        }
        return !areaCode.startsWith("f");
    }
}
