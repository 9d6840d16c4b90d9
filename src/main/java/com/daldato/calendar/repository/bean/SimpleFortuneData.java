/*
 * A plain Serializable record of one sign's fortune, filled from the API and read through its
 * getters. FortuneData extends it without adding fields, so any field added here also reaches the
 * full form.
 */
package com.daldato.calendar.repository.bean;

import java.io.Serializable;

/**
 * One sign's fortune as the calendar API sends it; startName is the sign's key ("baiyang").
 */
public class SimpleFortuneData implements Serializable {
    public String startName;
    public String starZhName;
    public String startDate;
    public String endDate;
    public String luckyColor;
    /**
     * An int, so it reads 0 until it is set and is never null.
     */
    public int luckyNum;
    public String luckyDirection;
    /**
     * Also an int, so it defaults to 0 rather than null.
     */
    public int summaryStar;
    public String generalTxt;

    public String getStartName() {
        return startName;
    }

    public String getStarZhName() {
        return starZhName;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getLuckyColor() {
        return luckyColor;
    }

    public int getLuckyNum() {
        return luckyNum;
    }

    public String getLuckyDirection() {
        return luckyDirection;
    }

    public int getSummaryStar() {
        return summaryStar;
    }

    public String getGeneralTxt() {
        return generalTxt;
    }
}
