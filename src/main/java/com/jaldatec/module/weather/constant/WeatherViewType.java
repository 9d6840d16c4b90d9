package com.jaldatec.module.weather.constant;

/**
 * Values skip 6 and 7 and jump to 21 and 41; each must stay unique within this interface.
 */
public interface WeatherViewType {
    //首页
    int TYPE_15DETAIL_WEATHER = 1;
    //星座
    int TYPE_15DETAIL_CONSTELLATION = 2;

    //空气质量
    int TYPE_15DETAIL_AQI = 3;

    //24小时折线图
    int TYPE_15DETAIL_HOUR24 = 4;
    //生活指数
    int TYPE_15DETAIL_LIVING =5;


    //广告
    int TYPE_15DETAIL_AD = 8;

    //黄历+气象历史+重大节日
    int TYPE_15DETAIL_CALENDAR = 21;



    //空气质量AQI
    int TYPE_AIR_QUALITY_TOP = 9;
    //空气质量健康建议
    int TYPE_AIR_QUALITY_HEALTH = 10;
    //空气质量 15 天
    int TYPE_AIR_QUALITY_15DAY = 11;
    //空气质量 监测站点
    int TYPE_AIR_QUALITY_POSITION = 12;
    //空气质量24小时
    int TYPE_AIR_QUALITY_24HOURS = 13;


    //综合视频
    int TYPE_WEATHER_VIDEO_BANNER =41;

}
