/*
 * Mutable bean pairing a position key with its open flag and an AdExtra of timings, the type
 * AdConfigService.getAdConfig returns; fields stay null or false until set.
 */
package com.comm.ads.core.commbean;

/**
 * The configuration of one ad position.
 */
public class CommAdBean {
    private String adPosition;
    private boolean open;
    private AdExtra adExtra;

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

    public AdExtra getAdExtra() {
        return adExtra;
    }

    public void setAdExtra(AdExtra adExtra) {
        this.adExtra = adExtra;
    }
}
