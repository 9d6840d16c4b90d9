/*
 * Energy task card list item that reports view type 2.
 */
package com.module.health.bean;

import com.service.energytask.entity.EnergyTaskBean;

public class HealthGradeBean extends EnergyTaskBean {
    @Override
    public int getViewType() {
        return 2;
    }
}
