package com.jaldatec.module.weather.modules.bean;

import java.io.Serializable;

/**
 * 日出日落: times of one day as "HH:mm".
 */
public class SunRiseSet implements Serializable {
    public String sunrise;
    public String sunset;
}
