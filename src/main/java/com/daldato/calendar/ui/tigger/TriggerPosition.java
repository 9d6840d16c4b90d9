package com.daldato.calendar.ui.tigger;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * @description: 功能入口触发
 * @package: com.daldato.calendar.ui.tigger
 */

@StringDef({TriggerPosition.INDEX_NATIVE_CALENDAR,TriggerPosition.INDEX_NATIVE_BANNER,TriggerPosition.HUANGLI_NATIVE_CALENDAR_MASK,TriggerPosition.CONSTELLATION_nativeMask})
@Retention(RetentionPolicy.SOURCE)
public @interface TriggerPosition {
    // 首页底部native
    String INDEX_NATIVE_CALENDAR = "nativeCalendar";
    // 首页底部 top广告native
    String INDEX_NATIVE_BANNER = "nativeBanner";
    // 黄历首页 native日历 遮罩浮层native
    String HUANGLI_NATIVE_CALENDAR_MASK = "nativeCalendarMask";
    // 星座首页 native遮罩浮层native
    String CONSTELLATION_nativeMask = "nativeMask";
}
