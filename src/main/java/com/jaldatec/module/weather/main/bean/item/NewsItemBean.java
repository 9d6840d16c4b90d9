/*
 * Marks a list item as the news entry by returning view type 7.
 */
package com.jaldatec.module.weather.main.bean.item;

import com.comm.common_res.entity.CommItemBean;

/**
 * 新闻
 */
public class NewsItemBean extends CommItemBean {
    @Override
    public int getViewType() {
        return 7;
    }
}
