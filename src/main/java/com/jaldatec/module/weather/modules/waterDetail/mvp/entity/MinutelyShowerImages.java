package com.jaldatec.module.weather.modules.waterDetail.mvp.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 降水雷达图: the radar images of the coming hours.
 */
public class MinutelyShowerImages implements Serializable {
    public List<String> images;
}
