package com.common.weatheranim.service;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * The weather-animation module's backgrounds, found through ARouter: one drawable per kind of
 * weather, by day or by night. Light and heavy rain share the moderate rain's background, light
 * snow and snow the moderate snow's, unless the module has its own.
 */
public interface WeatherBgService extends IProvider {
    Drawable getBble(Context context, String skycon, String skyconDay);

    Drawable weatherUnknow(Context context);

    Drawable clearBg(Context context, Boolean isNight);

    Drawable cloudyBg(Context context, Boolean isNight);

    Drawable fogBg(Context context, Boolean isNight);

    Drawable hailBg(Context context, Boolean isNight);

    Drawable heavySnowBg(Context context, Boolean isNight);

    Drawable moderateHazeBg(Context context, Boolean isNight);

    Drawable moderateRainBg(Context context, Boolean isNight);

    Drawable moderateSnowBg(Context context, Boolean isNight);

    Drawable partlyCloudyBg(Context context, Boolean isNight);

    Drawable sleetBg(Context context, Boolean isNight);

    Drawable stormRainBg(Context context, Boolean isNight);

    Drawable thunderShowerBg(Context context, Boolean isNight);

    Drawable windBg(Context context, Boolean isNight);

    default Drawable lightRainBg(Context context, Boolean isNight) {
        return moderateRainBg(context, isNight);
    }

    default Drawable heavyRainBg(Context context, Boolean isNight) {
        return moderateRainBg(context, isNight);
    }

    default Drawable lightSnowBg(Context context, Boolean isNight) {
        return moderateSnowBg(context, isNight);
    }

    default Drawable snowBg(Context context, Boolean isNight) {
        return moderateSnowBg(context, isNight);
    }
}
