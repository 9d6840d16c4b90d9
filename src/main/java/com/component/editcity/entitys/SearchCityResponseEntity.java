/*
 * Carries one search hit as public fields with matching getters; its code, name, level and parent
 * code are kept exactly as set, with no checks.
 */
package com.component.editcity.entitys;

/**
 * An area found by a city search.
 */
public class SearchCityResponseEntity {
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
