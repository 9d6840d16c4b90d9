/*
 * Stores a maximum and minimum as boxed Floats, either of which may be null.
 */
package com.service.agriculture.bean;

public class Temp {
    /**
     * 最大温度
     */
    public Float max;
    /**
     * 最小温度
     */
    public Float min;

    public Temp(Float max, Float min) {
        this.max = max;
        this.min = min;
    }
}
