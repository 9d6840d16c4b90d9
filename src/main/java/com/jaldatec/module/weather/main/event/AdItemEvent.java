/*
 * Event carrying an integer ad state; setState returns this, so one instance can be updated and
 * posted in a single expression.
 */
package com.jaldatec.module.weather.main.event;

public class AdItemEvent {
    public int state; //广告状态

    public AdItemEvent(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }

    public AdItemEvent setState(int state) {
        this.state = state;
        return this;
    }
}
