/*
 * Central store of string and number constants: grouped key strings for push values, stored
 * entries and download bookkeeping, weather type tags, permission and push type codes, and city
 * levels. Fields in the nested interfaces and the static final fields are compile-time constants
 * that the compiler copies into each class using them, so changing one needs those classes
 * rebuilt. The plain static fields (CALENDAR_BACKGROUND, adOrder, FIRST_INSTALL_TIME, OperatePos
 * and the Boolean download flags) are mutable state shared across the whole process. Any code may
 * reassign them, and nothing here makes those writes visible across threads in order.
 */
package com.jaldatec.module.weather.constant;

/**
 * constant
 * 请勿再定义常量名和属性名相同的常量，请重新命名常量名
 */
public class Constants {
    /**
     * Non-final, so any code can replace the string; its starting value spells its own name.
     */
    public static String CALENDAR_BACKGROUND = "CALENDAR_BACKGROUND";
    /*类型*/
    public static final int LOCATION_CITY = 1;
    /**
     * Compile-time constant, so its number is copied into each class that reads it.
     */
    public static final int H5_GO_BACK = 9876;

    /**
     * Starts at AdOrder.FIRST, that is "1". Because it is neither final nor volatile, another
     * thread is not guaranteed to see a write without other synchronization.
     */
    public static String adOrder = AdOrder.FIRST;
    /*SP*/
    public static String FIRST_INSTALL_TIME = "FIRST_INSTALL_TIME";

    /**
     * Push-related key strings, matched exactly, so "Type" would not find a value stored under
     * KEY_TYPE.
     */
    public interface PushKey {
        String KEY_FROM = "from";
        String KEY_TYPE = "type";
        String KEY_TITLE = "WEBVIEW_TITLE";
        String KEY_URL = "WEBVIEW_TITLE_URL";
        String KEY_AREACODE = "areaCode";
        String KEY_PUSH_MSG = "push_msg";
        String KEY_JPUSH_TITLE = "n_title";
        String KEY_JPUSH_CONTENT = "n_content";
        String KEY_JPUSH_M_CONTENT = "m_content";
        String KEY_JPUSH_EXTRAS = "n_extras";
        String KEY_JPUSH_MSGID = "msg_id";
        String KEY_JPUSH_WHICH_PUSH_SDK = "rom_type";
        String KEY_PUSH_DATA = "pushData";
        String KEY_WARNING_CURITEM = "currentItem";
        String KEY_WARNING_ENTITY = "warnWeatherPushEntities";
        /**
         * Same string as KEY_WARNING_ENTITY, and KEY_WARN_CURRENTITEM below equals
         * KEY_WARNING_CURITEM, so each pair of names addresses one and the same entry.
         */
        String KEY_WARN_ENTIGYT = "warnWeatherPushEntities";
        String KEY_WARN_CURRENTITEM = "currentItem";
    }

    public static final String HISTORY_TODAY_DATE = "history_today_date";

    public interface SPUtilsConstant {
        String isHOt = "ishot";
        String ADSHOWEVENT = "adshowevent";
    }

    public static final String KEY_OAID = "key_oaid";

    /**
     * Static nested class of three distinct string tags; unlike interface members, these fields
     * need the explicit public static final to stay constant.
     */
    public static class Operate {
        public static final String RIGHT_TOP_OPERATE = "CLICK_FIRST_VIEW_RIGHT_OPERATE";
        public static final String RIGHT_BOTTOM_OPERATE = "CLICK_FIRST_VIEW_RIGHT_BOTTOM_OPERATE";
        public static final String FLOATING_OPERATE = "CLICK_FLOATING_WINDOW_OPERATE";
    }

    /**
     * Non-final shared field that starts as an empty string rather than null; any caller may
     * overwrite it.
     */
    public static String OperatePos = "";

    /**
     * Three tags whose values repeat their names; as with every interface field here, matching is
     * exact and case-sensitive.
     */
    public interface AdType {
        String ChuanShanJia = "ChuanShanJia";
        String YouLiangHui = "YouLiangHui";
        String Baidu = "Baidu";
    }

    public interface InteractionAdType {
        String STXW_1 = "stxw_1";
        String STXW_2 = "stxw_2";
        String SWXT_1 = "swxt_1";
        String SWXT_2 = "swxt_2";
        String PureImage = "pure_image";
        String Template = "template";
    }

    /**
     * Keys for setting switches, all distinct; since values are matched exactly, changing one
     * string detaches it from anything already stored under the old one.
     */
    public static class Settings {

