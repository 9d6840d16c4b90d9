package com.comm.regular.bean;

/**
 * One icon of a regular dialog: drawable id, its caption and the caption's colour resource id.
 */
public class RegularIconBean {
    public int icon;
    public String iconDescribe;
    public int textColor;
}
