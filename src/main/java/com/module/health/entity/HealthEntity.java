/*
 * Holds one health page response and turns its parts into list items for the fragment. Each getter
 * builds a new item on every call. The music and ask getters return null when their source is
 * missing, and the caller has to skip those nulls.
 */
package com.module.health.entity;

import com.google.gson.annotations.SerializedName;
import com.module.health.bean.HealthGradeBean;
import com.module.health.bean.HealthMusicBean;
import com.module.health.bean.HealthMusicHolderBean;
import com.module.health.bean.HealthyAskHolderBean;
import com.service.askanswer.bean.AskAnswerBean;
import com.service.energytask.entity.EnergyPointBean;
import com.service.energytask.entity.GradeTaskBean;

import java.util.List;

public class HealthEntity {
    public boolean loginStatus;
    public EnergyPointBean energyPointsService;
    public GradeTaskBean taskListService;
    /**
     * The JSON key differs from the field name, so only the annotation value has to match the
     * payload.
     */
    @SerializedName(value = "himalayanMusicService")
    public List<HealthMusicBean> musicBeanList;
    public AskAnswerBean questionService;

    /**
     * This getter never returns null, even when both sources are null, so the caller always adds a
     * grade card.
     */
    public HealthGradeBean getHealthGradeBean() {
        HealthGradeBean gradeBean = new HealthGradeBean();
        gradeBean.energyPointsService = energyPointsService;
        gradeBean.taskListService = taskListService;
        return gradeBean;
    }

    /**
     * Both a null list and an empty list give null, so no music card is built without entries.
     */
    public HealthMusicHolderBean getMusicHolderBean() {
        if (musicBeanList != null && !musicBeanList.isEmpty()) {
            HealthMusicHolderBean bean = new HealthMusicHolderBean();
            bean.musicList = musicBeanList;
            return bean;
        }
        return null;
    }

    public HealthyAskHolderBean getAskHolderBean() {
        if (questionService != null) {
            HealthyAskHolderBean askHolderBean = new HealthyAskHolderBean();
            askHolderBean.setAskBean(questionService);
            return askHolderBean;
        }
        return null;
    }
}
