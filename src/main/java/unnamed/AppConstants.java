/*
 * Gathers the app's shared fixed strings and numbers in one class and in nested interfaces and
 * classes grouped by use: push-related field names, download task keys, weather condition codes,
 * stored key names and small numeric codes. Every field in a nested interface is implicitly public
 * static final. Several top-level fields are plain public static, so any code can reassign them at
 * run time and every reader shares that state. Keys are matched as exact, case-sensitive strings,
 * so changing a value stops code from finding anything saved or sent under the old one.
 */
package unnamed;

public class AppConstants {
    /**
     * These static final primitives and strings are compile-time constants, so classes that read
     * them embed the value; after changing one, every reader must be rebuilt, and each of them can
     * serve as a switch case label.
     */
    public static final int LAUNCH_CODE = 9876;

    public static final int THREE_VALUE = 3;
    public static final int FIVE_VALUE = 5;
    /**
     * DAY_VALUE and NIGHT_VALUE are the bare words while the two suffixes add a leading
     * underscore, so appending DAY_SUFFIX to "sunny" gives "sunny_day".
     */
    public static final String DAY_VALUE = "day";
    public static final String NIGHT_VALUE = "night";
    public static final String DAY_SUFFIX = "_day";
    public static final String NIGHT_SUFFIX = "_night";
    public static final int ONE_VALUE = 1;
    public static final String OAID_KEY = "key_oaid";
    public static final String HISTORY_TODAY_DATE_KEY = "history_today_date";

    /**
     * Unlike the fields above, these are not final: they are not embedded in readers, any code may
     * reassign them, and since they are not volatile another thread has no guarantee of seeing a
     * write promptly.
     */
    public static String FIRST_INSTALL_TIME_KEY = "FIRST_INSTALL_TIME";
    public static String CALENDAR_BACKGROUND_KEY = "CALENDAR_BACKGROUND";
    public static String EMPTY_VALUE = "";
    /**
     * DEFAULT_FLAG_VALUE is the text "1", so it never equals the int ONE_VALUE without conversion.
     */
    public static String DEFAULT_FLAG_VALUE = "1";
    /**
     * The ten flags are boxed Boolean values starting at false; if one is set to null, any read
     * that unboxes it, such as an if test, throws NullPointerException, so they should only ever
     * hold true or false.
     */
    public static Boolean FLAG_ONE = false;
    public static Boolean FLAG_TWO = false;
    public static Boolean FLAG_THREE = false;
    public static Boolean FLAG_FOUR = false;
    public static Boolean FLAG_FIVE = false;
    public static Boolean FLAG_SIX = false;
    public static Boolean FLAG_SEVEN = false;
    public static Boolean FLAG_EIGHT = false;
    public static Boolean FLAG_NINE = false;
    public static Boolean FLAG_TEN = false;

    /**
     * Digits stored as text; ONE here is the String "1" and never equals ItemType.VALUE_ONE or
     * ONE_VALUE, which are ints, unless one side is converted.
     */
    public interface NumericCodes {
        /**
         * 数字
         */
        String ONE = "1";
        String TWO = "2";
        String THREE = "3";
        String FOUR = "4";
        String FIVE = "5";
        String SIX = "6";
        String SEVEN = "7";
        String EIGHT = "8";
    }

    /**
     * Each slot gets three keys that share a stem and differ only in the ending (DownloadUrlKey,
     * DownloadFilePathKey, DownloadTask); every value in this interface is distinct, so a new slot
     * needs a fresh stem to avoid colliding with an existing trio.
     */
    public interface DownloadKeys {
        /**
         * 浮窗运营位
         */
        String FLOAT_OPERATE_URL_KEY = "Float_Operate_DownloadUrlKey";
        String FLOAT_OPERATE_PATH_KEY = "Float_Operate_DownloadFilePathKey";
        String FLOAT_OPERATE_TASK = "Float_Operate_DownloadTask";

