package com.comm.common_res.entity.weather;

import java.io.Serializable;

/**
 * One life index of a place (dressing, car washing, ...).
 */
public class LivingEntity implements Serializable {
    public String code;
    public String livingType;
    public String livingTypeName;
    public String name;
    public String brief;
    public String details;
    public int orderNum;
}
