package com.quatatec.locationservice.bean;

/**
 * Where a location request stands: running, located, or failed.
 */
public enum LocationStatus {
    LOCATION_RUNNING,
    LOCATION_SUCCESS,
    LOCATION_FAILED
}
