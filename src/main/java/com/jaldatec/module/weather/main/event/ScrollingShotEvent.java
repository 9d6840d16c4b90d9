/*
 * Empty event whose type alone is the signal; it carries no data.
 */
package com.jaldatec.module.weather.main.event;

/**
 * 页面截屏事件
 */
public class ScrollingShotEvent {
    public ScrollingShotEvent() {

    }
}