        public static final String SWITCHKEY_RECOMMENDED_CONTENT = "setting_recommend";
        public static final String SWITCHKEY_ANIMATION = "setting_switch_anim";
        public static final String SWITCHKEY_ANIMATION_OPERATE = "setting_switch_anim_operate";
        public static final String SWITCHKEY_PERSONALIZED = "switchkey_personalized";

    }

    /**
     * Boxed flags, one per slot in OperateDownloadPara, all starting false. They are non-final, so
     * assigning null and then testing one in an if throws NullPointerException on unboxing.
     */
    public static Boolean Main_Operate_Bar_DownloadState = false;
    public static Boolean Main_Operate_Voice_Above_DownloadState = false;
    public static Boolean Main_Operate_Warn_Below_DownloadState = false;
    public static Boolean Calculate_Operate_One_DownloadState = false;
    public static Boolean Calculate_Operate_Two_DownloadState = false;
    public static Boolean Calculate_Operate_Three_DownloadState = false;
    public static Boolean Calculate_Operate_Four_DownloadState = false;
    public static Boolean Float_Operate_DownloadState = false;
    public static Boolean Main_Operate_Tab_Screen_DownloadState = false;//主界面TAB间全屏广告下载状态
    public static Boolean Desk_Interaction_Operate_DownloadState = false;

    /**
     * Ten slots, each with a DownloadUrlKey, a DownloadFilePathKey and a DownloadTask name that
     * share the prefix of one Boolean flag above. For example, Float_Operate pairs
     * Float_Operate_DownloadState with Float_Operate_DownloadUrlKey,
     * Float_Operate_DownloadFilePathKey and Float_Operate_DownloadTask. Every value repeats its
     * field name.
     */
    public interface OperateDownloadPara {

        String Main_Operate_Bar_DownloadUrlKey = "Main_Operate_Bar_DownloadUrlKey";
        String Main_Operate_Bar_DownloadFilePathKey = "Main_Operate_Bar_DownloadFilePathKey";
        String Main_Operate_Voice_Above_DownloadUrlKey = "Main_Operate_Voice_Above_DownloadUrlKey";
        String Main_Operate_Voice_Above_DownloadFilePathKey = "Main_Operate_Voice_Above_DownloadFilePathKey";
        String Main_Operate_Warn_Below_DownloadUrlKey = "Main_Operate_Warn_Below_DownloadUrlKey";
        String Main_Operate_Warn_Below_DownloadFilePathKey = "Main_Operate_Warn_Below_DownloadFilePathKey";
        String Calculate_Operate_One_DownloadUrlKey = "Calculate_Operate_One_DownloadUrlKey";
        String Calculate_Operate_One_DownloadFilePathKey = "Calculate_Operate_One_DownloadFilePathKey";
        String Calculate_Operate_Two_DownloadUrlKey = "Calculate_Operate_Two_DownloadUrlKey";
        String Calculate_Operate_Two_DownloadFilePathKey = "Calculate_Operate_Two_DownloadFilePathKey";
        String Calculate_Operate_Three_DownloadUrlKey = "Calculate_Operate_Three_DownloadUrlKey";
        String Calculate_Operate_Three_DownloadFilePathKey = "Calculate_Operate_Three_DownloadFilePathKey";
        String Calculate_Operate_Four_DownloadUrlKey = "Calculate_Operate_Four_DownloadUrlKey";
        String Calculate_Operate_Four_DownloadFilePathKey = "Calculate_Operate_Four_DownloadFilePathKey";
        String Float_Operate_DownloadUrlKey = "Float_Operate_DownloadUrlKey";
        String Float_Operate_DownloadFilePathKey = "Float_Operate_DownloadFilePathKey";
        String Main_Operate_Tab_Screen_DownloadUrlKey = "Main_Operate_Tab_Screen_DownloadUrlKey";
        String Main_Operate_Tab_Screen_DownloadFilePathKey = "Main_Operate_Tab_Screen_DownloadFilePathKey";
        String Desk_Interaction_Operate_DownloadUrlKey = "Desk_Interaction_Operate_DownloadUrlKey";
        String Desk_Interaction_Operate_DownloadFilePathKey = "Desk_Interaction_Operate_DownloadFilePathKey";

