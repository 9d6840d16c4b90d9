/*
 * Links an area code to a new area code and an optional new area name; the two codes are annotated
 * @NonNull, while the name may stay null.
 */
package com.service.agreendb.entity;

import androidx.annotation.NonNull;

public class CityMaps {
    @NonNull
    public String areaCode;
    @NonNull
    public String newAreaCode;
    public String newAreaName;

    public CityMaps(@NonNull String areaCode, @NonNull String newAreaCode,
            String newAreaName) {
        this.areaCode = areaCode;
        this.newAreaCode = newAreaCode;
        this.newAreaName = newAreaName;
    }

    public CityMaps() {
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getNewAreaCode() {
        return newAreaCode;
    }

    public void setNewAreaCode(String newAreaCode) {
        this.newAreaCode = newAreaCode;
    }

    public String getNewAreaName() {
        return newAreaName;
    }

    public void setNewAreaName(String newAreaName) {
        this.newAreaName = newAreaName;
    }

}
