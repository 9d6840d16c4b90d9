/*
 * Serializable holder for one minute-level rain value stored as text.
 */
package com.weather.robot.bean;

import java.io.Serializable;

public class MinuteDataBean implements Serializable {

    public String minutes_rain;
}
