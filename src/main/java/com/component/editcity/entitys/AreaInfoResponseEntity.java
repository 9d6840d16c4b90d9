/*
 * Plain holder of one area read from an area answer, with public fields and getters only; nothing
 * here checks or converts its code, name, level or parent code.
 */
package com.component.editcity.entitys;

/**
 * An area in an area answer.
 */
public class AreaInfoResponseEntity {
    public String areaCode;
    public String areaName;
    public int cityType;
    public String parentAreaCode;

    public String getAreaCode() {
        return areaCode;
    }

    public String getAreaName() {
        return areaName;
    }

    public int getCityType() {
        return cityType;
    }

    public String getParentAreaCode() {
        return parentAreaCode;
    }
}
