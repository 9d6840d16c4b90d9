package com.service.alarm.bean;

import java.io.Serializable;

/**
 * One entry of the holiday calendar (days off and make-up working days) that WeatherApi4 reads
 * for a year. No caller reads its fields yet, so it holds none.
 */
public class CalenDarBean implements Serializable {
}