        /**
         * 桌面交互运营位
         */
        String DESK_INTERACTION_URL_KEY = "Desk_Interaction_Operate_DownloadUrlKey";
        String DESK_INTERACTION_PATH_KEY = "Desk_Interaction_Operate_DownloadFilePathKey";
        String DESK_INTERACTION_TASK = "Desk_Interaction_Operate_DownloadTask";

        /**
         * 主页面运营位
         */
        String MAIN_BAR_URL_KEY = "Main_Operate_Bar_DownloadUrlKey";
        String MAIN_BAR_PATH_KEY = "Main_Operate_Bar_DownloadFilePathKey";
        String MAIN_BAR_TASK = "Main_Operate_Bar_DownloadTask";
        String MAIN_VOICE_ABOVE_URL_KEY = "Main_Operate_Voice_Above_DownloadUrlKey";
        String MAIN_VOICE_ABOVE_PATH_KEY = "Main_Operate_Voice_Above_DownloadFilePathKey";
        String MAIN_VOICE_ABOVE_TASK = "Main_Operate_Voice_Above_DownloadTask";
        String MAIN_WARN_BELOW_URL_KEY = "Main_Operate_Warn_Below_DownloadUrlKey";
        String MAIN_WARN_BELOW_PATH_KEY = "Main_Operate_Warn_Below_DownloadFilePathKey";
        String MAIN_WARN_BELOW_TASK = "Main_Operate_Warn_Below_DownloadTask";
        String MAIN_TAB_SCREEN_URL_KEY = "Main_Operate_Tab_Screen_DownloadUrlKey";
        String MAIN_TAB_SCREEN_PATH_KEY = "Main_Operate_Tab_Screen_DownloadFilePathKey";
        String MAIN_TAB_SCREEN_TASK = "Main_Operate_Tab_Screen_DownloadTask";

        /**
         * The four Calculate_Operate slots follow the same three-key pattern, numbered One to Four
         * inside the stem.
         */
        String CALC_ONE_URL_KEY = "Calculate_Operate_One_DownloadUrlKey";
        String CALC_ONE_PATH_KEY = "Calculate_Operate_One_DownloadFilePathKey";
        String CALC_ONE_TASK = "Calculate_Operate_One_DownloadTask";
        String CALC_TWO_URL_KEY = "Calculate_Operate_Two_DownloadUrlKey";
        String CALC_TWO_PATH_KEY = "Calculate_Operate_Two_DownloadFilePathKey";
        String CALC_TWO_TASK = "Calculate_Operate_Two_DownloadTask";
        String CALC_THREE_URL_KEY = "Calculate_Operate_Three_DownloadUrlKey";
        String CALC_THREE_PATH_KEY = "Calculate_Operate_Three_DownloadFilePathKey";
        String CALC_THREE_TASK = "Calculate_Operate_Three_DownloadTask";
        String CALC_FOUR_URL_KEY = "Calculate_Operate_Four_DownloadUrlKey";
        String CALC_FOUR_PATH_KEY = "Calculate_Operate_Four_DownloadFilePathKey";
        String CALC_FOUR_TASK = "Calculate_Operate_Four_DownloadTask";
    }

    public interface GlobalSwitchKeys {
        /**
         * 全局配置
         */
        String CONFIG_DATA_KEY = "key_global_switch_config_data";
    }

    /**
     * Platform identifiers compared as exact strings, so the mixed case in each value must match
     * the incoming name letter for letter.
     */
    public interface AdPlatforms {
        String CHUANSHANJIA_PLATFORM = "ChuanShanJia";
        String YOULIANGHUI_PLATFORM = "YouLiangHui";
        String BAIDU_PLATFORM = "Baidu";
    }

