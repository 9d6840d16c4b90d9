package com.module.news.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.module.news.mvp.ui.fragment.HotInFosVideoFragment;
import com.module.news.mvp.ui.fragment.InFosVideoFragment;

/**
 * The channel pages of the hot news page: its lists are weather-hot lists and its video channel is
 * the hot video feed.
 */
public class HotNewsPagerAdapter extends NewsPagerAdapter {
    public HotNewsPagerAdapter(@NonNull Fragment fragment) {
        super(fragment);
    }

    public void setIsWeatherHotNes() {
        weatherHot = true;
    }

    @Override
    public InFosVideoFragment newVideoFragment(String statisticType) {
        return HotInFosVideoFragment.newInstance(statisticType);
    }
}
