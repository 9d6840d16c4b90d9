/*
 * Kinds of banner tip, each with a fixed level: idle is 99, and the others run from 1 to 7.
 */
package com.jaldatec.module.weather.tips;

public enum TipsStatus {
    idle(99),
    unnetwork_cache(1),
    time_invalidate(2),
    network_cache(3),
    location(4),
    gps(5),
    refresh_finish(6),
    refresh_loading(7);

    TipsStatus(int level) {
        this.level = level;
    }

    public int level = 0;

    public int getLevel() {
        return level;
    }
}
