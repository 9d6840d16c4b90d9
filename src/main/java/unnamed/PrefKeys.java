/*
 * Key names for values stored through PreferenceStore. The string values, not the field names, are
 * what persist, so changing a value leaves data saved under the old key unreachable.
 * operationKeyFormat and triggerKeyFormat are String.format patterns that take one %s argument.
 */
package unnamed;

public class PrefKeys {
    public static final String isLoadDbFirst = "isloaddbfrist";
    public static final String channel = "channel";
    public static final String oaid = "oaid";
    public static final String bid = "bid";
    public static final String uuid = "uuid";
    public static final String currentTime = "currentTime";
    public static final String userActiveTime = "user_active_time";
    public static final String holidayVersionCode = "holiday_version_code";
    public static final String holiday = "holiday";
    public static final String workday = "workday";
    public static final String operationKeyFormat = "operation_%s";
    public static final String triggerKeyFormat = "trigger_%s";
    public static final String mediaConfig = "media_config";
    public static final String calendarSdkBid = "calendar_sdk_bid";
}
