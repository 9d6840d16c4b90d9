/*
 * Plain holder of four string fields, each null until assigned.
 */
package com.service.agriculture.bean;

public class FarmWorkTip {
    public String id;
    public String level;
    public String type;
    public String description;
}
