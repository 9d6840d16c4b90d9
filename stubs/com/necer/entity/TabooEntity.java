package com.necer.entity;

/**
 * Stand-in for NCalendar's TabooEntity (com.necer.ncalendar, not on Maven Central): one hour of a
 * day in the almanac, its ganzhi and the index (0-11) of the hour of now.
 */
public class TabooEntity {
    private String hout_gz;
    private int nowLunarHour;

    public String getHout_gz() {
        return hout_gz;
    }

    public void setHout_gz(String hout_gz) {
        this.hout_gz = hout_gz;
    }

    public int getNowLunarHour() {
        return nowLunarHour;
    }

    public void setNowLunarHour(int nowLunarHour) {
        this.nowLunarHour = nowLunarHour;
    }
}