        /**
         * Task names, one per slot, each distinct from the Url and FilePath keys of the same slot,
         * so all three can share one namespace without clashing.
         */
        String Main_Operate_Bar_DownloadTask = "Main_Operate_Bar_DownloadTask";
        String Main_Operate_Voice_Above_DownloadTask = "Main_Operate_Voice_Above_DownloadTask";
        String Main_Operate_Warn_Below_DownloadTask = "Main_Operate_Warn_Below_DownloadTask";
        String Calculate_Operate_One_DownloadTask = "Calculate_Operate_One_DownloadTask";
        String Calculate_Operate_Two_DownloadTask = "Calculate_Operate_Two_DownloadTask";
        String Calculate_Operate_Three_DownloadTask = "Calculate_Operate_Three_DownloadTask";
        String Calculate_Operate_Four_DownloadTask = "Calculate_Operate_Four_DownloadTask";
        String Float_Operate_DownloadTask = "Float_Operate_DownloadTask";
        String Main_Operate_Tab_Screen_DownloadTask = "Main_Operate_Tab_Screen_DownloadTask";
        String Desk_Interaction_Operate_DownloadTask = "Desk_Interaction_Operate_DownloadTask";
    }


    /**
     * Lowercase suffixes: "CLEAR" + DAY_SUFFIX gives "CLEAR_day", which does not equal
     * WeatherType.CLEAR_DAY under a case-sensitive equals.
     */
    public static final String DAY_SUFFIX = "_day";
    public static final String NIGHT_SUFFIX = "_night";

    public static final int FLIP_DEFAULT_INTERVAL = 3;

    /**
     * SKYCON_DAY and SKYCON_NIGHT equal DAY_SUFFIX and NIGHT_SUFFIX without the leading
     * underscore.
     */
    public static final String SKYCON_DAY = "day";
    public static final String SKYCON_NIGHT = "night";

    /**
     * Twenty-six upper-case tags, each equal to its own name; only CLEAR and PARTLY_CLOUDY come in
     * DAY and NIGHT forms, and the rest have a single form.
     */
    public interface WeatherType {
        String CLEAR_DAY = "CLEAR_DAY";
        String CLEAR_NIGHT = "CLEAR_NIGHT";
        String PARTLY_CLOUDY_DAY = "PARTLY_CLOUDY_DAY";
        String PARTLY_CLOUDY_NIGHT = "PARTLY_CLOUDY_NIGHT";
        String CLOUDY = "CLOUDY";
        String LIGHT_HAZE = "LIGHT_HAZE";
        String MODERATE_HAZE = "MODERATE_HAZE";
        String HEAVY_HAZE = "HEAVY_HAZE";
        String LIGHT_RAIN = "LIGHT_RAIN";
        String MODERATE_RAIN = "MODERATE_RAIN";
        String HEAVY_RAIN = "HEAVY_RAIN";
        String STORM_RAIN = "STORM_RAIN";
        String FOG = "FOG";
        String LIGHT_SNOW = "LIGHT_SNOW";
        String MODERATE_SNOW = "MODERATE_SNOW";
        String HEAVY_SNOW = "HEAVY_SNOW";
        String STORM_SNOW = "STORM_SNOW";
        String DUST = "DUST";
        String SAND = "SAND";
        String WIND = "WIND";
        String RAIN = "RAIN";
        String SNOW = "SNOW";
        String THUNDER_SHOWER = "THUNDER_SHOWER";
        String HAIL = "HAIL";
        String SLEET = "SLEET";
        String PARTLY_RAIN = "PARTLY_RAIN";
    }

    /**
     * Key strings, all distinct within this interface. Those ending in an underscore act as
     * prefixes when concatenated: RealTime + "x" gives "Zx_realtime_x", so one base yields a
     * separate key for each appended text.
     */
    public interface SharePre {

