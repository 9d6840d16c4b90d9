package com.comm.common_res.entity.weather;

import java.io.Serializable;

/**
 * The minute-level rain forecast of a place: what it says about the coming rain.
 */
public class WaterEntity implements Serializable {
    private String description;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
