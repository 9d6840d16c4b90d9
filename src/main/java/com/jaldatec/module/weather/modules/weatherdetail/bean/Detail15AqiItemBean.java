/*
 * Air-quality row of the 15-day detail list, view type 3, holding the AQI value, its description
 * and an area code.
 */
package com.jaldatec.module.weather.modules.weatherdetail.bean;

import com.comm.common_res.entity.CommItemBean;

public class Detail15AqiItemBean extends CommItemBean {
    public double value;

    public String areaCode = "";
    public String desc;
    public boolean isToday = false;
    public String adSource;

    @Override
    public int getViewType() {
        return 3;
    }
}
