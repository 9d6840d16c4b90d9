/*
 * One task entry: a code, icon, name, detail text, completion flag and energy amount, all
 * nullable.
 */
package com.service.energytask.entity;

public class GradeTaskItemBean {
    public String taskCode;
    public String taskIcon;
    public String taskName;
    public String taskDetail;
    public Boolean isFinish;
    public Integer energy;

    /**
     * Codes for four task kinds; taskCode is a plain String, so other values are not rejected
     * here.
     */
    public static final String TASK_QUESTION = "question";
    public static final String TASK_MUSIC = "music";
    public static final String TASK_ALARM = "weather_alarm";
    public static final String TASK_LOGIN = "login";

    public GradeTaskItemBean() {
    }
}
