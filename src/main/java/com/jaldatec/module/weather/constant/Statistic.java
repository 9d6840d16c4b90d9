/*
 * Holds the string event codes and readable labels, with top-level information, ad, operating-slot
 * and upgrade codes first and then nested interfaces grouped by page or area. Most codes come in
 * pairs: a field whose value is the event code and a matching *_NAME field holding its label.
 * Page-id fields such as HOME_PAGE or MINUTE_PAGE, and the FromSource and ContentTitle interfaces,
 * supply page identifiers, sources and content titles as separate value sets. Every field is a
 * compile-time String constant, so Java inlines it into each class that reads it, and a changed
 * value only reaches that class after it is recompiled.
 */
package com.jaldatec.module.weather.constant;

public class Statistic {

    /**
     * INFORMATION_SHOW and INFORMATION_CLICK hold the same strings as HomePage.INFO_SHOW and
     * HomePage.INFO_CLICK, so anything matching on the value sees one event for both.
     */
    public static final String INFORMATION_SHOW = "info_show";
    public static final String INFORMATION_SHOW_NAME = "页面展现";

    public static final String INFORMATION_CLICK = "info_click";
    public static final String INFORMATION_CLICK_NAME = "内容点击";

    public static final String AD_REQUEST = "ad_request";
    public static final String AD_REQUEST_NAME = "广告请求";

    public static final String AD_REQUEST_RESULT = "ad_request_result";
    public static final String AD_REQUEST_RESULT_NAME = "广告请求状态";


    public static final String AD_SHOW = "ad_show";
    public static final String AD_SHOW_NAME = "广告展示";


    /**
     * AD_SKIP and AD_CLOSE are both "ad_close" with the same label, so one code covers both, and a
     * switch on strings cannot list both constants as case labels because Java rejects duplicate
     * case values.
     */
    public static final String AD_SKIP = "ad_close";
    public static final String AD_SKIP_NAME = "广告关闭";

    public static final String AD_CLICK = "ad_click";
    public static final String AD_CLICK_NAME = "广告点击";

    public static final String AD_CLOSE = "ad_close";
    public static final String AD_CLOSE_NAME = "广告关闭";

    /**
     * The operating-slot codes use the business_ prefix; OperatePos and OperateName further down
     * hold slot positions and names as separate string sets.
     */
    public static final String OPERATE_SHOW = "business_show";
    public static final String OPERATE_SHOW_NAME = "运营位展示";

    public static final String OPERATE_CLICK = "business_click";
    public static final String OPERATE_CLICK_NAME = "运营位点击";

    public static final String OPERATE_SHOW_FAILURE = "business_requerst_result";
    public static final String OPERATE_SHOW_FAILURE_NAME = "运营位请求状态";

    public static final String OPERATE_CLOSE_CLICK = "business_close";
    public static final String OPERATE_CLOSE_CLICK_NAME = "运营位关闭";

    public static final String UPDATE_SHOW = "upgrade_sdk";
    public static final String UPDATESHOW_NAME = "版本升级SDK";


    /**
     * Nested page interfaces mostly follow one layout: show, click and back codes with *_NAME
     * labels, a page id, and their own FromSource and ContentTitle sets. Nested interfaces are
     * implicitly static and their fields public static final.
     */
    public interface MinutePage {
        String MINUTE_SHOW = "minute_show";
        String MINUTE_SHOW_NAME = "分钟级降水页面展示";
        String MINUTE_CLICK = "minute_click";
        String MINUTE_CLICK_NAME = "分钟级降水页面点击";
        String MINUTE_PAGE = "minute_page";

        String MINUTE_BACK = "minute_back";
        String MINUTE_BACK_NAME = "分钟级降水页面返回";

        /**
         * MinutePage, HomePage and EditCityPage each declare their own FromSource with APP = app
         * and SYSTEM = system, so the qualified name differs but the values are identical.
         */
        interface FromSource {
            String APP = "app"; //app内跳转

            String SYSTEM = "system";  //系统跳转
        }


        /**
         * EXPAND here equals HomePage.ContentTitle.EXPAND, so the string alone does not tell the
         * two pages apart.
         */
        interface ContentTitle {

            String EXPAND = "expand";

            String ZOOM = "zoom";
        }
    }

    public interface ApiError {
        String ERROR_PAGE = "api_error";
        String ERROR_EVENT_CODE = "error_msg";
        String ERROR_EVENT_NAME = "错误码";
    }

