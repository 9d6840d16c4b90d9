/*
 * Carries the farm-advice card's text, publish time, address and location flag. View type 2 routes
 * it to AgricultureAdviseHolder in AgricultureWeatherAdapter.
 */
package com.jaldatec.agriculture.bean;

import com.comm.common_res.entity.CommItemBean;

/**
 * 农事顾问
 */
public class AgricultureAdviseBean extends CommItemBean {

    /**
     * 描述.
     */
    public String farmAdvice;
    /**
     * 发布时间.
     */
    public String publishTime;
    /**
     * 地址.
     */
    public String address;
    /**
     * 是否是定位.
     */
    public boolean isLocationCity;


    @Override
    public int getViewType() {
        return 2;
    }
}
