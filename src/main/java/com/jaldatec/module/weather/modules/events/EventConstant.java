/*
 * Shared string constants naming events, gathered in an interface so implementers can use them
 * unqualified.
 */
package com.jaldatec.module.weather.modules.events;

/**
 *
 * 事件对象接口/常量
 * 
 */
public interface EventConstant {

    String AIR_QUALITY_POSITION_PACKUP = "air_quality_position_packUp";

    //天气播报
    String HOME_PLAY_VOICE_EVENT = "Home_Play_Voice_Event";
}