    public interface HomePage {
        String HOME_SHOW = "home_show";
        String HOME_SHOW_NAME = "天气主页展示";
        /**
         * HOME_PAGE is home_page, the same value AdPage.HOME_PAGE and AdPage.INFORMATION_PAGE
         * hold.
         */
        String HOME_PAGE = "home_page";


        /**
         * The 24-hour and 15-day codes here are the same strings as AirQuality's HOUR_* and DAY_*
         * codes. For example, HOUR24_SHOW and AirQuality.HOUR_SHOW are both 24hour_show, so a
         * string match alone cannot tell the two pages apart.
         */
        String HOUR24_SHOW = "24hour_show";
        String HOUR24_SHOW_NAME = "24小时模块展示";
        String HOUR24_CLICK = "24hour_click";
        String HOUR24_CLICK_NAME = "24小时模块点击";
        String HOUR24_SLIDE = "24hour_slide";
        String HOUR24_SLIDE_NAME = "24小时模块左滑动";

        String LIFEINDEX_SHOW = "lifeindex_show";
        String LIFEINDEX_SHOW_NAME = "生活指数模块展示";
        String LIFEINDEX_CLICK = "lifeindex_click";
        String LIFEINDEX_CLICK_NAME = "生活指数模块点击";


        String LIFEAD_SHOW = "lifead_show";
        String LIFEAD_SHOW_NAME = "生活指数下方运营位展示";
        String LIFEAD_CLICK = "lifead_click";
        String LIFEAD_CLICK_NAME = "生活指数下方运营位点击";


        String DAY15_SHOW = "15day_show";
        String DAY15_SHOW_NAME = "15天模块展示";
        String DAY15_CLICK = "15day_click";
        String DAY15_CLICK_NAME = "15天气模块点击";
        String DAY15_SLIDE = "15day_slide";
        String DAY15_SLIDE_NAME = "15天模块滑动";


        /**
         * VIDEO_SHOW equals ForecastVideoPage.VIDEO_SHOW (video_show), though the two groups pair
         * it with different labels.
         */
        String VIDEO_SHOW = "video_show";
        String VIDEO_SHOW_NAME = "天气预报视频展示";
        String VIDEO_CLICK = "video_click";
        String VIDEO_CLICK_NAME = "天气预报视频点击";

        //首页第二屏
        String HOME_1_SHOW = "home1_show";
        String HOME_1_SHOW_NAME = "第一页展示";

        String HOME_1_CLICK = "home1_click";
        String HOME_1_CLICK_NAME = "第一页点击";

        //资讯
        String INFO_SHOW = "info_show";
        String INFO_SHOW_NAME = "资讯页面展示";
        String INFO_CLICK = "info_click";
        String INFO_CLICK_NAME = "资讯页面点击";

        String INFO_BACK = "info_back";
        String INFO_BACK_NAME = "资讯页面点击返回天气按钮";


        String INFO_REFRESH = "info_refresh";
        String INFO_REFRESH_NAME = "资讯页面刷新";

        String INFO_SLIDE = "info_slide";
        String INFO_SLIDE_NAME = "资讯页面滑动";


        /**
         * HomePage.FromSource adds LIST and TREND to the shared app/system pair, and both strings
         * also appear in HomePage.ContentTitle with the same values.
         */
        interface FromSource {
            String APP = "app"; //app内跳转

            String SYSTEM = "system";  //系统跳转
            String LIST = "list";  //天气预报列表
            String TREND = "trend"; //天气趋势
        }


        interface ContentTitle {
            String VOICE = "voice"; //播报天气

            String REDUCE = "reduce";

            String EXPAND = "expand";

            String TOMORROW = "tomorrow"; //明天天气

            String TREND = "trend"; //天气趋势

            String SHARE = "share"; //分享

            String AIR_QUALITY = "air_quality";

            String HUMIDITY = "humidity";

            String WARNING = ""; //预警

            String WIND = "wind";

            String PRESSURE = "pressure";

            String TODAY = "today";

            String TEMPERATURE = "temperature";

            String MINUTE = "minute";  //分钟级降水

            String DAYS15 = "15days"; //15天天气

            String LIST = "list"; //天气预报列表

            String ADD = "add"; //增加城市
        }
    }


    public interface ForecastVideoPage {
        String VIDEO_SHOW = "video_show";
        String VIDEO_SHOW_NAME = "天气预报详情页展示";
        String FORECAST_VIDEO = "forecast_video";


