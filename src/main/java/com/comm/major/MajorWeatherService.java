package com.comm.major;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * The major-weather (45 days) module, found through ARouter: its tab page and its own screen.
 */
public interface MajorWeatherService extends IProvider {
    Class<Fragment> provideMajorWeatherFragment(Context context);

    void turnToFortyFiveDaysPage(Context context);
}
