/*
 * Holds the strings the statistics calls send: the product and app ids passed to the SDK in
 * NPConfig.preInit, endpoint addresses for test and release, and nested interfaces grouping page
 * ids, element contents, module ids, event codes and event labels. Renaming a constant is
 * harmless, but changing its value changes what is recorded. The interfaces act only as
 * namespaces; each field declared in them is implicitly public, static and final.
 */
package com.component.statistic.plus;

/**
 * Contains only constants plus one reassignable static field, sPageId.
 */
public class NPConstant {

    /**
     * 产品id
     */
    public static final String ProductID = "13";

    /**
     * Passed to setAppId in NPConfig.preInit, alongside ProductID, which goes to setProductName.
     */
    public static final String Midas_Appid = "YOUR_MIDAS_APP_ID";

    /**
     * 大数据测试环境地址(延时)
     */
    public static final String BigData_DelayUrl_Test = "http://testnewsdkaidataprobe.stats.example/newsdkaidataprobe/v/v/appname";
    /**
     * 大数据测试环境地址(实时)
     */
    public static final String BigData_RealUrl_Test = "http://testrealtimeaidataprobe.stats.example/realtimeaidataprobe/v/v/appname";
    /**
     * 正式环境（延时）接口大地址
     */
    public static final String BigData_DelayUrl = "http://newsdkaidataprobe.stats.example/newsdkaidataprobe/v/v/appname";
    /**
     * 正式环境（实时）接口大地址
     */
    public static final String BigData_RealUrl = "http://realtimeaidataprobe.stats.example/realtimeaidataprobe/v/v/appname";

    /**
     * 正式环境(运营数据统计)
     */
    public static final String Business_Url = "http://realisationaidataprobe.stats.example/realisationaidataprobe";

    /**
     * 测试环境(运营数据统计)
     */
    public static final String Business_Url_Test = "http://testrealisationaidataprobe.stats.example/realisationaidataprobe";

    /**
     * Plain static field rather than a constant: it starts as the home page id and any caller can
     * reassign it, with every reader seeing the last value written.
     */
    public static String sPageId = NPConstant.PageId.HOME_PAGE;


    /**
     * 页面id
     */
    public interface PageId {

        /**
         * 首页
         */
        String HOME_PAGE = "home_page";

        /**
         * 开始页
         */
        String START_PAGE = "start_page";

        /**
         * 分钟降水
         */
        String MINUTE_PAGE = "minute_page";

        /**
         * 45天趋势
         */
        String DAY45_PAGE = "45day_page";

        /**
         * 穿衣指数
         */
        String GRAM_PAGE = "gram_page";

        /**
         * 空气指数
         */
        String AQI_PAGE = "aqi_page";

        /**
         * Daily weather page; its id shares the edweather prefix with EventCode.EVERY_DAY_CLICK.
         */
        String EVERY_DAY_PAGE = "edweather_page";

        /**
         * PM25空气质量
         */
        String PM2_5_PAGE = "pm2.5_page";

        /**
         * PM10空气质量
         */
        String PM10_PAGE = "pm10_page";

        /**
         * NO2空气质量
         */
        String NO2_PAGE = "no2_page";

        /**
         * CO空气质量
         */
        String CO_PAGE = "co_page";

        /**
         * SO2空气质量
         */
        String SO2_PAGE = "so2_page";

        /**
         * O3空气质量
         */
        String O3_PAGE = "o3_page";

        /**
         * Unlike most ids here, this one carries no _page suffix, as with NEWSDETAIL_PAGE below.
         */
        String YIDIANNEWS_PAGE = "yidiannews";

        /**
         * 添加城市
         */
        String ADDCTIY_PAGE = "addctiy_page";

        /**
         * 编辑城市
         */
        String EDITCITY_PAGE = "editcity_page";

        /**
         * 搜索页
         */
        String SEARCH_PAGE = "search_page";

        /**
         * 日期详情
         */
        String DATE_PAGE = "date_page";

        /**
         * 生活指数
         */
        String LIFE_LIST_PAGE = "lifelist_page";

        /**
         * 生活指数详情
         */
        String LIFE_DETAIL_PAGE = "lifedetail_page";

        //热榜
        String HOT_WEATHER_PAGE = "hotweather_page";

        /**
         * 分享
         */
        String SHARE_PAGE = "share_page";

        /**
         * 反馈
         */
        String FEEDBACK_PAGE = "feedback_page";

        /**
         * 设置
         */
        String SET_PAGE = "set_page";

        /**
         * 日出日落
         */
        String MOON_PAGE = "Moon_page";