        /**
         * VIDEO_PLAY equals PlayType.VIDEO_PLAY, and PlayType holds it and VIDEO_STOP as its two
         * values.
         */
        String VIDEO_PLAY = "video_play";
        String VIDEO_PLAY_NAME = "天气预报视频播放";

        interface PlayType {
            String VIDEO_PLAY = "video_play";
            String VIDEO_STOP = "video_stop";
        }
    }

    public interface EditCityPage {
        String EDITCITY_SHOW = "editcity_show";
        String EDITCITY_SHOW_NAME = "城市编辑页面展示";
        String EDITCITY_CLICK = "editcity_click";
        String EDITCITY_CLICK_NAME = "城市编辑页面点击";
        String EDITCITY_PAGE = "editcity_page";

        String EDITCITY_BACK = "editcity_back";
        String EDITCITY_BACK_NAME = "城市编辑页面返回";


        interface FromSource {
            String APP = "app"; //app内跳转
            String SYSTEM = "system";  //系统跳转
        }


        /**
         * ADD here equals HomePage.ContentTitle.ADD (add).
         */
        interface ContentTitle {
            String PRAISE = "praise"; //评论

            String FEEDBACK = "feedback"; //意见反馈

            String ADD = "add";

            String EDIT = "edit";

            String SET = "set"; //设置
        }

    }

    public interface AddCtiyPage {
        String ADDCITY_SHOW = "addcity_show";
        String ADDCITY_SHOW_NAME = "添加城市页面展示";
        String ADDCITY_CLICK = "addcity_click";
        String ADDCITY_CLICK_NAME = "添加城市页面点击";
        String ADDCTIY_PAGE = "addctiy_page";


        /**
         * These content titles are lower-case strings without separators, unlike the snake_case
         * identifiers; for example, HOT_VIEW_POINT is hotviewpoint and RE_LOCATION is relocation.
         */
        interface ContentTitle {
            String RE_LOCATION = "relocation"; //重新定位

            String CITY = "city"; //城市

            String SEARCH = "search";

            String HOT_CITY = "hotcity";

            String FOREIGN_CITY = "foreigncity"; //国外城市

            String PROVINCE = "province"; //省份

            String FAST = "fast"; //快速查找

            String HOT_VIEW_POINT = "hotviewpoint"; //热门景点

            String STREET = "street";

            String STEP = "step";

            String DISTRICT = "district";
        }
    }

    public interface AirMap {

        String AIRMAP_SHOW = "airmap_show";
        String AIRMAP_SHOW_NAME = "空气质量地图页面展示";
        String AIRMAP_CLICK = "airmap_click";
        String AIRMAP_CLICK_NAME = "空气质量地图点击";

        /**
         * AirMap, AlertWarn and AirQuality give their page ids a _PAGE_ID suffix, unlike the
         * *_PAGE fields in earlier groups.
         */
        String AIRMAP_PAGE_ID = "airmap";

        String ARIRMAP_BACK = "arirmap_back";
        String ARIRMAP_BACK_NAME = "空气质量地图返回";
    }

    public interface AlertWarn {

        String WARNING_SHOW = "warning_show";
        String WARNING_SHOW_NAME = "预警页面展示";

        String WARNING_PAGE_ID = "warning_page";

        String WARNING_BACK = "warning_back";
        String WARNING_BACK_NAME = "预警页面返回";
    }

    /**
     * AirQuality groups its codes by module, and each pair lists the *_NAME label before its code.
     */
    public interface AirQuality {

        String AIRQUALITY_SHOW = "airquality_show";
        String AIRQUALITY_SHOW_NAME = "空气质量页展示";
        String AIRQUALITY_PAGE_ID = "airquality_page";

        String AIRQUALITY_BACK_NAME = "空气质量页返回";
        String AIRQUALITY_BACK = "airquality_back";

        //AQI模块
        String AQI_SHOW_NAME = "AQI模块展示";
        String AQI_SHOW = "aqi_show";
        String AQI_CLICK_NAME = "AQI模块点击";
        String AQI_CLICK = "aqi_click";

        //24小时模块
        String HOUR_SHOW_NAME = "24小时模块展示";
        String HOUR_SHOW = "24hour_show";
        String HOUR_CLICK_NAME = "24小时模块点击";
        String HOUR_CLICK = "24hour_click";
        String HOUR_SLIDE_NAME = "24小时模块滑动";
        String HOUR_SLIDE = "24hour_slide";

