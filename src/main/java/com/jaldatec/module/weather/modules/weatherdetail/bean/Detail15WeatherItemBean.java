/*
 * Main weather row of the 15-day detail list, view type 1. It pairs one day's forecast with the
 * real-time weather and a publish time.
 */
package com.jaldatec.module.weather.modules.weatherdetail.bean;

import com.comm.common_res.entity.CommItemBean;
import com.comm.common_res.entity.D45WeatherX;
import com.jaldatec.module.weather.modules.bean.RealTimeWeatherBean;

public class Detail15WeatherItemBean extends CommItemBean {
    //天气数据
    public D45WeatherX dayEntity;
    //实时天气数据
    public RealTimeWeatherBean realtimeBean;

    public boolean isToday = false;
    public String publishTime = "";
    public String adSource;

    @Override
    public int getViewType() {
        return 1;
    }
}
