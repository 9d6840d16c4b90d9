/*
 * List item of view type 11 that pairs one holiday record with a list of simple fortune entries.
 * Both fields are public and also have plain getters and setters, so either path reads and writes
 * the same reference. A null holiday or list passes through unchanged.
 */
package com.jaldatec.module.weather.main.bean.item;

import com.comm.common_res.entity.CommItemBean;
import com.daldato.calendar.repository.bean.HolidayData;
import com.daldato.calendar.repository.bean.SimpleFortuneData;

import java.util.List;

public class CalendarItemBean extends CommItemBean {
    @Override
    public int getViewType() {
        return 11;
    }
    public HolidayData holidayData;
    public List<SimpleFortuneData> simpleFortuneDataList;

    public HolidayData getHolidayData() {
        return holidayData;
    }

    public List<SimpleFortuneData> getSimpleFortuneDataList() {
        return simpleFortuneDataList;
    }

    public void setHolidayData(HolidayData holidayData) {
        this.holidayData = holidayData;
    }

    public void setSimpleFortuneDataList(List<SimpleFortuneData> simpleFortuneDataList) {
        this.simpleFortuneDataList = simpleFortuneDataList;
    }
}
