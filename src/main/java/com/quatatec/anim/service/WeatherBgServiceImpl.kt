/*
 * Exposes weather background drawables through ARouter. It implements WeatherBgService by passing
 * each call, with the same arguments, to the matching SkyconStaticChecker function. Callers look
 * it up by route or interface and request one drawable per weather kind, most with a day/night
 * flag. init does nothing, so no setup call is needed before the getters.
 */
package com.quatatec.anim.service

import android.content.Context
import android.graphics.drawable.Drawable
import com.alibaba.android.arouter.facade.annotation.Route
import com.common.weatheranim.service.WeatherBgService
import com.quatatec.anim.skycon.LogUtil
import com.quatatec.anim.skycon.SkyconStaticChecker

/**
 * ARouter finds this class by the path string, so changing it breaks every caller that navigates
 * by that path.
 */
@Route(path = "/weatheranim/bg", name = "天气背景")
class WeatherBgServiceImpl : WeatherBgService {

    /**
     * Unlike the per-weather getters, this takes a sky code and a key rather than a night flag,
     * both forwarded unchanged.
     */
    override fun getBble(context: Context, skyCode: String, key: String): Drawable? {
        return SkyconStaticChecker.getBble(context, skyCode, key)
    }

    /**
     * Empty, so a null context is harmless and calling order relative to the getters does not
     * matter.
     */
    override fun init(context: Context?) {
    }

    override fun clearBg(context: Context, isNight: Boolean): Drawable? {
        return SkyconStaticChecker.clearBg(context, isNight)
    }

    override fun cloudyBg(context: Context, isNight: Boolean): Drawable? {
        return SkyconStaticChecker.cloudyBg(context, isNight)
    }

    override fun fogBg(context: Context, isNight: Boolean): Drawable? {
        return SkyconStaticChecker.fogBg(context, isNight)
    }

    override fun hailBg(context: Context, isNight: Boolean): Drawable? {
        return SkyconStaticChecker.hailBg(context, isNight)
    }

    override fun heavySnowBg(context: Context, isNight: Boolean): Drawable? {
        return SkyconStaticChecker.heavySnowBg(context, isNight)
    }

    override fun moderateHazeBg(context: Context, isNight: Boolean): Drawable? {
        return SkyconStaticChecker.moderateHazeBg(context, isNight)
    }

    override fun moderateRainBg(context: Context, isNight: Boolean): Drawable? {
        // Only this getter logs, recording the night flag under the "donghua" tag before
        // delegating.
        LogUtil.debug("donghua","->moderateRainBg()->isNight"+  isNight)
        return SkyconStaticChecker.moderateRainBg(context, isNight)
    }

    override fun moderateSnowBg(context: Context, isNight: Boolean): Drawable? {
        return SkyconStaticChecker.moderateSnowBg(context, isNight)
    }

    override fun partlyCloudyBg(context: Context, isNight: Boolean): Drawable? {
        return SkyconStaticChecker.partlyCloudyBg(context, isNight)
    }

    override fun sleetBg(context: Context, isNight: Boolean): Drawable? {
        return SkyconStaticChecker.sleetBg(context, isNight)
    }

    override fun stormRainBg(context: Context, isNight: Boolean): Drawable? {
        return SkyconStaticChecker.stormRainBg(context, isNight)
    }

    override fun thunderShowerBg(context: Context, isNight: Boolean): Drawable? {
        return SkyconStaticChecker.thunderShowerBg(context, isNight)
    }

    /**
     * No night flag is taken, so at this level the unknown-weather drawable cannot differ between
     * day and night.
     */
    override fun weatherUnknow(context: Context): Drawable? {
        return SkyconStaticChecker.weatherUnknow(context)
    }

    override fun windBg(context: Context, isNight: Boolean): Drawable? {
        return SkyconStaticChecker.windBg(context, isNight)
    }
}
