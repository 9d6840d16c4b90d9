/*
 * Ad slot item in the 15-day detail list, reported as view type 8.
 */
package com.jaldatec.module.weather.modules.weatherdetail.bean;

import com.comm.common_res.entity.CommItemBean;

/**
 * 15日详情中的广告
 */

public class Detail15AdItemBean extends CommItemBean {
    public boolean isShowAd = true;
    public String adPosition;

    @Override
    public int getViewType() {
        return 8;
    }
}
