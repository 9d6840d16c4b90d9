/*
 * Marks a list item as the large-image feed entry by returning view type 9.
 */
package com.jaldatec.module.weather.main.bean.item;

import com.comm.common_res.entity.CommItemBean;

/**
 * 大图信息流
 */
public class AdsLargeItemBean extends CommItemBean {
    @Override
    public int getViewType() {
        return 9;
    }
}
