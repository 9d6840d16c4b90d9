/*
 * Holds one day's timestamp, Temp pair and precipitation; precipitation is a boxed Double, so
 * unlike date it may be null.
 */
package com.service.agriculture.bean;

public class FarmWorkDay {
    /**
     * 时间戳
     */
    public long date;
    /**
     * 温度
     */
    public Temp temp;
    /**
     * 降水量
     */
    public Double precipitation;

    public FarmWorkDay(long date, Temp temp, Double precipitation) {
        this.date = date;
        this.temp = temp;
        this.precipitation = precipitation;
    }
}
