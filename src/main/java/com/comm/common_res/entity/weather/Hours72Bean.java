package com.comm.common_res.entity.weather;

import java.io.Serializable;

/**
 * The hourly forecast; each hour is an HoursEntity.
 */
public class Hours72Bean implements Serializable {

    public static class HoursEntity implements Serializable {
        public String date;
        public String time;
        public int temp;
        public int aqi;
        public String skycon;
        public String windDirection;
        public String windSpeed;
    }
}
