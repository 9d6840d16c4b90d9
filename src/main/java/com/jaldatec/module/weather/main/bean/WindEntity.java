/*
 * Serializable pair of wind level and wind direction, both kept as text.
 */
package com.jaldatec.module.weather.main.bean;

import java.io.Serializable;

public class WindEntity implements Serializable {

    /**
     * 风级
     */
    public String level;

    /**
     * 风向
     */
    public String direction;
}