    public interface PushKeys {
        String FROM_KEY = "from";
        String TYPE_KEY = "type";
        String AREA_CODE_KEY = "areaCode";
        String PUSH_DATA_KEY = "pushData";
        String WEBVIEW_TITLE_KEY = "WEBVIEW_TITLE";
        String WEBVIEW_TITLE_URL_KEY = "WEBVIEW_TITLE_URL";
        String WARN_WEATHER_PUSH_KEY = "warnWeatherPushEntities";
        String CURRENT_ITEM_KEY = "currentItem";
        String PUSH_MSG_KEY = "push_msg";
        /**
         * Holds the same string as CURRENT_ITEM_KEY, and WARN_WEATHER_PUSH_LIST_KEY holds the same
         * string as WARN_WEATHER_PUSH_KEY, so each pair reads and writes one shared entry and a
         * value put under one name is replaced through the other.
         */
        String CURRENT_ITEM_INDEX_KEY = "currentItem";
        String WARN_WEATHER_PUSH_LIST_KEY = "warnWeatherPushEntities";
        /**
         * The snake_case keys from here on and the camelCase or upper-case ones above are all
         * matched exactly, so spelling and case must be identical on the sending and reading
         * sides.
         */
        String MSG_ID_KEY = "msg_id";
        String ROM_TYPE_KEY = "rom_type";
        String N_TITLE_KEY = "n_title";
        String N_CONTENT_KEY = "n_content";
        String M_CONTENT_KEY = "m_content";
        String N_EXTRAS_KEY = "n_extras";
    }

    public interface ShowEventKeys {
        String AD_SHOW_EVENT_KEY = "adshowevent";
        String HOT_KEY = "ishot";
    }

    /**
     * Consecutive ints 1 to 5 usable as switch labels; numerically they coincide with ONE_VALUE,
     * THREE_VALUE and FIVE_VALUE, so a bare int does not show which set it came from.
     */
    public interface ItemType {
        int VALUE_ONE = 1;
        int VALUE_TWO = 2;
        int VALUE_THREE = 3;
        int VALUE_FOUR = 4;
        int VALUE_FIVE = 5;
    }

    /**
     * Kept in static nested classes rather than interfaces, but their public static final String
     * fields are still compile-time constants that readers embed.
     */
    public static class SettingKeys {
        public static final String SWITCH_ANIM_KEY = "setting_switch_anim";

        public static final String PERSONALIZED_SWITCH_KEY = "switchkey_personalized";

        /**
         * The value begins with the full text of SWITCH_ANIM_KEY, so any search by that key's text
         * as a prefix also matches this one.
         */
        public static final String SWITCH_ANIM_OPERATE_KEY = "setting_switch_anim_operate";
    }

    public static class FirstViewKeys {

        /**
         * All three values start with CLICK_ and end in _OPERATE; the RIGHT value is not a prefix
         * of the RIGHT_BOTTOM value, because in the latter BOTTOM comes before _OPERATE.
         */
        public static final String FIRST_VIEW_RIGHT_OPERATE_KEY = "CLICK_FIRST_VIEW_RIGHT_OPERATE";

        public static final String FIRST_VIEW_RIGHT_BOTTOM_OPERATE_KEY = "CLICK_FIRST_VIEW_RIGHT_BOTTOM_OPERATE";
        public static final String FLOATING_WINDOW_OPERATE_KEY = "CLICK_FLOATING_WINDOW_OPERATE";
    }

    /**
     * Style names matched exactly; the stxw_ and swxt_ values differ only in the order of their
     * middle letters, so they are easy to mix up when adding or comparing styles.
     */
    public interface TemplateStyles {
        String TEMPLATE_STYLE = "template";
        String STXW_1_STYLE = "stxw_1";
        String STXW_2_STYLE = "stxw_2";
        String SWXT_1_STYLE = "swxt_1";
        String SWXT_2_STYLE = "swxt_2";
        String PURE_IMAGE_STYLE = "pure_image";
    }

    /**
     * Three state words compared as exact strings, so readers should reference these constants
     * instead of typing the words out.
     */
    public interface SwitchStates {
        String REFUSE_STATE = "refuse";
        String NEVER_STATE = "nerver";
        String NONE_STATE = "none";
    }