        /**
         * 潮汐
         */
        String TIDE_PAGE = "tidal_page";

        /**
         * 台风
         */
        String TYPHOON_PAGE = "typhoon_page";

        /**
         * 预报
         */
        String FORECAST_VIDEO = "forecast_video";

        /**
         * Pairs with EventCode.METEOROLOGY_SHOW.
         */
        String METEOROLOGY_PAGE = "meteorology_page";

        /**
         * Follows the usual name_page form of page ids.
         */
        String AGRICULTURE_PAGE = "agriculture_page";

        /**
         * Id without the _page suffix, like YIDIANNEWS_PAGE.
         */
        String NEWSDETAIL_PAGE = "newsdetail";

        /**
         * 锁屏
         */
        String LOCK_SCREEN_PAGE = "lock_screen_page";

        /**
         * 桌面
         */
        String DESK = "desk";

        /**
         * 桌面
         */
        String DESK_PAGE = "desk_page";

        /**
         * 假日推送场景_三天内假期信息推送
         */
        String DESK_HOLIDAY = "appout_holiday";

        /**
         * 资讯推送场景_图文推送
         */
        String DESK_NEWS_PICTURE = "appout_news_picture";

        /**
         * 资讯推送场景_文字推送
         */
        String DESK_NEWS_TEXT = "appout_news_text";

        /**
         * 资讯推送场景_视频推送
         */
        String DESK_NEWS_VIDEO = "appout_news_video";

        /**
         * 分钟级降雨推送场景_1-2小时降雨推送
         */
        String DESK_RAIN_WEATHER = "appout_rain_weather";

        /**
         * 实时天气推送场景_实时天气推送
         */
        String DESK_REALTIME_WEATHER = "appout_realtime_weather";

        /**
         * 今日天气推送场景_当日天气预览
         */
        String DESK_TODAY_WEATHER = "appout_today_weather";

        /**
         * 明日天气推送场景_隔日天气预览
         */
        String DESK_TOMORROW_WEATHER = "appout_tomorrow_weather";

        /**
         * 异常天气预警推送场景_异常天气预警
         */
        String DESK_UNUSUAL_WEATHER = "appout_unusual_weather";


        /**
         * 闹钟
         */
        String ALARM_PAGE = "desktop_alarm";

        /**
         * Pairs with EventCode.LOADING_CLICK.
         */
        String LOADING_PAGE = "loading_page";

        /**
         * 空气质量详情页 airquality_page
         */
        String AIRQUALITY_PAGE = "airquality_page";
        /**
         * 充电锁屏页
         */
        String CHARGINE_SCREEN = "charging_screen";

        /**
         * 召测页面 airmap
         */
        String AIRMAP = "airmap";

        /**
         * 权限引导
         */
        String PERMISSION_GUIDANCE = "permission_guidance";

        /**渔讯页面*/
        String FISH_PAGE = "fish_page";

        /**音乐*/
        String MUSIC_PAGE = "music_page";

        /**
         * 健康
         */
        String HEALTH_PAGE = "health_page";

        /**
         * 预警
         */
        String WARNING_PAGE = "warning_page";
    }


    /**
     * 控件特殊属性或内容
     */
    public interface ElementContent {
        /**
         * Values in this group go into NPEventBean.elementContent and are sent under the
         * element_content key.
         */
        String WIND = "wind";
        String AIR_QUALITY = "air_quality";
        String TEMPERATURE = "temperature";
        String TODAY = "today";
        String TOMORROW = "tomorrow";
        String MINUTE = "minute";
        /**
         * Same value as WIDGET_ADD, so the two cannot be told apart by value alone; only the page
         * id sent with them separates them.
         */
        String ADD = "add";
        String WARNING = "warning";
        /**问候语*/
        String GREETING = "greetings";
        /**语音播报*/
        String VOICE = "voice";

        /**
         * Lock screen element values are generic words such as close and info, so the page id is
         * what ties them to the lock screen.
         */
        String LOCK_CLOSE = "close";
        String LOCK_INFO = "info";
        String LOCK_INFO_FULL = "info_full";
        String LOCK_WEATHER_CARD = "weather_card";

        /**桌面插件*/
        String WIDGET_REFRESH = "refresh";
        /**
         * Shares the value "add" with ADD above.
         */
        String WIDGET_ADD = "add";
        /**
         * Widget element values are listed under the desktop widget heading.
         */
        String WIDGET_WIDGETS = "widgets";
        String WIDGET_15DAY_FORECAST = "15day_forecast";
        String WIDGET_MINUTE_RAINFALL = "minute_rainfall";
        String WIDGET_MULTI_DAYWEATHER = "multi_dayweather";
        String WIDGET_VOICEBROADCAST = "voicebroadcast";

