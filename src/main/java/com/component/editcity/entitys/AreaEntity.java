/*
 * Value for one level of the area tree: StepFindFragment builds it from a current area code, with
 * cityType 2, 3 or 4 for province, city or district, and the parent's code, which is null for a
 * province.
 */
package com.component.editcity.entitys;

/**
 * An area of the area-code data: province, city or district.
 */
public class AreaEntity {
    public String areaCode;
    public String name;
    public int cityType;
    public String parentAreaCode;

    public AreaEntity(String areaCode, String name, int cityType, String parentAreaCode) {
        this.areaCode = areaCode;
        this.name = name;
        this.cityType = cityType;
        this.parentAreaCode = parentAreaCode;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public String getName() {
        return name;
    }

    public int getCityType() {
        return cityType;
    }

    public String getParentAreaCode() {
        return parentAreaCode;
    }
}
