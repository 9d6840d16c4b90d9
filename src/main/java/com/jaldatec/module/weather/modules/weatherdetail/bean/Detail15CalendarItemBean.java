/*
 * Calendar row for one date in the 15-day detail list, reported to its adapter as view type 21.
 */
package com.jaldatec.module.weather.modules.weatherdetail.bean;

import com.comm.common_res.entity.CommItemBean;

import java.util.Date;

/**
 * 15日详情中数据bean
 */

public class Detail15CalendarItemBean extends CommItemBean {
    public Date curDate;
    public String adSource;

    @Override
    public int getViewType() {
        return 21;
    }
}
