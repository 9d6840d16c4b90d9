/*
 * Implements the weather animation callback service that supplies the Lottie file path, the on/off
 * decision for animation, normalized weather codes and background drawables. ARouter registers it
 * under the annotated path. The Lottie path comes from OssService, the animation switch from
 * XNMmkvUtils, and every drawable from the WeatherBgHelper singleton. The class keeps no fields,
 * so each call reads these sources again and the methods do not depend on one another's call
 * order.
 */
package com.jaldatec.module.weather.service

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.Log
import com.alibaba.android.arouter.facade.annotation.Route
import com.common.weatheranim.service.WeatherAnimCallbackService
import com.jaldatec.module.weather.app.MainApp
import com.jaldatec.module.weather.modules.oss.OssService
import com.quatatec.oss.XNMmkvUtils
import java.io.File
import java.util.Locale
import unnamed.WeatherBgHelper

@Route(path = "/weatheranimcallback/callback", name = "天气背景动画回调")
class WeatherAnimCallbackServiceImpl : WeatherAnimCallbackService {

    /**
     * Adds nothing to the interface's default initialization; it only forwards the context.
     */
    override fun init(context: Context?) {
        super.init(context)
    }

    /**
     * Returns the OssService path unchecked and logs it at warning level; whether the file exists
     * is decided separately in enableAnim.
     */
    override fun getLottiePath(): String? {
        val lottiePath = OssService.getBgLottieFilePathName()
        Log.w("dkkkkk", "===>> lottiePath = $lottiePath")
        return lottiePath
    }

    override fun enableAnim(): Boolean {
        // Defaults to true, so animation is on until the "setting_switch_anim" key is stored as
        // false.
        val animSwitch =
            XNMmkvUtils.getInstance().getBoolean("setting_switch_anim", true)
        val isExitFile = isExitFile(OssService.getBgLottieFilePathName())
        // Both conditions must hold: a user who enables animation still gets false while no Lottie
        // file sits at the path.
        return animSwitch && isExitFile
    }

    /**
     * A null path makes the File constructor throw, and the catch turns that into false, as it
     * does any other exception.
     */
    fun isExitFile(path: String?) : Boolean{
        try {
            val file = File(path)
            return file.exists()
        } catch ( e : Exception ) {
            e.printStackTrace()
        }
        return false
    }

    override fun getUnknownSkyconBg(context: Context, isNight: Boolean): Drawable? {
        // Keeps the interface's default unknown-sky drawable.
        return super.getUnknownSkyconBg(context, isNight)
    }

    override fun getSkycon(
        skycon: String,
        isNight: Boolean
    ): String? {
        var tempSkycon = skycon
        // Lowercasing first makes matching case-insensitive, and the returned code is always
        // lowercase.
        tempSkycon = tempSkycon.toLowerCase()
        // Only partly-cloudy and clear codes follow the isNight flag, because only they have
        // distinct day and night variants. Examples: "PARTLY_CLOUDY_DAY" at night gives
        // "partly_cloudy_night", and "CLEAR" by day gives "clear_day".
        if (tempSkycon.contains("partly_cloudy") || tempSkycon.contains("clear")){
            if (isNight) {
                if (tempSkycon.contains("day")) {
                    tempSkycon = tempSkycon.replace("day", "night")
                } else if (!tempSkycon.contains("night")) {
                    tempSkycon += "_night"
                }
            } else {
                if (tempSkycon.contains("night")) {
                    tempSkycon = tempSkycon.replace("night", "day")
                } else if (!tempSkycon.contains("day")) {
                    tempSkycon += "_day"
                }
            }
        } else {
            // Every other code is forced to a day variant regardless of isNight. "RAIN" gives
            // "rain_day", and "cloudy" also gives "cloudy_day" because it does not contain
            // "partly_cloudy".
            if (tempSkycon.contains("night")) {
                tempSkycon = tempSkycon.replace("night", "day")
            } else if (!tempSkycon.contains("day")) {
                tempSkycon += "_day"
            }
        }
        return tempSkycon
    }

