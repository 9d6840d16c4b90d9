/*
 * Plain holder of three int timings, each with a getter and setter; a timing never set reads as 0.
 * CommAdBean carries one as its adExtra.
 */
package com.comm.ads.core.commbean;

/**
 * Timing settings of an ad position, in seconds.
 */
public class AdExtra {
    private int openShowMaxTime;
    private int autoOffTime;
    private int delayShowTime;

    public int getOpenShowMaxTime() {
        return openShowMaxTime;
    }

    public void setOpenShowMaxTime(int openShowMaxTime) {
        this.openShowMaxTime = openShowMaxTime;
    }

    public int getAutoOffTime() {
        return autoOffTime;
    }

    public void setAutoOffTime(int autoOffTime) {
        this.autoOffTime = autoOffTime;
    }

    public int getDelayShowTime() {
        return delayShowTime;
    }

    public void setDelayShowTime(int delayShowTime) {
        this.delayShowTime = delayShowTime;
    }
}
