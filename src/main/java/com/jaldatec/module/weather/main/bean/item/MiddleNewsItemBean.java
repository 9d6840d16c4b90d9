/*
 * List item of view type 12 that carries a list of flipper news items and an integer interval
 * time, both left for callers to fill.
 */
package com.jaldatec.module.weather.main.bean.item;

import com.comm.common_res.entity.CommItemBean;

import java.util.List;

import unnamed.FlipperNewsInfo;

public class MiddleNewsItemBean extends CommItemBean {
    @Override
    public int getViewType() {
        return 12;
    }

    public List<FlipperNewsInfo.FlipperNewsItem> newsList;
    public int intervalTime;
}
