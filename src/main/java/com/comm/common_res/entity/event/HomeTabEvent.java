package com.comm.common_res.entity.event;

/**
 * Asks the main screen to switch to the bottom tab at tabIndex.
 */
public class HomeTabEvent {
    public int tabIndex;

    public HomeTabEvent(int tabIndex) {
        this.tabIndex = tabIndex;
    }
}
