/*
 * Serializable temperature range with min, max and average; the getters round each value to whole
 * degrees.
 */
package com.jaldatec.module.weather.main.bean;

import java.io.Serializable;

public class TemperatureEntity implements Serializable {

    /**
     * 最低气温
     */
    public double min;

    /**
     * 最高气温
     */
    public double max;

    /**
     * 平均气温
     */
    public double avg;

    public int getAvg() {
        return (int) Math.round(avg);
    }

    public int getMax() {
        return (int) Math.round(max);
    }

    public int getMin() {
        return (int) Math.round(min);
    }

    /**
     * Keeps the larger value: with max 30, setMax(28) leaves 30 and setMax(33) stores 33.
     */
    public void setMax(double max) {
        this.max = Math.max(max, this.max);
    }

    /**
     * Keeps the smaller value, so on a fresh object, where min is 0.0, setMin(5) leaves 0.0.
     */
    public void setMin(double min) {
        this.min = Math.min(min, this.min);
    }
}
