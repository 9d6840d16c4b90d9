/*
 * List item of view type 13 whose only data is a public real-time weather bean, read and set
 * directly since it has no accessors.
 */
package com.jaldatec.module.weather.main.bean.item;

import com.comm.common_res.entity.CommItemBean;
import com.jaldatec.module.weather.modules.bean.RealTimeWeatherBean;

public class CalendarAirItemBean extends CommItemBean {
    @Override
    public int getViewType() {
        return 13;
    }

    public RealTimeWeatherBean mRealTimeWeatherBean;
}
