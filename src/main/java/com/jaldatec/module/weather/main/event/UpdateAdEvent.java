/*
 * Empty event whose type alone is the signal; it carries no data.
 */
package com.jaldatec.module.weather.main.event;

/**
 * 刷新广告
 */
public class UpdateAdEvent {
    public UpdateAdEvent() {

    }

}
