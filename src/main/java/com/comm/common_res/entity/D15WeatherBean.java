package com.comm.common_res.entity;

/**
 * One day of the 15-day forecast as the major weather page receives it: the day (epoch
 * milliseconds), its temperatures and its precipitation in mm.
 */
public class D15WeatherBean {
    public long date;
    public Temp temp;
    public Double precipitation;

    public static class Temp {
        public Float max;
        public Float min;
    }
}