    /**
     * Each value equals its own field name, so a condition code received as text can be matched to
     * a constant by plain string comparison; only the clear and partly cloudy conditions have
     * separate day and night codes.
     */
    public interface WeatherIcons {
        /**
         * 预定义的气象类型
         * CLEAR_DAY: 晴（白天）
         * CLEAR_NIGHT: 晴（夜间）
         * PARTLY_CLOUDY_DAY: 多云（白天）
         * PARTLY_CLOUDY_NIGHT: 多云（夜间）
         * DUST: 浮尘
         * SAND: 沙尘
         * CLOUDY: 阴
         * LIGHT_HAZE: 轻度雾霾
         * MODERATE_HAZE: 中度雾霾
         * HEAVY_HAZE: 重度雾霾
         * PARTLY_RAIN: 有雨
         * RAIN: 雨
         * LIGHT_RAIN: 小雨
         * MODERATE_RAIN: 中雨
         * HEAVY_RAIN: 大雨
         * STORM_RAIN: 暴雨
         * FOG: 雾
         * SNOW: 雪
         * LIGHT_SNOW: 小雪
         * MODERATE_SNOW: 中雪
         * HEAVY_SNOW: 大雪
         * STORM_SNOW: 暴雪
         * WIND: 风
         * THUNDER_SHOWER: 雷阵雨
         * HAIL: 冰雹
         * SLEET: 雨夹雪
         */
        String CLEAR_DAY = "CLEAR_DAY";
        String CLEAR_NIGHT = "CLEAR_NIGHT";
        String PARTLY_CLOUDY_DAY = "PARTLY_CLOUDY_DAY";
        String PARTLY_CLOUDY_NIGHT = "PARTLY_CLOUDY_NIGHT";
        String DUST = "DUST";
        String SAND = "SAND";
        String CLOUDY = "CLOUDY";
        String LIGHT_HAZE = "LIGHT_HAZE";
        String MODERATE_HAZE = "MODERATE_HAZE";
        String HEAVY_HAZE = "HEAVY_HAZE";
        String PARTLY_RAIN = "PARTLY_RAIN";
        /**
         * RAIN and SNOW are general codes alongside separate light, moderate, heavy and storm
         * strings, so a check for SNOW alone does not match LIGHT_SNOW.
         */
        String RAIN = "RAIN";
        String LIGHT_RAIN = "LIGHT_RAIN";
        String MODERATE_RAIN = "MODERATE_RAIN";
        String HEAVY_RAIN = "HEAVY_RAIN";
        String STORM_RAIN = "STORM_RAIN";
        String FOG = "FOG";
        String SNOW = "SNOW";
        String LIGHT_SNOW = "LIGHT_SNOW";
        String MODERATE_SNOW = "MODERATE_SNOW";
        String HEAVY_SNOW = "HEAVY_SNOW";
        String STORM_SNOW = "STORM_SNOW";
        String WIND = "WIND";
        String THUNDER_SHOWER = "THUNDER_SHOWER";
        String HAIL = "HAIL";
        String SLEET = "SLEET";

    }

    public interface Placeholder {
    }

    /**
     * Key names whose values must stay unique and unchanged; renaming one means nothing written
     * under the old name is found again.
     */
    public interface PreferenceKeys {
        String MOB_POLICY_GRANT_KEY = "mob_submit_policy_grant_status";
        String APP_LOCATION_PERMISSION_KEY = "app_location_permission_status";
        String ZX_PERMISSION_LOCATION_KEY = "zx_permsssion_location";
        String ZX_PERMISSION_READ_PHONE_STATE_KEY = "zx_permsssion_readphonestate";
        String ZX_PERMISSION_WRITE_STORAGE_KEY = "zx_permsssion_writestorage";
        String ZX_PERMISSION_COLD_KEY = "zx_permsssion_cold";

        String ZX_NEVER_CUR_DATE_KEY = "zx_never_cur_date";
        String ZX_REFUSE_CUR_DATE_KEY = "zx_refuse_cur_date";

        /**
         * Province, city, district and area code share the ydinfo_ start, so one prefix search
         * returns all four.
         */
        String YD_PROVINCE_KEY = "ydinfo_province";
        String YD_CITY_KEY = "ydinfo_city";
        String YD_DISTRICT_KEY = "ydinfo_district";
        String YD_AREA_CODE_KEY = "ydinfo_areacode";

