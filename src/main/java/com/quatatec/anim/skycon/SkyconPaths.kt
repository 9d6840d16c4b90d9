/*
 * Builds relative paths to Lottie animation data and image folders for a lowercase sky code. A
 * downloaded copy under the callback service's Lottie path is preferred; the bundled background/
 * asset folder is the fallback when no such path is set or the download is absent. It also maps a
 * sky code and night flag to an animation name. It checks whether a background asset folder exists
 * by listing it through AssetManager.
 */
package com.quatatec.anim.skycon

import android.content.Context
import android.text.TextUtils
import com.quatatec.anim.helper.WeatherCallbackServiceHelper
import java.io.File
import java.io.IOException
import java.util.Locale

object SkyconPaths {

    private const val _BACKGROUD_PATH = "background/"
    private const val _DATA_JSON = "data.json"
    const val CLEAR_DAY_SUN = "clear_day_sun"
    const val CLEAR_NIGHT_FORWARD = "clear_night_forward"
    private const val _IMAGES = "images"


    @JvmStatic
    fun getDataJsonPath(
        lowerSkycon: String,
    ):String? {
        val lottiePath = WeatherCallbackServiceHelper.getLottiePath()
        // A null or empty Lottie path means no download location, so the asset-relative path is
        // returned without touching the file system.
        return if (TextUtils.isEmpty(lottiePath))
            _BACKGROUD_PATH + lowerSkycon + "/" + _DATA_JSON else {
            // The Lottie path is joined directly, so it must end with a separator; "/d/lottie/"
            // with "rain" gives "/d/lottie/rain/data.json".
            val downLoadPath = lottiePath + lowerSkycon + "/" + _DATA_JSON
            if (AnimFileChecker.exists(downLoadPath))
                return downLoadPath
            else _BACKGROUD_PATH + lowerSkycon + "/" + _DATA_JSON
        }
    }

    @JvmStatic
    fun getImagesPath(lowerSkycon: String): String? {
        val lottiePath = WeatherCallbackServiceHelper.getLottiePath()
        return if (TextUtils.isEmpty(lottiePath)) _BACKGROUD_PATH + lowerSkycon + "/" + _IMAGES + File.separator else {
            val downLoadPath =
                lottiePath + lowerSkycon + "/" + _IMAGES + File.separator
            // Same download-then-asset fallback as getDataJsonPath, but the result ends with a
            // separator for appending image names.
            if (AnimFileChecker.exists(downLoadPath)) return downLoadPath else _BACKGROUD_PATH+ lowerSkycon + "/" + _IMAGES + File.separator
        }
    }

   @JvmStatic
   fun getAnimName(skycon: String, isNight: Boolean): String? {
        var animName = ""
        // Matching uses the uppercased code, so "clear_day" and "CLEAR_DAY" behave alike; any
        // other code returns the empty string.
        when (skycon.uppercase(Locale.getDefault())) {
            "CLEAR_DAY" -> {
                // The choice depends only on isNight, so CLEAR_DAY at night still yields the night
                // animation.
                animName = if (isNight) CLEAR_NIGHT_FORWARD else CLEAR_DAY_SUN
            }
            "HEAVY_RAIN","STORM_RAIN" -> {
                // Heavy and storm rain share one animation, giving "heavy_rain_top".
                animName = "HEAVY_RAIN".lowercase(Locale.getDefault()) + "_top"
            }
            "CLEAR_NIGHT" -> {
                animName = if (isNight) CLEAR_NIGHT_FORWARD else CLEAR_DAY_SUN
            }
            else -> {
            }
        }
        return animName
    }

    @JvmStatic
    fun isAssetAvailable(context: Context?, s: String?): Boolean {
        return assetExists(context, _BACKGROUD_PATH, s)
    }

    private fun assetExists(context: Context?, prefix: String, name: String?): Boolean {
        val fullPath = prefix + name
        try {
            // An empty listing counts as missing, so a plain file with no children is reported
            // absent just like a missing folder.
            val files = context?.assets?.list(fullPath)
            if (files == null || files.isEmpty()) {
                LogUtil.error("dkk", "$fullPath 文件不存在")
                return false
            }
        } catch (e: IOException) {
            e.printStackTrace()
            LogUtil.error("dkk", "$fullPath 文件不存在")
            return false
        }
        return true
    }
}
