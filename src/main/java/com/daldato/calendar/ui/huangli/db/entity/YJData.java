package com.daldato.calendar.ui.huangli.db.entity;

/** The things a day suits (yi) and does not suit (ji), space-separated. */
public class YJData {
    public String yi;
    public String ji;

    public YJData(String yi, String ji) {
        this.yi = yi;
        this.ji = ji;
    }

    public String getYi() {
        return yi;
    }

    public String getJi() {
        return ji;
    }
}
