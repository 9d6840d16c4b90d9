/*
 * List item of view type 2 that holds the 16-day and 2-day forecast lists, a rain value, and min
 * and max temperature strings. The area code and city name start as null until a caller fills
 * them.
 */
package com.jaldatec.module.weather.main.bean.item;

import com.comm.common_res.entity.CommItemBean;
import com.comm.common_res.entity.D45WeatherX;

import java.util.ArrayList;

/**
 * 16天天气
 */
public class Days16ItemBean extends CommItemBean {
    @Override
    public int getViewType() {
        return 2;
    }

    public ArrayList<D45WeatherX> day16List;
    public ArrayList<D45WeatherX> day2List;
    public int rainInfo;
    public String tempMin;
    public String tempMax;
    public String areaCode=null;
    public String cityName=null;
}
