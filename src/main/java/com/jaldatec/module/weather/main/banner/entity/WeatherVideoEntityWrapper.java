/*
 * Tags one banner row as a video or an ad and carries that row's payload. The adapter reads
 * videoBean for TYPE_VIDEO rows and infoStreamAd for all others.
 */
package com.jaldatec.module.weather.main.banner.entity;

import com.jaldatec.module.weather.modules.forecast.entities.WeatherVideoBean;

import unnamed.InfoStreamAdData;

public class WeatherVideoEntityWrapper {

    public static final int TYPE_VIDEO = 0;
    public static final int TYPE_AD = 1;


    public int type;//0:原生视频 1:广告

    public WeatherVideoBean videoBean;
    public InfoStreamAdData infoStreamAd;


    public WeatherVideoEntityWrapper(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
