package com.comm.common_res.entity.event;

/**
 * Asks the main screen to show the health tab; jupgType says what the health page should open.
 */
public class HealthSelectEvent {
    public int jupgType;

    public HealthSelectEvent(int jupgType) {
        this.jupgType = jupgType;
    }
}
