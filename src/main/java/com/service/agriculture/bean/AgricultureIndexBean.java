/*
 * Carries a list of farm-work tips and a list of per-day readings, and overrides getViewType to
 * always return 4.
 */
package com.service.agriculture.bean;

import com.comm.common_res.entity.CommItemBean;

import java.util.List;

/**
 * Description :农事指数数据实体
 */
public class AgricultureIndexBean extends CommItemBean {

    /**
     * 需要做的农事活动(农事建议)
     */
    public List<FarmWorkTip> alert;
    public List<FarmWorkDay> dayList;

    @Override
    public int getViewType() {
        return 4;
    }
}
