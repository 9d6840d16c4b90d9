/*
 * Payload of the home screen's main card, view type 1, holding real-time weather, a 2-day list, an
 * hourly list, warning push entities and a water entity, tagged with an area code and city name.
 * Both boolean flags default to false and are only read and written by callers.
 */
package com.jaldatec.module.weather.main.bean.item;

import com.comm.common_res.entity.CommItemBean;
import com.comm.common_res.entity.D45WeatherX;
import com.jaldatec.module.weather.jpush.entitys.WarnWeatherPushEntity;
import com.jaldatec.module.weather.main.bean.Hours72Bean;
import com.jaldatec.module.weather.modules.bean.RealTimeWeatherBean;
import com.jaldatec.module.weather.modules.waterDetail.mvp.entity.WaterEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页主体接口数据
 */
public class HomeItemBean extends CommItemBean {
    @Override
    public int getViewType() {
        return 1;
    }

    public RealTimeWeatherBean realTime;
    public ArrayList<D45WeatherX> day2List;
    public ArrayList<Hours72Bean.HoursEntity> hour24Data;
    public List<WarnWeatherPushEntity> warnList;
    public WaterEntity waterEntity;
    public String areaCode; //区域编码
    public String cityName; //城市名字
    public boolean isNetData;
    public boolean invalidate;
}
