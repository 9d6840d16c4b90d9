/*
 * Public-field holder of five strings, all null until assigned, with no accessors or validation.
 */
package com.jaldatec.module.weather.config.bean;

public class RenderEntity {

    public String name;
    public String url;

    public String name2;

    public String loopRule;

    public String iconUrl;

}
