package com.jaldatec.module.weather.modules.waterDetail.mvp.entity;

import java.io.Serializable;

/**
 * 分钟级降水: the text that describes the coming rain. isFirst marks the first load of a page.
 */
public class WaterEntity implements Serializable {
    public String description;
    public boolean isFirst;

    public String getDescription() {
        return description;
    }
}
