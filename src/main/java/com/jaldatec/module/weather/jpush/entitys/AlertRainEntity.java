package com.jaldatec.module.weather.jpush.entitys;

/**
 * The data of a rain alert push: the area it is about.
 */
public class AlertRainEntity {
    public String areaCode;
}
