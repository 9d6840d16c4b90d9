/*
 * Holds the soil card's advice text, the soil temperature at 5 and 10 cm and the humidity at 10
 * and 20 cm. View type 3 selects AgricultureSoilHolder in AgricultureWeatherAdapter.
 */
package com.jaldatec.agriculture.bean;

import com.comm.common_res.entity.CommItemBean;

/**
 * 土壤.
 */
public class AgricultureSoilBean extends CommItemBean {

    /**
     * 描述.
     */
    public String farmAdvice;
    /**
     * 5cm的土壤温度
     */
    public Float soilTemperature5cm;
    /**
     * 10cm的土壤温度
     */
    public Float soilTemperature10cm;

    /**
     * 10cm的土壤湿度
     */
    public Float soilHumidity10cm;

    /**
     * 20cm的土壤湿度
     */
    public Float soilHumidity20cm;

    @Override
    public int getViewType() {
        return 3;
    }
}
