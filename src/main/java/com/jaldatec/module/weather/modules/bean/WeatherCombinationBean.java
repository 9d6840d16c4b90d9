package com.jaldatec.module.weather.modules.bean;

import com.jaldatec.module.weather.jpush.entitys.WarnWeatherPushEntity;

import java.io.Serializable;
import java.util.List;

/**
 * The weather groups answered for one area by a combined request; the alert page asks for "alert".
 */
public class WeatherCombinationBean implements Serializable {
    public List<WarnWeatherPushEntity> alert;

    public List<WarnWeatherPushEntity> getAlert() {
        return alert;
    }
}
