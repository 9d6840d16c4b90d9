package com.comm.regular.bean;

/**
 * The permission texts and theme colours (colour resource ids) the regular dialogs use.
 */
public class RegularBean {
    public String permissionInfo;
    public String permissionShort;
    public String permissionName;
    public int highLightColor;
    public int themeColor;
    public int normalColor;
    public int pressColor;
    public int disableColor;
}
