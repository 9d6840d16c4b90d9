/*
 * Event carrying one SunRiseSet value, set at construction and replaceable through the setter; the
 * field is also public, so it can be read directly.
 */
package com.jaldatec.module.weather.modules.events;

import com.jaldatec.module.weather.modules.bean.SunRiseSet;

public class RefreshIconEvent {
    public SunRiseSet sunRiseSet;

    public RefreshIconEvent(SunRiseSet sunRiseSet) {
        this.sunRiseSet = sunRiseSet;
    }

    public SunRiseSet getSunRiseSet() {
        return sunRiseSet;
    }

    public void setSunRiseSet(SunRiseSet sunRiseSet) {
        this.sunRiseSet = sunRiseSet;
    }
}