        String HOME_CURRENT_DATE_TIME = "home_current_date_time";
        String CUR_APP_DATETIME = "current_app_date_time";
        String LOCATION_AREACODE = "Location_AreaCode_Key";
        String LOCATION_TYPE_KEY = "LOCATION_TYPE_KEY";
        String LOCATION_NETWORK_KEY = "LOCATION_NETWORK_KEY";
        String LOCATION_PATTERN_KEY = "LOCATION_PATTERN_KEY";
        String APP_LOCATION_PERMISSION_STATUS = "app_location_permission_status";
        String SELECTED_AREACODE = "Selected_AreaCode_Key";
        String ConfigVersion = "Zx_ConfigVersion";
        String ConfigData = "Zx_ConfigData";
        String ConfigRequestTime = "ConfigRequestTime";
        String AdConfigRequestTime = "AdConfigRequestTime";
        String ISCHARGE = "isCharge";
        String SELECTED_CITYNAME = "Selected_CityName_Key";
        String LAST_LOCATION_SUCCESS_TIME = "last_location_success_time";
        String CHJ_APPID_KEY = "CHJ_APPID_KEY";
        String CONSTELLATION_LIST = "CONSTELLATION_LIST";
        String UMENG_CRASH_USER_ID_KEY = "umeng_crash_user_id_key";
        String HOME_FIRST_LOCATION_DIALOG = "HOME_FIRST_LOCATION_DIALOG";
        String HOME_UNLOCATION_DIALOG = "HOME_UNLOCATION_DIALOG";
        String FIRST_SHOW_GUIDE = "first_show_guide";
        String HOME_SUSPENDED_WINDOW_DIALOG = "HOME_SUSPENDED_WINDOW_DIALOG";
        String HOME_SUSPENDED_WINDOW_TIME_DIALOG = "HOME_SUSPENDED_WINDOW_TIME_DIALOG";
        String HOME_WEATHER_FORECAST_VIDEO = "HOME_WEATHER_FORECAST_VIDEO_NEW";
        String HOME_WEATHER_FORECAST_VIDEO_LIST = "HOME_WEATHER_FORECAST_VIDEO_LIST";
        String HOME_PUSH_PERMISSION_DIALOG = "HOME_PUSH_PERMISSION_DIALOG";//主界面推送权限开启弹窗标识
        String DESKTOP_INTERACTION_AD_DATE = "desktop_interaction_ad_date";
        String HOME_INTERACTION_AD_DATE = "home_interaction_ad_date";
        String HOME_INTERACTION_OPERATION_DATE = "home_interaction_Operation_date";
        String DESKTOP_INTERACTION_OPERATION_DATE = "desktop_interaction_Operation_date";
        String HOME_TABSCREEN_OPERATE_DATE_TIME = "HOME_TABSCREEN_OPERATE_DATE_TIME";

        String BACKGROUND_TIME = "background_time";
        String FIRST_APP_INSTALL = "first_app_install";
        String CURRENT_DATE_TIME = "current_date_time";
        String RealTime = "Zx_realtime_";// 实况天气
        String Living = "Zx_Living_";// 天气指数
        String Hour_72 = "Zx_Hour_72_";// 72小时数据
        String Day_15 = "Zx_day_15_";// 15天气
        String YY_CENTER = "Zx_yy_center_";// 万年历
        /**
         * AqiPosition is a prefix of AqiPositionLatitude and AqiPositionLongitude, so AqiPosition
         * + "Latitude_x" equals AqiPositionLatitude + "x"; the appended text decides whether such
         * keys collide.
         */
        String AqiPosition = "New_Aqi_Position_";//空气质量显示图
        String AqiPositionLatitude = "New_Aqi_Position_Latitude_";
        String AqiPositionLongitude = "New_Aqi_Position_Longitude_";
        String ThreeHundredHours = "JK_360_";//360数据
        String HealthAdvice = "New_Health_Advice_";//健康建议
        String AlertWarning = "Zx_AlertWarning_";//最新预警
        String AlertStatus = "Zx_AlertStatus_";//灾害性天气提醒
        String NewAlertWarning = "New_AlertWarning_";
        String First_Install = "First_Install_";//判断是否是第一次安装应用
        /*SharePre key*/
        String RealTimeAqiNew = "new_aqi_realtime_";
        String RealTimeNew = "new_realtime_";
        String HOME_DAY16_GUIDE_SHOW_KEY = "home_day16_guide_show";
        String MAIN_BOTTOM_TAB_GUIDE_SHOW_KEY = "main_bottom_tab_guide_show";
        String MAIN_REAL_SCENE_GUIDE_SHOW_KEY = "main_real_scene_guide_show";
        String DAY16_DETAIL_AIR_GUIDE_SHOW_KEY = "day16_detail_air_guide_show";
        String CITY_MANAGER_RECOMMEND_CITY_SCENE_KEY = "city_manager_recommend_city_scene";
        String CITY_MANAGER_DEFAULT_ATTENTION_CITY_FLAG_KEY = "city_manager_default_attention_city_flag";//默认关注城市标识
        String HUAWEI_ATTRIBUTION_CUSTOM_KEY = "huawei_attribution_custom_key";//华为归因自定义key
        String Home_Day_15_New = "home_new_day_15_";
        String Day_15_New = "new_day_15_";
        String Hour_72_New = "New_Hour_72_";
        String Day_15_Aqi_New = "new_day_aqi_15_";
        String Day_Block = "Day_Block";
        String Home_Interaction_Ope_Day_Limit = "Home_Interaction_Ope_Day_Limit";
        String Desktop_Interaction_Ope_Day_Limit = "Desktop_Interaction_Ope_Day_Limit";
        String Desktop_Interaction_Ad_Day_Limit = "Desktop_Interaction_Ad_Day_Limit";
        String Living_New = "New_Living_";
        String News_INFO_TYPE = "News_INFO_TYPE";
        String News_Tab_CHANNEL_ID = "News_Tab_CHANNEL_ID";
        String News_Tab_Entity = "News_Tab_Entity";
        String INFO_TAB_PRE_STATISTIC_TYPE = "INFO_TAB_PRE_STATISTIC_TYPE";
        String TODAY_HOT_SEARCH_HISTORY_LAST_NAME = "today_hot_search_history_last";

