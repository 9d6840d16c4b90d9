/*
 * Plain Serializable holder of one alert pushed for an area, with public fields and getters for
 * four of them, so the whole object can travel as a Serializable extra.
 */
package com.jaldatec.module.weather.jpush.entitys;

import java.io.Serializable;

/**
 * 预警: one weather alert of an area, e.g. type "暴雨黄色预警".
 */
public class WarnWeatherPushEntity implements Serializable {
    public String id;
    public String areaCode;
    public String countyName;
    public String type;
    public String level;
    public String title;
    public String content;
    public String publishTime;
    public String iconSlicesUrl;
    public boolean overdue;

    public String getAreaCode() {
        return areaCode;
    }

    public String getCountyName() {
        return countyName;
    }

    public String getType() {
        return type;
    }

    public String getIconSlicesUrl() {
        return iconSlicesUrl;
    }
}
