package com.comm.common_res.entity.weather;

import com.comm.common_res.entity.D45WeatherX;

import java.io.Serializable;
import java.util.List;

/**
 * The daily forecast of a place, day by day.
 */
public class Days16Bean implements Serializable {
    public List<D45WeatherX> days;
}
