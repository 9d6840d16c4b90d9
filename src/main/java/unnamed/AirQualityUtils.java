package unnamed;

import com.pelvivel.jk.weabxzl.R;

/**
 * Pictures of the weather: the icon of a sky condition by day or night, the icon of an AQI level
 * and the page background that goes with the sky.
 */
public class AirQualityUtils {

    public static String skyConDesc(String skycon) {
        return AqiUtils.skyConDesc(skycon);
    }

    public static String getSkyconDesc(String skycon) {
        return AqiUtils.skyConDesc(skycon);
    }

    public static String getAqiLevelText(double aqi) {
        return AqiUtils.getAirQualityDesc(aqi);
    }

    public static String formatAqiValue(double aqi) {
        return String.valueOf(Math.round(aqi));
    }

    /** The icon of a sky condition; clear and partly cloudy skies have night icons. */
    public static int skyConIcon(String skycon, boolean isNight) {
        String s = skycon == null ? "" : skycon;
        if (s.startsWith("CLEAR")) {
            return isNight || s.endsWith("NIGHT") ? R.drawable.sky_icon_clear_night : R.drawable.sky_icon_clear_day;
        } else if (s.startsWith("PARTLY_CLOUDY") || s.equals("CLOUDY")) {
            return R.drawable.sky_icon_cloudy;
        } else if (s.contains("RAIN") || s.equals("THUNDER_SHOWER") || s.equals("HAIL") || s.equals("SLEET")) {
            return R.drawable.sky_icon_rain;
        } else if (s.contains("SNOW")) {
            return R.drawable.sky_icon_snow;
        } else if (s.isEmpty()) {
            return R.drawable.sky_icon_clear_day;
        }
        return R.drawable.sky_icon_fog;
    }

    public static int getSkyconIcon(String skycon, boolean isNight) {
        return skyConIcon(skycon, isNight);
    }

    public static int getSkyIcon(String skycon, boolean isNight) {
        return skyConIcon(skycon, isNight);
    }

    /** Green up to 100 (优, 良), orange up to 200, red above. */
    public static int getAirQualityIcon(double aqi) {
        if (aqi <= 100) {
            return R.drawable.aqi_icon_good;
        } else if (aqi <= 200) {
            return R.drawable.aqi_icon_moderate;
        }
        return R.drawable.aqi_icon_bad;
    }

    /** The page background of a sky: clear by day or night, cloudy, or wet. */
    public static int getBackgroundResource(String skycon, boolean isNight) {
        int icon = skyConIcon(skycon, isNight);
        if (icon == R.drawable.sky_icon_clear_day) {
            return R.drawable.bg_weather_clear_day;
        } else if (icon == R.drawable.sky_icon_clear_night) {
            return R.drawable.bg_weather_clear_night;
        } else if (icon == R.drawable.sky_icon_rain || icon == R.drawable.sky_icon_snow) {
            return R.drawable.bg_weather_rain;
        }
        return R.drawable.bg_weather_cloudy;
    }

    public static int getBackgroundRes(String skycon, boolean isNight) {
        return getBackgroundResource(skycon, isNight);
    }

    public static int getWeatherBackground(String skycon, boolean isNight) {
        return getBackgroundResource(skycon, isNight);
    }

    /** The background of an AQI level: the colour of its icon. */
    public static int getAqiBackgroundRes(double aqi) {
        return getAirQualityIcon(aqi);
    }

    /** The AQI as shown in a chart's column: its whole number, "-" when there is none. */
    public static String getAqiText(double aqi) {
        return aqi <= 0 ? "-" : formatAqiValue(aqi);
    }

    /** The AQI as a whole number for a chart. */
    public static int getAqiValue(double aqi) {
        return (int) Math.round(aqi);
    }

    /** The level of an AQI (优, 良, 轻度污染, ...). */
    public static String getAqiLevel(double aqi) {
        return getAqiLevelText(aqi);
    }

    public static String getAqiStatus(double aqi) {
        return getAqiLevelText(aqi);
    }

    /** The colour of each AQI's level: green up to 100, orange up to 200, red above. */
    public static int[] getAqiColors(int[] aqis) {
        int[] colors = new int[aqis == null ? 0 : aqis.length];
        for (int i = 0; i < colors.length; i++) {
            colors[i] = aqis[i] <= 100 ? 0xFF4CAF50 : aqis[i] <= 200 ? 0xFFFF9800 : 0xFFF44336;
        }
        return colors;
    }
}
