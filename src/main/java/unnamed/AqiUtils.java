package unnamed;

import android.graphics.Color;
import android.text.TextUtils;

import com.jaldatec.module.weather.modules.bean.SunRiseSet;
import com.pelvivel.jk.weabxzl.R;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

/**
 * Texts of the weather and the air quality: the name of a sky condition, the level of an AQI
 * value, the date line, and whether a time lies between sunset and sunrise.
 */
public class AqiUtils {
    private static final Map<String, String> SKYCON = new HashMap<>();

    static {
        String[][] names = {
                {"CLEAR_DAY", "晴"}, {"CLEAR_NIGHT", "晴"}, {"PARTLY_CLOUDY_DAY", "多云"}, {"PARTLY_CLOUDY_NIGHT", "多云"},
                {"DUST", "浮尘"}, {"SAND", "沙尘"}, {"CLOUDY", "阴"}, {"LIGHT_HAZE", "轻度雾霾"}, {"MODERATE_HAZE", "中度雾霾"},
                {"HEAVY_HAZE", "重度雾霾"}, {"PARTLY_RAIN", "有雨"}, {"RAIN", "雨"}, {"LIGHT_RAIN", "小雨"}, {"MODERATE_RAIN", "中雨"},
                {"HEAVY_RAIN", "大雨"}, {"STORM_RAIN", "暴雨"}, {"FOG", "雾"}, {"SNOW", "雪"}, {"LIGHT_SNOW", "小雪"},
                {"MODERATE_SNOW", "中雪"}, {"HEAVY_SNOW", "大雪"}, {"STORM_SNOW", "暴雪"}, {"WIND", "风"},
                {"THUNDER_SHOWER", "雷阵雨"}, {"HAIL", "冰雹"}, {"SLEET", "雨夹雪"}};
        for (String[] name : names) {
            SKYCON.put(name[0], name[1]);
        }
    }

    /** The name of a sky condition, e.g. CLEAR_DAY gives 晴; an unknown one gives 未知. */
    public static String skyConDesc(String skycon) {
        String desc = skycon == null ? null : SKYCON.get(skycon);
        return desc == null ? "未知" : desc;
    }

    /** The level of an AQI value: 优 up to 50, 良 up to 100, then 轻度, 中度, 重度 and 严重污染. */
    public static String getAirQualityDesc(double aqi) {
        if (aqi <= 50) {
            return "优";
        } else if (aqi <= 100) {
            return "良";
        } else if (aqi <= 150) {
            return "轻度污染";
        } else if (aqi <= 200) {
            return "中度污染";
        } else if (aqi <= 300) {
            return "重度污染";
        }
        return "严重污染";
    }

    public static int getAirQualityIcon(double aqi) {
        return AirQualityUtils.getAirQualityIcon(aqi);
    }

    public static String getAqiLevelName(double aqi) {
        return getAirQualityDesc(aqi);
    }

    /** Today as {"12月16日 周三", "2026"}. */
    public static String[] getDateParts() {
        Calendar c = Calendar.getInstance();
        String[] week = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
        String day = (c.get(Calendar.MONTH) + 1) + "月" + c.get(Calendar.DAY_OF_MONTH) + "日 " + week[c.get(Calendar.DAY_OF_WEEK) - 1];
        return new String[]{day, String.valueOf(c.get(Calendar.YEAR))};
    }

    /** True when the time of day lies before sunrise or after sunset ("HH:mm"). */
    public static boolean isNight(SunRiseSet sunRiseSet, Calendar time) {
        if (sunRiseSet == null || time == null || TextUtils.isEmpty(sunRiseSet.sunrise) || TextUtils.isEmpty(sunRiseSet.sunset)) {
            return false;
        }
        int minute = time.get(Calendar.HOUR_OF_DAY) * 60 + time.get(Calendar.MINUTE);
        return minute < minutes(sunRiseSet.sunrise) || minute >= minutes(sunRiseSet.sunset);
    }

    private static int minutes(String hhmm) {
        String[] parts = hhmm.trim().split(":");
        return Integer.parseInt(parts[0]) * 60 + Integer.parseInt(parts[1]);
    }

    /** A color given as text, e.g. "#FFFFFF"; white when it can't be read. */
    public static int parseColor(String color) {
        try {
            return Color.parseColor(color);
        } catch (RuntimeException e) {
            return Color.WHITE;
        }
    }

    /** The color, at 80% opacity when asked to apply alpha. */
    public static int getAdjustedColor(int color, boolean applyAlpha) {
        return applyAlpha ? (color & 0x00FFFFFF) | (0xCC << 24) : color;
    }

    /** The colour of an AQI level, as its icon's: green up to 100, orange up to 200, red above. */
    public static int getAqiColorRes(double aqi) {
        if (aqi <= 100) {
            return R.color.aqi_good;
        } else if (aqi <= 200) {
            return R.color.aqi_moderate;
        }
        return R.color.aqi_bad;
    }

    public static int getAqiBackgroundRes(double aqi) {
        return AirQualityUtils.getAqiBackgroundRes(aqi);
    }

    /** The level of an AQI, or "" when the day has none. */
    public static String getAqiDesc(double aqi) {
        return aqi <= 0 ? "" : getAirQualityDesc(aqi);
    }
}