        /**
         * 分享
         */
        String SHARE = "share";
    }


    /**
     * 模块id
     */
    public interface ModuleId {


        /**
         * 24小时模块
         */
        String HOME_24_HOUR = "home_24_hour";

        /**
         * 定位流程
         */
        String LOCATE_PROCESS = "locate_process";

    }


    /**
     * 事件id
     */
    public interface EventCode {

        /**
         * EventCode values are passed as the first argument to the SDK calls in NPStatistic,
         * separate from the parameter map built by NPEventBean.getEvents.
         */
        String EVERY_DAY_CLICK = "edweather_click";

        /**
         * 推送点击
         */
        String PUSH_CLICK = "push_click";
        /**
         * Click code for the new-user guide.
         */
        String NEW_GUIDE_CLICK = "newguide_click";

        /**
         * 顶部天气区域
         */
        String INFO_SHOW = "info_show";
        /**
         * With INFO_SHOW and INFO_SLIDE this forms a show, click and slide set, matching
         * NPStatistic.onShow, onClick and onSlide.
         */
        String INFO_CLICK = "info_click";
        String INFO_SLIDE = "info_slide";


        /**
         * 资讯
         */
        String VIDEO_SHOW = "video_show";
        /**
         * Pairs with VIDEO_SHOW above.
         */
        String VIDEO_CLICK = "video_click";

        /**
         * 生活指数
         */
        String LIFEINDEX_SHOW = "lifeindex_show";
        /**
         * Pairs with LIFEINDEX_SHOW above.
         */
        String LIFEINDEX_CLICK = "lifeindex_click";


        /**
         * 日历天气
         */
        String CALENDER_CLICK = "calendar_click";
        /**
         * Pairs with CALENDER_CLICK above; the constant names differ in spelling but the values
         * both use calendar.
         */
        String CALENDAR_SHOW = "calendar_show";


        /**
         * 空气质量
         */
        String AIR_QUALITY_CLICK = "airquality_click";

        /**
         * 24小时预报
         */
        String HOUR24_SLIDE = "24hour_slide";
        /**
         * Pairs with HOUR24_SLIDE above.
         */
        String HOUR24_SHOW = "24hour_show";


        /**
         * 15日趋势
         */
        String DAY15_CLICK = "15day_click";

        /**
         * Pairs with DAY15_CLICK above.
         */
        String DAY15_SLIDE = "15day_slide";

        /**
         * 分钟插值
         */
        String MINUTE_CLICK = "minute_click";

        /**
         * Show event for air quality on the 15-day view; HOUR_24_AQI_SHOW below is its 24-hour
         * counterpart.
         */
        String Day15_AQI_SHOW = "15day_aqi_show";

        String HOUR_24_AQI_SHOW = "24hour_aqi_show";

        /**
         * 召测点击
         */
        String AIRMAP_CLICK = "airmap_click";

        /**
         * Show code for the page whose id is PageId.METEOROLOGY_PAGE.
         */
        String METEOROLOGY_SHOW = "meteorology_show";


        /**
         * 健康
         */
        String HEALTH_CLICK = "health_click";
        /**
         * Pairs with HEALTH_CLICK above.
         */
        String HEALTH_SHOW = "health_show";

        /**
         * 生活
         */
        String HEALTH_LIFE_SHOW = "healthlife_show";


        /**
         * 底部tab栏点击
         */
        String TAB_CLICK = "tab_click";


        /**
         * City add and edit clicks, matching PageId.ADDCTIY_PAGE and EDITCITY_PAGE.
         */
        String ADDCITY_CLICK = "addcity_click";
        String EDITCITY_CLICK = "editcity_click";
        /**
         * 前往详情
         */
        String DIALOG_CLICK = "dialog_click";
        /**
         * Back button click code.
         */
        String BACK_CLICK = "back_click";
        String DATE_CLICK = "date_click";
        /**
         * Click code for the widgets entry.
         */
        String WIDGETS_CLICK = "widgets_click";

        /**
         * 45天气预报
         */
        String DAY45_CLICK = "45day_click";
        /**
         * 45天趋势
         */
        String DAY45_SHOW = "45day_show";

        /**
         * 分享
         */
        String SHARE_CLICK = "share_click";

        /**
         * Settings, ask and feedback click codes; FEEDBACK_CLICK matches PageId.FEEDBACK_PAGE.
         */
        String SET_CLICK = "set_click";
        String ASK_CLICK = "ask_click";
        String FEEDBACK_CLICK = "feedback_click";

