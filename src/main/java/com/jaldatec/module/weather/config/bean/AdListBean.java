/*
 * Public-field holder of three ad identifier strings, with no accessors or checks.
 */
package com.jaldatec.module.weather.config.bean;

public class AdListBean {

    public String adPositionId;
    public String adSource;
    public String adAppId;
}
