/*
 * Serializable humidity reading: a measured value plus the maximum, minimum and average, all
 * doubles that default to 0.0.
 */
package com.jaldatec.module.weather.main.bean;

import java.io.Serializable;

public class HumidityEntity implements Serializable {

    /**
     * 实测
     */
    public double value;

    /**
     * 最高
     */
    public double max;

    /**
     * 最低
     */
    public double min;

    /**
     * 平均
     */
    public double avg;
}
