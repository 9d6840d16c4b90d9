/*
 * One item of the weather video list. The forecast presenter fills it with Gson from the decoded
 * list, and Gson matches the public fields by name.
 */
package com.jaldatec.module.weather.modules.forecast.entities;

import java.io.Serializable;

/**
 * 天气预报视频 of the video list.
 */
public class WeatherVideoBean implements Serializable {
    public String videoId;
    public String videoUrl;
    public String videoCover;
    public String mediaName;
    public String subTitle;
    public String publishDate;
    public String publishTime;
    public long pageView;
    public int likeNum;
    public boolean isNewData;
}
