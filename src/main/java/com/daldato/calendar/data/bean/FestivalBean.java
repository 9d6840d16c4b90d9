/*
 * Result passed by CalendarManager.getFestivals to its callback. It holds three strings: the solar
 * term, the traditional festival and the international festival. They are set in the constructor
 * in that order and can be changed through setters.
 */
package com.daldato.calendar.data.bean;

public class FestivalBean {
    public String solarTerm24;//二十四节气
    public String chuantong;//传统节日
    public String guoji;//国际节日

    public FestivalBean(String solarTerm24, String chuantong, String guoji) {
        this.solarTerm24 = solarTerm24;
        this.chuantong = chuantong;
        this.guoji = guoji;
    }

    public String getChuantong() {
        return chuantong;
    }

    public String getGuoji() {
        return guoji;
    }

    public String getSolarTerm24() {
        return solarTerm24;
    }

    public void setChuantong(String chuantong) {
        this.chuantong = chuantong;
    }

    public void setGuoji(String guoji) {
        this.guoji = guoji;
    }

    public void setSolarTerm24(String solarTerm24) {
        this.solarTerm24 = solarTerm24;
    }
}