    override fun getSecondBgBySkycon(
        context: Context,
        skycon: String,
        isNight: Boolean
    ): Drawable? {
        // Starts from the unknown background, so an empty code returns it early.
        var bgDrawable = WeatherBgHelper.getInstance().getWeatherUnknownBg(context)
        if (TextUtils.isEmpty(skycon)) return bgDrawable
        // Matching is exact and case-sensitive: "rain" falls to the else branch. Several codes
        // share one drawable. Partly, light and moderate rain all use the moderate rain
        // background, heavy and storm rain use storm rain, and every haze, sand and dust code uses
        // moderate haze.
        when (skycon) {
            "CLEAR_DAY", "CLEAR_NIGHT" -> bgDrawable = WeatherBgHelper.getInstance().getClearBg(context, isNight)

            "PARTLY_RAIN" -> bgDrawable = WeatherBgHelper.getInstance().getModerateRainBg(context, isNight)

            "CLOUDY" -> bgDrawable = WeatherBgHelper.getInstance().getCloudyBg(context, isNight)

            "PARTLY_CLOUDY_DAY", "PARTLY_CLOUDY_NIGHT" -> bgDrawable = WeatherBgHelper.getInstance().getPartlyCloudyBg(context, isNight)

            "HAIL" -> bgDrawable = WeatherBgHelper.getInstance().getHailBg(context,
                isNight)

            "SLEET" -> bgDrawable = WeatherBgHelper.getInstance().getSleetBg(context, isNight)

            "RAIN" -> bgDrawable = WeatherBgHelper.getInstance().getModerateRainBg(context, isNight)

            "SNOW" -> bgDrawable = WeatherBgHelper.getInstance().getModerateSnowBg(context, isNight)

            "THUNDER_SHOWER" -> bgDrawable = WeatherBgHelper.getInstance().getThunderShowerBg(context, isNight)

            "FOG" -> bgDrawable = WeatherBgHelper.getInstance().getFogBg(context, isNight)

            "WIND" -> bgDrawable = WeatherBgHelper.getInstance().getWindBg(context, isNight)

            "LIGHT_RAIN" -> bgDrawable = WeatherBgHelper.getInstance().getModerateRainBg(context, isNight)

            "LIGHT_SNOW" -> bgDrawable = WeatherBgHelper.getInstance().getModerateSnowBg(context, isNight)

            "MODERATE_RAIN" -> bgDrawable = WeatherBgHelper.getInstance().getModerateRainBg(context, isNight)

            "MODERATE_SNOW" -> bgDrawable = WeatherBgHelper.getInstance().getModerateSnowBg(context, isNight)

            "HEAVY_RAIN" -> bgDrawable = WeatherBgHelper.getInstance().getStormRainBg(context, isNight)

            "STORM_RAIN" -> bgDrawable = WeatherBgHelper.getInstance().getStormRainBg(context, isNight)

            "HEAVY_SNOW" -> bgDrawable = WeatherBgHelper.getInstance().getHeavySnowBg(context, isNight)

            "STORM_SNOW" -> bgDrawable = WeatherBgHelper.getInstance().getHeavySnowBg(context, isNight)

            "MODERATE_HAZE" -> bgDrawable = WeatherBgHelper.getInstance().getModerateHazeBg(context, isNight)

            "LIGHT_HAZE" -> bgDrawable = WeatherBgHelper.getInstance().getModerateHazeBg(context, isNight)

            "HEAVY_HAZE" -> bgDrawable = WeatherBgHelper.getInstance().getModerateHazeBg(context, isNight)

            "SAND" -> bgDrawable = WeatherBgHelper.getInstance().getModerateHazeBg(context, isNight)

            "DUST" -> bgDrawable = WeatherBgHelper.getInstance().getModerateHazeBg(context, isNight)

            else -> bgDrawable = WeatherBgHelper.getInstance().getWeatherUnknownBg(context)
        }
        return bgDrawable
    }

