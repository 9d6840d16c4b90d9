/*
 * Serializable pair of an air-quality description text and its average reading.
 */
package com.jaldatec.module.weather.main.bean;

import java.io.Serializable;

public class AqiEntity implements Serializable {

    /**
     * 空气描述
     */
    public String desc;

    public double avg;

}
