package com.common.weatheranim.bean;

/**
 * What the weather animation is asked to show behind a city's page: the city's sky (skycon), day
 * or night, whether it comes from the cache, and the animation's state.
 */
public class UpdateBgEntity {
    public String areaCode;
    public String skycon;
    public boolean isNight;
    public boolean isCache;
    public int animStatus;
}
