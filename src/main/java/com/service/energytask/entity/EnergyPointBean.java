/*
 * Plain holder pairing a score with its rank; either field may be null.
 */
package com.service.energytask.entity;

public class EnergyPointBean {
    public Integer score;
    //排名
    public Integer rank;

    public EnergyPointBean() {
    }
}
