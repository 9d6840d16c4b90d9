/*
 * Serializable pair of ad name and ad position strings, both set by the constructor and publicly
 * mutable afterwards.
 */
package com.module.main.weather.adtest.bean;

import java.io.Serializable;

public class AdTestListBean implements Serializable {
    public String adName;
    public String adPosition;
    public AdTestListBean(String adName, String adPosition) {
        this.adName = adName;
        this.adPosition = adPosition;
    }
}
