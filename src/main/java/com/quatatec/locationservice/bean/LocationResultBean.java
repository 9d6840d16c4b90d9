package com.quatatec.locationservice.bean;

/**
 * What the location service reports: the request's status, the place when located, and the
 * reason when it failed.
 */
public class LocationResultBean {
    private LocationStatus locationStatus;
    private LocationCityInfo locationCityInfo;
    private String locationFailedReason;

    public LocationResultBean(LocationStatus locationStatus, LocationCityInfo locationCityInfo, String locationFailedReason) {
        this.locationStatus = locationStatus;
        this.locationCityInfo = locationCityInfo;
        this.locationFailedReason = locationFailedReason;
    }

    public LocationStatus getLocationStatus() { return locationStatus; }
    public LocationCityInfo getLocationCityInfo() { return locationCityInfo; }
    public String getLocationFailedReason() { return locationFailedReason; }
}
