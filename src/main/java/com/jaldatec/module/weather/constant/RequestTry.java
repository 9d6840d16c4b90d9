/*
 * Retry bounds plus mutable static failure counters, which start at 0 like REQUEST_DEF_COUNT.
 */
package com.jaldatec.module.weather.constant;

public class RequestTry {
    public static final int REQUEST_DEF_COUNT = 0;
    public static final int REQUEST_MAX_COUNT = 1;  // 最大重试次数

    // 请求配置信息失败次数
    public static int REQUEST_CONFIG_COUNT;
    public static int REQUEST_WEATHER_COUNT;
}
