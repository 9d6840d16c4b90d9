package com.jaldatec.module.weather.modules.widget.viewpager2.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

/**
 * The fragment adapter of the app's CustomerViewPager2: a page per fragment, kept by its item id
 * (ViewPager2's FragmentStateAdapter).
 */
public abstract class CustomerFragmentStateAdapter extends FragmentStateAdapter {

    public CustomerFragmentStateAdapter(@NonNull Fragment fragment) {
        super(fragment);
    }
}
