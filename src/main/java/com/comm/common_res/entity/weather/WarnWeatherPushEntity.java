package com.comm.common_res.entity.weather;

import java.io.Serializable;

/**
 * A weather alert issued for an area.
 */
public class WarnWeatherPushEntity implements Serializable {
    public String id;
    public String areaCode;
    public String countyName;
    public String type;
    public String level;
    public String title;
    public String content;
    public String publishTime;
}
