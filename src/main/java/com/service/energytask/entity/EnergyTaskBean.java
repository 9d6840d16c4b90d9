/*
 * Shared-list item that bundles the point summary with the grade task list, so both can be carried
 * together as one item.
 */
package com.service.energytask.entity;

import com.comm.common_res.entity.CommItemBean;

/**
 * @Desc 积分任务
 *
 */
public class EnergyTaskBean extends CommItemBean {
    public EnergyPointBean energyPointsService;
    public GradeTaskBean taskListService;

    @Override
    public int getViewType() {
        // Returns a fixed view type of 0, so every instance is treated as the same item kind.
        return 0;
    }

}
