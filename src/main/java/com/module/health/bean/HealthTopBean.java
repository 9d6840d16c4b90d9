/*
 * Header list item with no fields that reports view type 1.
 */
package com.module.health.bean;

import com.comm.common_res.entity.CommItemBean;

public class HealthTopBean extends CommItemBean {
    @Override
    public int getViewType() {
        return 1;
    }

}
