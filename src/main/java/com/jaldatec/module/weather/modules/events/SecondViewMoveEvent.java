/*
 * Event carrying one boolean move status; the constructor argument always replaces the true
 * default.
 */
package com.jaldatec.module.weather.modules.events;

/**
 * 移动更新
 */
public class SecondViewMoveEvent {
    public boolean moveStatus = true;

    public SecondViewMoveEvent(boolean moveStatus) {
        this.moveStatus = moveStatus;
    }


}
