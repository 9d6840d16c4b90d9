/*
 * Collects fixed values for the weather module in one place: two test server base URLs, a product
 * id string, two protocol page paths, many string keys and one int request code. Every field is a
 * public static final constant with a literal initializer, so the compiler copies each value into
 * the classes that read it, and changing one here needs those classes rebuilt.
 */
package com.jaldatec.module.weather.constants;

public class GlobalConstant {

    public final static String TEST_NIU_DATA_SERVER_URL = "http://testaidataprobe2.weather-vendor.example/v/v/dataprobe2/jktq";
    public final static String TEST_MIDAS_NIU_DATA_SERVER_URL = "http://testrealisationaidataprobe.weather-vendor.example/realisationaidataprobe";

    public final static String ProductID = "13";
    public final static String key_update_app_last_close_date = "update_app_last_close_date";
    /**
     * Both protocol paths begin with a slash and carry no host, so they form a full address only
     * once joined to some base URL.
     */
    public final static String PRIVACY_PROTOCOL_H5 = "/protocol/privacy";
    public final static String USER_PROTOCOL_H5 = "/protocol/user";
    public final static String USER_CLICK_PROTOCOL="user_click_protocol";
    public static final String HAS_DELETE_ALIAS = "hasDeleteAlias";
    public static final String update_notifyDay_eventCode = "update_notifyDay";
    public static final String apk_download_success_versionCode = "apk_download_success_versionCode";
    public static final String airQualitySwitchKey = "airQualitySwitch";
    public static final String tomorrowWeatherSwitchKey = "tomorrowWeatherSwitch";
    public static final String todayWeatherSwitchKey = "todayWeatherSwitch";
    public static final String healthConsultationSwitchKey = "healthConsultationSwitch";
    public static final String rainRemindSwitchKey = "rainRemindSwitch";
    public static final String warnWeatherSwitchKey = "warnWeatherSwitch";
    public static final String UuidKey = "UuidKey";
    public static final String NOTIFICATION_SWITCHKEY = "notification_switchkey";

    public static final String receive_warnWeatherPush = "receive_warnWeatherPush";
    public static final String Real_IMEI_Retention_Key = "Real_IMEI_Retention_Key";//在线参数保留
    public static final String EMPTY_IMEI_Retention_Key = "EMPTY_IMEI_Retention_Key";

    /**
     * The only int here; every other field is a String.
     */
    public static final int warnWeatherPushRequestCode = 123;

    public static final String FIRST_OPEN_MAINACTIVITY = "FIRST_OPEN_MAINACTIVITY";//控制开机欢迎页是否出现
}
