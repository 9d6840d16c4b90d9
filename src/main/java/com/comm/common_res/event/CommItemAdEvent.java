/*
 * Event object carrying one integer state; its setter returns the same instance so calls can be
 * chained.
 */
package com.comm.common_res.event;

public class CommItemAdEvent {
    public int state = 0;

    public CommItemAdEvent(int state){
        this.state = state;
    }

    public int getState() {
        return state;
    }

    public CommItemAdEvent setState(int state) {
        this.state = state;
        return this;
    }
}