    override fun getBackAndroiForeBg(
      context: Context,
        skycon: String,
        isNight: Boolean
    ): Drawable? {
        // Uppercasing makes this mapping case-insensitive. Each rain code passes
        // "thunder_shower_day", and snow and sleet pass "light_snow_day". Every call's third
        // argument is an empty string.
        return when (skycon.uppercase(Locale.getDefault())) {
            "RAIN", "MODERATE_RAIN", "HEAVY_RAIN", "STORM_RAIN", "THUNDER_SHOWER", "LIGHT_RAIN", "PARTLY_RAIN" -> {
                WeatherBgHelper.getInstance().getBbleBg(context, "THUNDER_SHOWER".lowercase(Locale.getDefault())
                        + "_day", "")
            }
            "SNOW", "MODERATE_SNOW", "HEAVY_SNOW", "STORM_SNOW", "LIGHT_SNOW", "SLEET" -> {
                WeatherBgHelper.getInstance().getBbleBg(context, "LIGHT_SNOW".lowercase(Locale.getDefault())
                        + "_day", "")
            }
            "DUST", "MODERATE_HAZE", "LIGHT_HAZE", "HEAVY_HAZE", "SAND" -> {
                WeatherBgHelper.getInstance().getBbleBg(context, "LIGHT_HAZE".lowercase(Locale.getDefault())
                        + "_day", "")
            }
            "CLOUDY" -> {
                WeatherBgHelper.getInstance().getBbleBg(context, skycon.lowercase(Locale.getDefault()) + "_day", "")
            }
            "CLEAR_DAY", "CLEAR_NIGHT" -> {
                // Day or night comes from isNight, not from the code's suffix. "CLEAR_DAY" with
                // isNight true asks for "clear_night".
                if (isNight) {
                    WeatherBgHelper.getInstance()
                        .getBbleBg(context, "CLEAR_NIGHT".lowercase(Locale.getDefault()), "")
                } else {
                    WeatherBgHelper.getInstance().getBbleBg(context, "CLEAR_DAY".lowercase(Locale.getDefault()), "")
                }
            }
            "PARTLY_CLOUDY_DAY", "PARTLY_CLOUDY_NIGHT" -> {
                if (isNight) {
                    WeatherBgHelper.getInstance().getBbleBg(context, "PARTLY_CLOUDY_NIGHT".lowercase(
                        Locale.getDefault()), "")
                } else {
                    WeatherBgHelper.getInstance()
                        .getBbleBg(context, "PARTLY_CLOUDY_DAY".lowercase(Locale.getDefault()), "")
                }
            }
            "FOG", "WIND", "HAIL" -> {
                // These codes, like cloudy, pass their own lowercased name with "_day" appended.
                // For example, "wind" gives "wind_day".
                WeatherBgHelper.getInstance().getBbleBg(context, skycon.lowercase(Locale.getDefault()) + "_day", "")
            }
            else -> {
                // Unlisted codes skip the helper's name lookup and use the unknown background.
                WeatherBgHelper.getInstance().getWeatherUnknownBg(context)
            }
        }
    }

    /**
     * Collapses intensities into a few classes with exact, case-sensitive matching. "PARTLY_RAIN"
     * gives "light_rain" and "STORM_SNOW" gives "heavy_snow". Unmatched codes such as "CLOUDY"
     * come back unchanged and still uppercase.
     */
    override fun animClassification(skyCode: String): String {
        return when (skyCode) {
            "RAIN", "LIGHT_RAIN", "MODERATE_RAIN", "PARTLY_RAIN" -> "LIGHT_RAIN".lowercase(
                Locale.getDefault()
            )

            "STORM_RAIN", "HEAVY_RAIN" -> "HEAVY_RAIN".lowercase(Locale.getDefault())
            "DUST", "SAND", "HEAVY_HAZE", "MODERATE_HAZE", "LIGHT_HAZE" -> "LIGHT_HAZE".lowercase(
                Locale.getDefault()
            )
            "STORM_SNOW", "HEAVY_SNOW" -> "HEAVY_SNOW".lowercase(Locale.getDefault())
            "LIGHT_SNOW", "MODERATE_SNOW" -> "LIGHT_SNOW".lowercase(
                Locale.getDefault()
            )
            else -> skyCode
        }
    }

    override fun isBackgroud(): Boolean {
        // Reports the MainApp.sBackgroudStatus flag exactly as it stands.
        return MainApp.sBackgroudStatus
    }
}
