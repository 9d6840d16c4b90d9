/*
 * A list item bean whose view type is fixed at 8 for every instance.
 */
package com.weather.majorweather.mvp.entity;

import com.comm.common_res.entity.CommItemBean;

public class NewsItemBean extends CommItemBean {

    @Override
    public int getViewType() {
        return 8;
    }
}
