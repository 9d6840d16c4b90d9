/*
 * List item of view type 3 holding a 72-hour list and a 24-hour list of hourly entries, plus an
 * area code.
 */
package com.jaldatec.module.weather.main.bean.item;

import com.comm.common_res.entity.CommItemBean;
import com.jaldatec.module.weather.main.bean.Hours72Bean;

import java.util.ArrayList;

/**
 * 72小时天气
 */
public class Hours72ItemBean extends CommItemBean {

    @Override
    public int getViewType() {
        return 3;
    }

    public ArrayList<Hours72Bean.HoursEntity> hour72Data;
    public ArrayList<Hours72Bean.HoursEntity> hour24Data;
    public String areaCode;
}
