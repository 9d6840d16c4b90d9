package com.comm.common_res.entity.event;

/**
 * Posted when the located city changes: its area code and name.
 */
public class LocationCityChangeEvent {
    public String areaCode;
    public String cityName;

    public LocationCityChangeEvent(String areaCode, String cityName) {
        this.areaCode = areaCode;
        this.cityName = cityName;
    }
}