        String CONSTELLATION_LIST_KEY = "CONSTELLATION_LIST";
        String LOCATION_TYPE_KEY = "LOCATION_TYPE_KEY";
        String LOCATION_PATTERN_KEY = "LOCATION_PATTERN_KEY";
        String LOCATION_NETWORK_KEY = "LOCATION_NETWORK_KEY";

        /**
         * Mixed-case values such as Location_AreaCode_Key and all-caps ones such as
         * LOCATION_TYPE_KEY are separate strings, and case counts in every match.
         */
        String LOCATION_AREA_CODE_KEY = "Location_AreaCode_Key";
        String SELECTED_AREA_CODE_KEY = "Selected_AreaCode_Key";
        String SELECTED_CITY_NAME_KEY = "Selected_CityName_Key";
        String LAST_LOCATION_SUCCESS_TIME_KEY = "last_location_success_time";

        String IS_LOCK_KEY = "isLock";
        String IS_CHARGE_KEY = "isCharge";
        String USER_MANUAL_DEFAULT_CITY_KEY = "USER_MANUAL_SET_DEFAULT_CITY";
        String CITY_MANAGER_RECOMMEND_SCENE_KEY = "city_manager_recommend_city_scene";
        String CITY_MANAGER_DEFAULT_FLAG_KEY = "city_manager_default_attention_city_flag";

        String NEWS_TAB_ENTITY_KEY = "News_Tab_Entity";
        String NEWS_TAB_CHANNEL_ID_KEY = "News_Tab_CHANNEL_ID";
        String NEWS_INFO_TYPE_KEY = "News_INFO_TYPE";

        String CHJ_APPID_KEY = "CHJ_APPID_KEY";
        String DAY_BLOCK_KEY = "Day_Block";
        String DAY_LIMIT_KEY = "Day_Limit";
        String COMM_IN_HOME_KEY = "Comm_In_Home";

        String HOME_UNLOCATION_DIALOG_KEY = "HOME_UNLOCATION_DIALOG";
        String HOME_PUSH_PERMISSION_DIALOG_KEY = "HOME_PUSH_PERMISSION_DIALOG";
        String HOME_TABSCREEN_OPERATE_DATE_KEY = "HOME_TABSCREEN_OPERATE_DATE_TIME";
        String HOME_SUSPENDED_DIALOG_KEY = "HOME_SUSPENDED_WINDOW_DIALOG";
        String HOME_SUSPENDED_TIME_DIALOG_KEY = "HOME_SUSPENDED_WINDOW_TIME_DIALOG";
        String HOME_FIRST_LOCATION_DIALOG_KEY = "HOME_FIRST_LOCATION_DIALOG";
        /**
         * Home and desktop each get ad date, operation date and operation day-limit keys; only
         * desktop also has an ad day-limit key.
         */
        String HOME_AD_DATE_KEY = "home_interaction_ad_date";
        String HOME_OPERATION_DATE_KEY = "home_interaction_Operation_date";
        String HOME_OPE_DAY_LIMIT_KEY = "Home_Interaction_Ope_Day_Limit";
        String DESKTOP_AD_DATE_KEY = "desktop_interaction_ad_date";
        String DESKTOP_OPERATION_DATE_KEY = "desktop_interaction_Operation_date";
        String DESKTOP_OPE_DAY_LIMIT_KEY = "Desktop_Interaction_Ope_Day_Limit";
        String DESKTOP_AD_DAY_LIMIT_KEY = "Desktop_Interaction_Ad_Day_Limit";

        String FIRST_SHOW_GUIDE_KEY = "first_show_guide";
        String CONFIG_REQUEST_TIME_KEY = "ConfigRequestTime";
        String UMENG_CRASH_USER_ID_KEY = "umeng_crash_user_id_key";
        String HUAWEI_ATTRIBUTION_KEY = "huawei_attribution_custom_key";

