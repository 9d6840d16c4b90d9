/*
 * List item that wraps the album entries of one music card, reported as view type 5.
 */
package com.module.health.bean;

import com.comm.common_res.entity.CommItemBean;

import java.util.List;

public class HealthMusicHolderBean extends CommItemBean {
    public List<HealthMusicBean> musicList;


    @Override
    public int getViewType() {
        return 5;
    }
}
