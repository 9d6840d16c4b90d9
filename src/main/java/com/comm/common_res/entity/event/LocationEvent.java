package com.comm.common_res.entity.event;

/**
 * Posted when a location finishes; state says how it ended.
 */
public class LocationEvent {
    public int state;

    public LocationEvent(int state) {
        this.state = state;
    }
}
