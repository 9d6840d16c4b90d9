package com.comm.common_res.entity;

/**
 * One card of a multi-type list: its view type picks the holder, and an ad card names its ad
 * position. refresh asks the holder to load the card's content on the next bind: a new card is
 * loaded once, and its owner sets refresh again to have it reloaded.
 */
public class CommItemBean {
    public boolean refresh = true;

    public int getViewType() {
        return 0;
    }

    public String getAdPosition() {
        return "";
    }
}
