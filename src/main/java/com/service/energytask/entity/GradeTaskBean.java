/*
 * Holds a remaining score and the list of task entries; either field may be null.
 */
package com.service.energytask.entity;

import java.util.List;

public class GradeTaskBean {
    public Integer remainingScore;
    public List<GradeTaskItemBean> taskInfo;

    public GradeTaskBean() {
    }
}
