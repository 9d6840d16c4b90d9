/*
 * Supplies weather background drawables. The instance getters pass each request to a
 * WeatherBgService found through ARouter and return null when no service was found. The static
 * methods build gradient backgrounds from a skycon string without that service. getInstance
 * returns one shared instance, built on first use through a holder class.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.common.weatheranim.service.WeatherBgService;

/**
 * 背景包
 */
public class WeatherBgHelper {

    /**
     * The service is looked up once. If navigation returns null, every getter returns null for the
     * instance's lifetime.
     */
    public WeatherBgHelper() {
        this.bgService = ARouter.getInstance().navigation(WeatherBgService.class);
    }

    public static WeatherBgHelper getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * The JVM initialises this holder on first access, so the instance and its service lookup are
     * created on the first getInstance call.
     */
    public static class SingletonHolder {
        public static WeatherBgHelper INSTANCE = new WeatherBgHelper();
    }

    public WeatherBgService bgService;


    /**
     * Every service getter follows this pattern: isZ is passed through unchanged, and callers must
     * handle a null drawable.
     */
    public Drawable getClearBg(Context context, Boolean isZ) {
        if (bgService != null) {
            return bgService.clearBg(context, isZ);
        }
        return null;
    }

    public Drawable getCloudyBg(Context context, Boolean isZ) {
        if (bgService != null) {
           return bgService.cloudyBg(context, isZ);
        }
        return null;
    }

    public Drawable getFogBg(Context context, Boolean isZ) {
        if (bgService != null) {
          return bgService.fogBg(context, isZ);
        }
        return null;
    }


    /**
     * Unlike the other getters, this one takes two skycon strings rather than the isZ flag.
     */
    public Drawable getBbleBg(Context context, String skycon, String skyconDay) {
        if (bgService != null) {
            return bgService.getBble(context, skycon, skyconDay);
        }
        return null;
    }


    public Drawable getHailBg(Context context, Boolean isZ) {
        if (bgService != null) {
            return bgService.hailBg(context, isZ);
        }
        return null;
    }


    public Drawable getHeavyRainBg(Context context, Boolean isZ) {
        if (bgService != null) {
            return bgService.heavyRainBg(context, isZ);
        }
        return null;
    }

    public Drawable getHeavySnowBg(Context context, Boolean isZ) {
        if (bgService != null) {
            return bgService.heavySnowBg(context, isZ);
        }
        return null;
    }

    public Drawable getLightRainBg(Context context, Boolean isZ) {
        if (bgService != null) {
            return bgService.lightRainBg(context, isZ);
        }
        return null;
    }


    public Drawable getLightSnowBg(Context context, Boolean isZ) {
        if (bgService != null) {
           return bgService.lightSnowBg(context, isZ);
        }
        return null;
    }

    public Drawable getModerateHazeBg(Context context, Boolean isZ) {
        if (bgService != null) {
           return bgService.moderateHazeBg(context, isZ);
        }
        return null;
    }

    public Drawable getModerateRainBg(Context context, Boolean isZ) {
        if (bgService != null) {
            return bgService.moderateRainBg(context, isZ);
        }
        return null;
    }

    public Drawable getModerateSnowBg(Context context, Boolean isZ) {
        if (bgService != null) {
           return bgService.moderateSnowBg(context, isZ);
        }
        return null;
    }

    public Drawable getPartlyCloudyBg(Context context, Boolean isZ) {
        if (bgService != null) {
            return bgService.partlyCloudyBg(context, isZ);
        }
        return null;
    }

    public Drawable getSleetBg(Context context, Boolean isZ) {
        if (bgService != null) {
           return bgService.sleetBg(context, isZ);
        }
        return null;
    }


    public Drawable getSnowBg(Context context, Boolean isZ) {
        if (bgService != null) {
            return bgService.snowBg(context, isZ);
        }
        return null;
    }

    public Drawable getStormRainBg(Context context, Boolean isZ) {
        if (bgService != null) {
            return bgService.stormRainBg(context, isZ);
        }
        return null;
    }

    public Drawable getThunderShowerBg(Context context, Boolean isZ) {
        if (bgService != null) {
            return bgService.thunderShowerBg(context, isZ);
        }
        return null;
    }

    /**
     * Takes no flag; the service call is spelled weatherUnknow.
     */
    public Drawable getWeatherUnknownBg(Context context) {
        if (bgService != null) {
            return bgService.weatherUnknow(context);
        }
        return null;
    }

    public Drawable  getWindBg(Context context, Boolean isZ) {
        if (bgService != null) {
            return bgService.windBg(context, isZ);
        }
        return null;
    }


    /** The colour of a page top under the weather (skycon), darker at night. */
    private static int skyColor(String skycon, boolean isNight) {
        String sky = skycon == null ? "" : skycon;
        if (isNight) {
            return 0xFF1B2A4A;
        } else if (sky.contains("RAIN") || sky.contains("STORM") || sky.contains("THUNDER")) {
            return 0xFF4F6479;
        } else if (sky.contains("SNOW") || sky.contains("SLEET") || sky.contains("HAIL")) {
            return 0xFF7F9CBD;
        } else if (sky.contains("HAZE") || sky.contains("FOG") || sky.contains("DUST") || sky.contains("SAND")) {
            return 0xFF8C8577;
        } else if (sky.contains("CLOUDY")) {
            return 0xFF5C86B8;
        }
        return 0xFF3D8BF2;
    }

    /** A page top's background: the weather's colour fading out downwards. */
    public static Drawable getTopBackground(String skycon, boolean isNight) {
        int color = skyColor(skycon, isNight);
        // Masking with 0x00FFFFFF keeps the hue but makes it fully transparent. For example,
        // 0xFF4F6479 fades to 0x004F6479, so the top shows solid colour that vanishes downward
        // without darkening.
        return new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{color, color & 0x00FFFFFF});
    }

    /** The fade beside a tab strip's end, into the weather's day colour. */
    public static Drawable getShapeBackground(String skycon) {
        int color = skyColor(skycon, false);
        // Uses the same transparent-to-opaque pair, running left to right and always with the day
        // colour.
        return new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{color & 0x00FFFFFF, color});
    }
}
