package com.jaldatec.module.weather.jpush.entitys;

/**
 * The data of a push about a day's weather (or a reminder) of an area: the page opens that area.
 */
public class DayWeatherDataEntity {
    public String areaCode;
}
