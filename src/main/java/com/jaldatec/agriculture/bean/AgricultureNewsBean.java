/*
 * Marker bean whose view type 5 makes AgricultureWeatherAdapter create the news holder.
 */
package com.jaldatec.agriculture.bean;

import com.comm.common_res.entity.CommItemBean;

/**
 * 新闻文章.
 */
public class AgricultureNewsBean extends CommItemBean {

    @Override
    public int getViewType() {
        return 5;
    }
}
