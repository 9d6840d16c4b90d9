/*
 * Mutable bean holding an open flag plus two of AdExtra's timings in one flat object, without
 * openShowMaxTime; timings never set read as 0.
 */
package com.comm.ads.core.commbean;

/**
 * Whether an ad position is open and its timings, closed by default.
 */
public class ConfigModel {
    private boolean open;
    private int autoOffTime;
    private int delayShowTime;

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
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
