package com.jaldatec.module.weather.constant;

/**
 * Values are not contiguous, since 41 and 24 follow 13; keep each one unique, and note that 41
 * also appears in WeatherViewType.
 */
public interface ViewType {
    //多城市
    int TYPE_HOME = 1;
    int TYPE_16_DAYS = 2;

    //24小时折线图
    int TYPE_72_HOURS= 3;
    //天气图片
    int TYPE_WEATHER_VIDEO= 4;
    //生活指数
    int TYPE_LIVING= 5;
    //生活指数下面的运营位置广告
    int TYPE_LIVING_OPERATE= 6;

    //资讯
    int TYPE_NEWS= 7;

    //广告1/2屏
    int TYPE_AD_HALF = 8;

    //广告全屏
    int TYPE_AD_LARGE = 9;

    //广告1/3屏
    int TYPE_AD_THREE = 10;

    //黄历
    int TYPE_CALENDAR = 11;
    //近期天气，夹在天气资讯中间
    int TYPE_MIDDLE_NEWS = 12;

    //黄历与空气 一行布局
    int TYPE_CALENDAR_AIR = 13;

    //综合视频
    int TYPE_WEATHER_VIDEO_BANNER =41;

    //历史今日
    int TYPE_HISTORY_TODAY = 24;
    int TYPE_COUNT = 11;
}
