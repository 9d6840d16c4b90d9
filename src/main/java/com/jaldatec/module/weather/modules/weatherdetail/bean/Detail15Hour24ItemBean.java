/*
 * 24-hour forecast row of the 15-day detail list, view type 4, holding the hourly entries. Java
 * serialization succeeds only if those entries can be serialized too.
 */
package com.jaldatec.module.weather.modules.weatherdetail.bean;

import com.comm.common_res.entity.CommItemBean;
import com.jaldatec.module.weather.main.bean.Hours72Bean;

import java.io.Serializable;
import java.util.ArrayList;

public class Detail15Hour24ItemBean extends CommItemBean implements Serializable{
    public ArrayList<Hours72Bean.HoursEntity> hourEntity;
    public String adSource;
    public boolean isToday = false;

    @Override
    public int getViewType() {
        return 4;
    }
}
