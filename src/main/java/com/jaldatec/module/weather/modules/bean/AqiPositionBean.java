package com.jaldatec.module.weather.modules.bean;

import java.io.Serializable;

/**
 * A monitoring station of the area: its name, where it is and its AQI.
 */
public class AqiPositionBean implements Serializable {
    public String name;
    public double lon;
    public double lat;
    public double aqi;
    /** Distance from the area's centre in km, worked out when the list is built. */
    public double distance;
}