        String KEEPALIVEOPEN = "Keep_keepaliveOpen";
        String MINUTELYRAIN = "Keep_MinutelyRain";//持久化一小时内降雨的数据情况
        String LOCKISOPEN = "Keep_lockIsOpen";
        String ISLOCK = "isLock";//是否锁屏
        String Regular_Native_Protocol_Version = "Regular_Native_Protocol_Version";//原生协议版本号
        String Wall_Reset_Version = "Wall_Reset_Version";//桌面背景版本
        String Wall_ConfigVersion = "Wall_ConfigVersion";//桌面背景下载版本号
        /**
         * The field name Home_Day_Limit holds "Day_Limit", which differs from the longer
         * *_Day_Limit keys above, so it addresses its own entry.
         */
        String Home_Day_Limit = "Day_Limit";
        String Zx_Never_Cur_Date = "zx_never_cur_date";
        String Zx_Refuse_Cur_Date = "zx_refuse_cur_date";

        String Zx_Permsssion_Location = "zx_permsssion_location";//拒绝-彻底禁止-none  定位权限
        String Zx_Permsssion_WriteStorage = "zx_permsssion_writestorage";//拒绝-彻底禁止-none  写入文件
        String Zx_Permsssion_ReadPhoneState = "zx_permsssion_readphonestate";//拒绝-彻底禁止-none 读取手机信息
        String Zx_Permsssion_Cold = "zx_permsssion_cold";//热启动或冷启动的标识

        String UI_Mode = "UI_Mode";//用于保存自定义的主题ID

        String MOB_SUBMIT_POLICY_GRANT_STATUS = "mob_submit_policy_grant_status";//Mob提交隐私政策授权状态
        String Comm_In_Home = "Comm_In_Home";//标识是否在主界面
    }

    /**
     * Status words are compared exactly, so NERVER matches only the spelling "nerver", not
     * "never".
     */
    public interface PermissionStatus {
        String NONE = "none";//拒绝，彻底禁止
        String REFUSE = "refuse";//拒绝
        String NERVER = "nerver";//本次拒绝，不在弹窗提示
    }


    /**
     * Codes are digit strings "1" to "8" compared as text, so "01" or the int 1 does not match
     * TODAY_WEATHER.
     */
    public interface PushType {
        String TODAY_WEATHER = "1";
        String TOMORROW_WEATHER = "2";
        String WARNNING_WEATHER = "3";
        String AIRQUALITY_WEATHER = "4";
        String HEALTH_WEATHER = "5";
        String ALERTRAIN_WEATHER = "6";
        String DAY15_WEATHER = "7";
        String NEWS_WEATHER = "8";


    }

    /*全局Service配置字段*/
    public interface Config {
        /**
         * Differs from SharePre.ConfigData ("Zx_ConfigData"), so the two strings address different
         * entries.
         */
        String CONFIG_DATA = "key_global_switch_config_data";
    }

    public interface ServerHeaersType {
    }

    //城市类型
    public interface CityType {
        /**
         * Consecutive levels 1 to 5; a value outside that range, such as 0, matches none of them.
         */
        int FIRST_LEVEL = 1;
        int SECOND_LEVEL = 2;
        int THIRD_LEVEL = 3;
        int FOURTH_LEVEL = 4;
        int SCENE_LEVEL = 5;
    }

    public static final int infoStreamCorner = 5;
}
