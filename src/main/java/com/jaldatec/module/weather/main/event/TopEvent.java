/*
 * Event carrying one boolean flag, set from the constructor.
 */
package com.jaldatec.module.weather.main.event;

public class TopEvent {
    public boolean isTop=false;

    public TopEvent(boolean isTop) {
        this.isTop = isTop;
    }
}
