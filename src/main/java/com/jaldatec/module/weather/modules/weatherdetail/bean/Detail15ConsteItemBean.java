/*
 * Constellation row for one date in the 15-day detail list, reported as view type 2.
 */
package com.jaldatec.module.weather.modules.weatherdetail.bean;

import com.comm.common_res.entity.CommItemBean;

import java.util.Date;

/**
 * 15日详情中星座数据bean
 */

public class Detail15ConsteItemBean extends CommItemBean {

    public Date curDate;
    public String adSource;
    @Override
    public int getViewType() {
        return 2;
    }
}
