package com.quatatec.locationservice.bean;

/**
 * How the device locates: the location mode, the kind of fix and the network it located over.
 */
public class LocationInfoBean {
    public final String locationPatternType;
    public final String locationType;
    public final String networkType;

    public LocationInfoBean(String locationPatternType, String locationType, String networkType) {
        this.locationPatternType = locationPatternType;
        this.locationType = locationType;
        this.networkType = networkType;
    }
}
