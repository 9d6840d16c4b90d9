package unnamed;

import com.pelvivel.jk.weabxzl.R;

/**
 * The colours of the farming cards: a day's precipitation by its rain grade (none, light below
 * 10 mm, moderate below 25, heavy below 50, storm), and a farm-work warning by its level.
 */
public final class PrecipitationBackgroundUtils {
    private PrecipitationBackgroundUtils() {
    }

    public static int getBackgroundResource(Double precipitation) {
        double mm = precipitation == null ? 0 : precipitation;
        if (mm <= 0) {
            return R.drawable.agriculture_rain_level_0;
        } else if (mm < 10) {
            return R.drawable.agriculture_rain_level_1;
        } else if (mm < 25) {
            return R.drawable.agriculture_rain_level_2;
        } else if (mm < 50) {
            return R.drawable.agriculture_rain_level_3;
        }
        return R.drawable.agriculture_rain_level_4;
    }

    public static int getBackgroundRes(Double precipitation) {
        return getBackgroundResource(precipitation);
    }

    /** The icon of a warning level ("蓝色"/"1" to "红色"/"4"); an unknown level gets the blue one. */
    public static int getLevelIcon(String level) {
        if (level == null) {
            return R.drawable.agriculture_warn_level_1;
        }
        if (level.contains("红") || level.equals("4")) {
            return R.drawable.agriculture_warn_level_4;
        } else if (level.contains("橙") || level.equals("3")) {
            return R.drawable.agriculture_warn_level_3;
        } else if (level.contains("黄") || level.equals("2")) {
            return R.drawable.agriculture_warn_level_2;
        }
        return R.drawable.agriculture_warn_level_1;
    }
}