        /**
         * Click codes for the music and fish pages named in PageId.
         */
        String MUSIC_CLICK = "music_click";
        String FISH_CLICK = "fish_click";
        /**
         * FORTUNE_CLICK and FORTUNE_SHOW form a click and show pair.
         */
        String FORTUNE_CLICK = "fortune_click";
        String FORTUNE_SHOW = "fortune_show";
        /**
         * Pairs with PageId.LOADING_PAGE.
         */
        String LOADING_CLICK = "loading_click";
        String TASK_CLICK = "task_click";

        /**
         * Click code tied to PageId.TYPHOON_PAGE.
         */
        String TYPHOON_CLICK = "typhoon_click";

        /**
         * Click and show pair for the same site element.
         */
        String SITE_CLICK = "site_click";
        String SITE_SHOW = "site_show";

        /**
         * Each DESK click code is a PageId DESK value with _click appended, e.g.
         * DESK_TODAY_WEATHER appout_today_weather becomes appout_today_weather_click; the labels
         * for these nine codes are in EventName.
         */
        String DESK_TODAY_CLICK = "appout_today_weather_click";
        String DESK_TOMORROW_CLICK = "appout_tomorrow_weather_click";
        String DESK_HOLIDAY_CLICK = "appout_holiday_click";
        /**
         * Built from PageId.DESK_UNUSUAL_WEATHER, although the constant name says WARN.
         */
        String DESK_WARN_CLICK = "appout_unusual_weather_click";
        String DESK_NEWS_TEXT_CLICK = "appout_news_text_click";
        String DESK_NEWS_PICTURE_CLICK = "appout_news_picture_click";
        String DESK_NEWS_VIDEOS_CLICK = "appout_news_video_click";
        String DESK_RAIN_CLICK = "appout_rain_weather_click";
        String DESK_REALTIME_CLICK = "appout_realtime_weather_click";


        /**
         * Used by NPJgAdStatistic.adClick; the other ad events in that class use literal codes
         * written in place instead of constants.
         */
        String JIGUANG_AD_CLICK = "jiguang_ad_click";


        /**
         * Show code for the page whose id is PageId.AIRQUALITY_PAGE.
         */
        String AIRQUALITY_SHOW = "airquality_show";

        /**充电锁屏点击事件*/
        String CHARGING_SCREEN_CLICK = "charging_screen_click";

        /**自定义*/
        String CUSTOM_UMENG_USER_ID = "umeng_custom";
        /**
         * Further codes under the same custom heading, each ending in _custom.
         */
        String Huawei_attribution_custom = "Huawei_attribution_custom";
        String LOCK_SCREEN_REQUEST_CUSTOM = "lock_screen_request_custom";
        String SCENES_REQUEST_CUSTOM = "scenes_request_custom";
        String SCENES_SOURCES_CUSTOM = "scenes_sources_custom";

        /**
         * Click, show and slide codes for the lock screen, matching the three event methods in
         * NPStatistic.
         */
        String LOCK_SCREEN_CLICK = "lock_screen_click";
        String LOCK_SCREEN_SHOW = "lock_screen_show";
        String LOCK_SCREEN_SLIDE = "lock_screen_slide";
        /**
         * Click code for the home1 element.
         */
        String HOME1_CLICK = "home1_click";

        /**权限引导页*/
        String PERMISSION_GUIDANCE_CLICK = "permission_guidance_click";
    }

    /**
     * 控件名称
     */
    public interface EventName {

        /**
         * Chinese labels for the nine DESK click codes in EventCode, one each; they fill
         * NPEventBean.eventName and are sent under the event_name key.
         */
        String DESK_RAIN_CLICK = "分钟级降雨推送场景点击";
        String DESK_REALTIME_CLICK = "实时天气推送场景点击";
        String DESK_NEWS_VIDEO_CLICK = "资讯_视频推送场景点击";
        String DESK_NEWS_PICTURE_CLICK = "资讯_图文推送场景点击";
        String DESK_NEWS_TEXT_CLICK = "资讯_文字推送场景点击";
        String DESK_WARN_CLICK = "异常天气预警场景点击";
        String DESK_TOMORROW_WEATHER_CLICK = "明日天气推送场景点击";
        /**
         * Label for EventCode.DESK_TODAY_CLICK; the constant name is used as written.
         */
        String DESK_TOADY_WEATHER_CLICK = "今日天气推送场景点击";
        String DESK_HOLIDAY_CLICK = "假期推送场景点击";
    }

}