        // 15天模块
        String DAY_SHOW_NAME = "15天模块展示";
        String DAY_SHOW = "15day_show";
        String DAY_CLICK_NAME = "15天模块点击";
        String DAY_CLICK = "15day_click";
        String DAY_SLIDE_NAME = "15天模块滑动";
        String DAY_SLIDE = "15day_slide";

        // 检测站点模块
        String SITE_SHOW_NAME = "监测站点模块展示";
        String SITE_SHOW = "site_show";
        String SITE_CLICK_NAME = "检测站点模块点击";
        String SITE_CLICK = "site_click";

        // 健康建议模块
        String HEALTH_SHOW_NAME = "健康建议模块展示";
        String HEALTH_SHOW = "health_show";
        String HEALTH_CLICK_NAME = "健康建议模块点击";
        String HEALTH_CLICK = "health_click";
    }

    public interface InfoContentProvider {

        String INFO_CONTENTPROVIDER_DFTT = "dftt";
        String INFO_CONTENTPROVIDER_BD = "bd";
        String INFO_CONTENTPROVIDER_wltt = "wltt";
        String INFO_CONTENTPROVIDER_YLH = "ylh";
    }

    /**
     * Slot positions are the Strings "1" to "6", not ints, so compare them with equals;
     * Integer.parseInt turns HOME_POS3 into 3.
     */
    public interface OperatePos {
        String HOME_POS1 = "1";
        String HOME_POS2 = "2";
        String HOME_POS3 = "3";
        String HOME_POS4 = "4";
        String HOME_POS5 = "5";
        String HOME_POS6 = "6";

    }

    public interface OperateName {
        String LEFT_BOTTOM = "left_bottom";
        String DESK_INSERT = "desk_insert";
        String HOME_INSERT = "home_insert";
        String HOME_ICON = "home_icon";
        /**
         * HOME_ICON and HOME_ICON1 to HOME_ICON4 all equal home_icon, so these five constants give
         * one name, and a string switch can use only one of them as a case.
         */
        String HOME_ICON1 = "home_icon";
        String HOME_ICON2 = "home_icon";
        String HOME_ICON3 = "home_icon";
        String HOME_ICON4 = "home_icon";
        String START_HOT = "start_hot";
        String START_COLD = "start_cold";
        //【生活指数】底部推荐的运营位
        String LIFE_INDEX = "lifeindex";
    }

    public interface AdPage {
        String HOME_PAGE = "home_page";
        String REALTIME_PAGE = "realtime_page";
        String START_PAGE = "start_page";
        String DESK_PAGE = "desk";
        String HOME02_PAGE = "home02_page";
        String DAYS15_PAGE = "15days_page";
        /**
         * INFORMATION_PAGE and HOME_PAGE in this group are both home_page.
         */
        String INFORMATION_PAGE = "home_page";
    }

    public interface AdTitle {
        String HOME02_24H = "home02_24H";
        String HOME02_FORECAST = "home02_forecast";
        String DAYS15_DAILY_BOTTOM = "15days_daily_bottom";
        String DAYS15_DAILY = "15days_daily";
        /**
         * LEFT_BOTTOM, DESK_INSERT, HOME_INSERT, START_HOT and START_COLD repeat the OperateName
         * values exactly, so ad titles and operating-slot names overlap for those five.
         */
        String LEFT_BOTTOM = "left_bottom";
        String DESK_INSERT = "desk_insert";
        String HOME_INSERT = "home_insert";
        String START_HOT = "start_hot";
        String START_COLD = "start_cold";
        String REALTIME_SUNRISE = "realtime_sunrise";
        String INFO_PRIVATE = "info_private";
    }

    /**
     * 广告类型
     */
    public interface AdType {

        String IMAGE = "image";

        String H5 = "h5";

        String APK = "apk";

        String VIDEO = "video";

    }

    /**
     * 广告楼层位置
     */
    public interface AdFloor {

        /**
         * Floor codes are 1_ plus a two-digit index, so string order matches index order: 1_01 <
         * 1_02 < 1_03 < 1_04.
         */
        String ONE = "1_01";

        String TWO = "1_02";

        String FOUR = "1_04";

        /**
         * THTEE holds 1_03 although it is declared after FOUR (1_04), so declaration order is not
         * floor order.
         */
        String THTEE = "1_03";
        String EMPTY = "";

    }

}
