/*
 * Result type of CalendarManager.getYiJi, holding the yi and ji text as two strings. The
 * constructor takes yi first, then ji.
 */
package com.daldato.calendar.data.bean;

public class YJBean {

    public String yi;
    public String ji;

    public YJBean(String yi, String ji) {
        this.yi = yi;
        this.ji = ji;
    }

    public String getJi() {
        return ji;
    }

    public String getYi() {
        return yi;
    }

    public void setJi(String ji) {
        this.ji = ji;
    }

    public void setYi(String yi) {
        this.yi = yi;
    }
}
