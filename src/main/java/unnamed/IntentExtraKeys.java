/*
 * String keys for Intent extras passed between screens: alarm data and objects, vibration flag,
 * city name, calendar data and task flag.
 */
package unnamed;

public class IntentExtraKeys  {
    /** 闹钟数据 */
    public static  final String keyAlarmData = "alarmData";
    /** 闹钟对象 */
    public static  final String keyAlarmBean = "alarmBean";
    /** 定制震动 */
    public static  final String keyIsShock = "isShock";
    /** 通用城市名称 */
    public static  final String keyCityName = "cityName";
    public static  final String keyFiveTime = "fiveTime";

    public static final String keyCalendarData = "calendarData";

    public static final String keyIsTask = "isTask";

}
