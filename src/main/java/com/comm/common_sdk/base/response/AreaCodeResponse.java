package com.comm.common_sdk.base.response;

/**
 * The area found for a location: its code and the code of the area that holds it.
 */
public class AreaCodeResponse {
    public String areaCode;
    public String parentAreaCode;
}
