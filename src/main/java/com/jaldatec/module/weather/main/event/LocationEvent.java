/*
 * Event that bundles a location listener with the located city info; both are stored exactly as
 * passed, with no null checks.
 */
package com.jaldatec.module.weather.main.event;

import com.quatatec.locationservice.bean.LocationCityInfo;

import unnamed.LocationListener;

/**
 * 定位回调
 */
public class LocationEvent {
    public LocationListener mListener; //定位回调
    public LocationCityInfo mCityInfo; //定位城市

    public LocationEvent(LocationListener listener, LocationCityInfo cityInfo) {
        mListener = listener;
        mCityInfo = cityInfo;
    }
}
