/*
 * Holds the top card's current weather strings and an int resId. View type 1 selects
 * AgricultureTopHolder in AgricultureWeatherAdapter.
 */
package com.jaldatec.agriculture.bean;

import com.comm.common_res.entity.CommItemBean;

/**
 * 农事天气数据
 */

public class AgricultureTopBean extends CommItemBean {
    public String airQuality;
    public String weather;
    public String wenDu;
    public String humidity;
    public String pressure;
    public String wind;
    public String windLevel;
    public int resId;

    @Override
    public int getViewType() {
        return 1;
    }
}
