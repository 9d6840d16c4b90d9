/*
 * Mutable bean of a position key and open flag, the type AdConfigService.getYywConfig returns;
 * open stays false until set.
 */
package com.comm.ads.core.commbean;

/**
 * The configuration of one operation (promotion) position.
 */
public class CommYywBean {
    private String adPosition;
    private boolean open;

    public String getAdPosition() {
        return adPosition;
    }

    public void setAdPosition(String adPosition) {
        this.adPosition = adPosition;
    }

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }
}
