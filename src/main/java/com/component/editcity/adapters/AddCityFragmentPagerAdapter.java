/*
 * Feeds the add-city ViewPager from a list of CityFragmentInfo: position n gives the n-th entry's
 * fragment and title, and the page count is the list's size.
 */
package com.component.editcity.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.component.editcity.CityFragmentInfo;

import java.util.List;

/**
 * Pages of the add-city screen, titled for the tab strip.
 */
public class AddCityFragmentPagerAdapter extends FragmentPagerAdapter {
    public List<CityFragmentInfo> infos;

    public AddCityFragmentPagerAdapter(FragmentManager fm, List<CityFragmentInfo> infos) {
        // With this behaviour only the page on screen is resumed; the other pages the adapter
        // keeps stay started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.infos = infos;
    }

    @Override
    public Fragment getItem(int position) {
        return infos.get(position).fragment;
    }

    @Override
    public int getCount() {
        return infos.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return infos.get(position).title;
    }
}
