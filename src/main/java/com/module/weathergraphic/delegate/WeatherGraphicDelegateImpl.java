/*
 * Exposes the radar rainfall feature as a routed service that other code looks up by its route
 * path. Callers ask it for a single cached fragment fed with four image sets, push new image sets
 * into that fragment, or open the full-screen activity. The fragment field is the only shared
 * state; it is created on the first provideItemView call and reused afterwards.
 */
package com.module.weathergraphic.delegate;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.comm.common_res.entity.MinutelyShowerImages;
import com.module.weathergraphic.activity.WeatherGraphicActivity;
import com.module.weathergraphic.widget.WeatherGraphicFragment;
import com.service.weathergraphic.WeatherGraphicService;

import org.jetbrains.annotations.NotNull;

/**
 * 描述:雷达降雨图的委托实现
 */
@Route(path = "/weathergraphic/service")
public class WeatherGraphicDelegateImpl implements WeatherGraphicService{

    /**
     * Stays null until the first provideItemView call and is cached from then on.
     */
    public WeatherGraphicFragment fragment;


    @Override
    public void init(Context context) {

    }

    @NotNull
    @Override
    public Fragment provideItemView(@NotNull Context context, MinutelyShowerImages minutelyShowerImages, MinutelyShowerImages minutelyShowerImages2, MinutelyShowerImages minutelyShowerImages3, MinutelyShowerImages minutelyShowerImages4) {
        // A second call refreshes the existing fragment with the new data and returns the same
        // instance instead of building another one.
        if (fragment != null) {
            fragment.refreshData(minutelyShowerImages, minutelyShowerImages2, minutelyShowerImages3, minutelyShowerImages4);
        } else {
            fragment = WeatherGraphicFragment.newInstance(context, minutelyShowerImages, minutelyShowerImages2, minutelyShowerImages3, minutelyShowerImages4);
        }
        return fragment;
    }

    @Override
    public void refreshData(MinutelyShowerImages minutelyShowerImages, MinutelyShowerImages minutelyShowerImages2, MinutelyShowerImages minutelyShowerImages3, MinutelyShowerImages minutelyShowerImages4) {
        // Before provideItemView has run there is no fragment, so the data passed here is dropped.
        if (fragment != null) {
            fragment.refreshData(minutelyShowerImages, minutelyShowerImages2, minutelyShowerImages3, minutelyShowerImages4);
        }
    }


    @Override
    public void turnToWeatherGraphicPage(@NotNull Context context, String defaultCheck) {
        Intent intent = new Intent(context, WeatherGraphicActivity.class);
        Bundle bundle = new Bundle();
        // Passed under the key "checked", which the started activity must read by that same key.
        bundle.putString("checked", defaultCheck);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
}
