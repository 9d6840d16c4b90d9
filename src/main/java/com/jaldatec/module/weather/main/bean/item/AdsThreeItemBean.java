/*
 * Marks a list item as the three-image feed entry by returning view type 10.
 */
package com.jaldatec.module.weather.main.bean.item;

import com.comm.common_res.entity.CommItemBean;

/**
 * 三图信息流
 */
public class AdsThreeItemBean extends CommItemBean {
    @Override
    public int getViewType() {
        return 10;
    }
}
