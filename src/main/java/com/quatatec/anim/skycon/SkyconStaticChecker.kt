/*
 * Maps a weather sky code to a background drawable. getBble normalises the code, reads day or
 * night from its suffix and walks an ordered list of prefix, exact and substring tests to one of
 * the per-sky builders. Each builder passes its day and night top colours to bg, which pairs the
 * chosen one with a fixed bottom colour in a vertical gradient. isStaticSkycon answers separately
 * by asking SkyconPaths for the sky's day animation. Nothing is cached: every call builds a new
 * drawable.
 */
package com.quatatec.anim.skycon

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import java.util.Locale

/**
 * The weather backgrounds: one top-to-bottom gradient per sky (day and night), and which skies
 * have no animation and show only their background.
 */
object SkyconStaticChecker {

    private fun bg(day: String, night: String, isNight: Boolean?): Drawable {
        // Only true picks the night colour; null and false both give the day one. parseColor
        // throws IllegalArgumentException for text it cannot read as a colour.
        val top = Color.parseColor(if (isNight == true) night else day)
        return GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, intArrayOf(top, Color.parseColor("#FFF4F6F9")))
    }

    /** A sky without an animation file (SkyconPaths names none) shows its background only. */
    @JvmStatic
    fun isStaticSkycon(skycon: String?): Boolean =
        skycon == null || SkyconPaths.getAnimName(skycon, false).isNullOrEmpty()

    /** The background of a sky code (day or night by its code's _NIGHT); unknown codes get the unknown one. */
    @JvmStatic
    fun getBble(context: Context, skyCode: String?, key: String?): Drawable? {
        // skyCode wins over key; with both null the code is empty, matches no test and gets the
        // unknown background.
        val code = (skyCode ?: key ?: "").uppercase(Locale.getDefault())
        // Night comes only from the suffix. CLEAR_NIGHT still matches the CLEAR prefix with night
        // true, but the exact tests compare the whole code, so CLOUDY_NIGHT fails code ==
        // "CLOUDY", contains none of the substrings and ends at the unknown background.
        val night = code.endsWith("_NIGHT")
        // The first matching test wins, so order matters: the exact storm and heavy tests sit
        // above the RAIN and SNOW substring tests. For example, HEAVY_RAIN stops at stormRainBg,
        // while LIGHT_RAIN falls through to moderateRainBg.
        return when {
            code.startsWith("CLEAR") -> clearBg(context, night)
            code.startsWith("PARTLY_CLOUDY") -> partlyCloudyBg(context, night)
            code == "CLOUDY" -> cloudyBg(context, night)
            code.contains("HAZE") -> moderateHazeBg(context, night)
            code == "FOG" -> fogBg(context, night)
            code == "HAIL" -> hailBg(context, night)
            code == "SLEET" -> sleetBg(context, night)
            code == "THUNDER_SHOWER" -> thunderShowerBg(context, night)
            code == "STORM_RAIN" || code == "HEAVY_RAIN" -> stormRainBg(context, night)
            code.contains("RAIN") -> moderateRainBg(context, night)
            code == "HEAVY_SNOW" || code == "STORM_SNOW" -> heavySnowBg(context, night)
            code.contains("SNOW") -> moderateSnowBg(context, night)
            code == "WIND" -> windBg(context, night)
            else -> weatherUnknow(context)
        }
    }

    @JvmStatic fun clearBg(context: Context, isNight: Boolean?): Drawable = bg("#FF3D8BFF", "#FF0E1C45", isNight)
    @JvmStatic fun partlyCloudyBg(context: Context, isNight: Boolean?): Drawable = bg("#FF5F9BE8", "#FF1C2A4F", isNight)
    @JvmStatic fun cloudyBg(context: Context, isNight: Boolean?): Drawable = bg("#FF7D93B2", "#FF2A3346", isNight)
    @JvmStatic fun fogBg(context: Context, isNight: Boolean?): Drawable = bg("#FF9AA5B1", "#FF3A4049", isNight)
    @JvmStatic fun moderateHazeBg(context: Context, isNight: Boolean?): Drawable = bg("#FFB0A27E", "#FF4A4233", isNight)
    @JvmStatic fun hailBg(context: Context, isNight: Boolean?): Drawable = bg("#FF6F8AA8", "#FF26303F", isNight)
    @JvmStatic fun sleetBg(context: Context, isNight: Boolean?): Drawable = bg("#FF7E9CB8", "#FF2B3A4C", isNight)
    @JvmStatic fun moderateRainBg(context: Context, isNight: Boolean?): Drawable = bg("#FF5C7A99", "#FF1F2B3A", isNight)
    @JvmStatic fun stormRainBg(context: Context, isNight: Boolean?): Drawable = bg("#FF3F556E", "#FF141C26", isNight)
    @JvmStatic fun thunderShowerBg(context: Context, isNight: Boolean?): Drawable = bg("#FF4B4F7A", "#FF191A33", isNight)
    @JvmStatic fun moderateSnowBg(context: Context, isNight: Boolean?): Drawable = bg("#FF9EC3E6", "#FF34475E", isNight)
    @JvmStatic fun heavySnowBg(context: Context, isNight: Boolean?): Drawable = bg("#FFB9D4EE", "#FF3E5169", isNight)
    @JvmStatic fun windBg(context: Context, isNight: Boolean?): Drawable = bg("#FF6FA3C7", "#FF22354A", isNight)
    /**
     * Both colours are the same and isNight is fixed to false, so the unknown background does not
     * change with time of day.
     */
    @JvmStatic fun weatherUnknow(context: Context): Drawable = bg("#FF8A9BB0", "#FF8A9BB0", false)
}
