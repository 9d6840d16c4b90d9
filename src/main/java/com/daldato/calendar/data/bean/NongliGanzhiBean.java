/*
 * Result type of CalendarManager.getNongliGanzhi. It holds the lunar date string plus the ganzhi
 * year, month and day strings, set in the constructor in that order. All four parameters are
 * Strings, so a swapped argument order still compiles and silently mislabels the values.
 */
package com.daldato.calendar.data.bean;

public class NongliGanzhiBean {

    public String olddate; //农历日期
    public String gzy; //干支年
    public String gzm; //干支月
    public String gzd; //干支日

    public NongliGanzhiBean(String olddate, String gzy, String gzm, String gzd) {
        this.olddate = olddate;
        this.gzy = gzy;
        this.gzm = gzm;
        this.gzd = gzd;
    }

    public String getGzd() {
        return gzd;
    }

    public String getGzm() {
        return gzm;
    }

    public String getGzy() {
        return gzy;
    }

    public String getOlddate() {
        return olddate;
    }

    public void setGzd(String gzd) {
        this.gzd = gzd;
    }

    public void setGzm(String gzm) {
        this.gzm = gzm;
    }

    public void setGzy(String gzy) {
        this.gzy = gzy;
    }

    public void setOlddate(String olddate) {
        this.olddate = olddate;
    }
}
