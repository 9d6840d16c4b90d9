/*
 * Empty event whose type alone is the signal; it carries no data.
 */
package com.jaldatec.module.weather.main.event;

/**
 * 首页引导页展示事件
 */
public class HomeGuideEvent {
    public HomeGuideEvent() {

    }
}