        String CURRENT_DATE_TIME_KEY = "current_date_time";
        String HOME_CURRENT_DATE_TIME_KEY = "home_current_date_time";
        String CURRENT_APP_DATE_TIME_KEY = "current_app_date_time";
        String HOME_FORECAST_VIDEO_NEW_KEY = "HOME_WEATHER_FORECAST_VIDEO_NEW";
        String HOME_FORECAST_VIDEO_LIST_KEY = "HOME_WEATHER_FORECAST_VIDEO_LIST";
        String AD_CONFIG_REQUEST_TIME_KEY = "AdConfigRequestTime";
        String FIRST_APP_INSTALL_KEY = "first_app_install";
        String BACKGROUND_TIME_KEY = "background_time";

        /**
         * Each version key sits beside the data or reset key it goes with, and the Zx_ and Wall_
         * families stay apart by their prefixes.
         */
        String ZX_CONFIG_VERSION_KEY = "Zx_ConfigVersion";
        String ZX_CONFIG_DATA_KEY = "Zx_ConfigData";
        String WALL_RESET_VERSION_KEY = "Wall_Reset_Version";
        String WALL_CONFIG_VERSION_KEY = "Wall_ConfigVersion";

        /**
         * Each prefix ends in an underscore, so appending an identifier gives a full key, for
         * example ZX_REALTIME_PREFIX plus "101" gives "Zx_realtime_101"; NEW_AQI_POSITION_PREFIX
         * is also the start of the latitude and longitude prefixes, so a search by the position
         * prefix returns those keys as well.
         */
        String FIRST_INSTALL_PREFIX = "First_Install_";
        String ZX_REALTIME_PREFIX = "Zx_realtime_";
        String NEW_REALTIME_PREFIX = "new_realtime_";
        /**
         * Case differs between families (Zx_day_15_, new_day_15_, New_Hour_72_), and keys only
         * match when the case is identical.
         */
        String NEW_AQI_REALTIME_PREFIX = "new_aqi_realtime_";
        String JK_360_PREFIX = "JK_360_";
        String ZX_DAY_15_PREFIX = "Zx_day_15_";
        String NEW_DAY_15_PREFIX = "new_day_15_";
        String HOME_NEW_DAY_15_PREFIX = "home_new_day_15_";
        String ZX_HOUR_72_PREFIX = "Zx_Hour_72_";
        String NEW_HOUR_72_PREFIX = "New_Hour_72_";
        String ZX_LIVING_PREFIX = "Zx_Living_";
        String NEW_LIVING_PREFIX = "New_Living_";
        String ZX_ALERT_STATUS_PREFIX = "Zx_AlertStatus_";
        String ZX_ALERT_WARNING_PREFIX = "Zx_AlertWarning_";
        String NEW_ALERT_WARNING_PREFIX = "New_AlertWarning_";
        String NEW_HEALTH_ADVICE_PREFIX = "New_Health_Advice_";
        String NEW_AQI_POSITION_PREFIX = "New_Aqi_Position_";
        String NEW_AQI_LATITUDE_PREFIX = "New_Aqi_Position_Latitude_";
        String NEW_AQI_LONGITUDE_PREFIX = "New_Aqi_Position_Longitude_";
        String NEW_DAY_AQI_15_PREFIX = "new_day_aqi_15_";
        String ZX_YY_CENTER_PREFIX = "Zx_yy_center_";

        String MAIN_REAL_SCENE_GUIDE_KEY = "main_real_scene_guide_show";
        String MAIN_BOTTOM_TAB_GUIDE_KEY = "main_bottom_tab_guide_show";
        String DAY16_DETAIL_AIR_GUIDE_KEY = "day16_detail_air_guide_show";
        String HOME_DAY16_GUIDE_KEY = "home_day16_guide_show";

        String UI_MODE_KEY = "UI_Mode";
        String TODAY_HOT_SEARCH_LAST_KEY = "today_hot_search_history_last";
        String KEEP_LOCK_OPEN_KEY = "Keep_lockIsOpen";
        String KEEP_ALIVE_OPEN_KEY = "Keep_keepaliveOpen";
        String KEEP_MINUTELY_RAIN_KEY = "Keep_MinutelyRain";

        String NATIVE_PROTOCOL_VERSION_KEY = "Regular_Native_Protocol_Version";
    }

}
