/*
 * Serves a fixed list of fragments and a parallel list of titles to a ViewPager. Only the current
 * page's fragment is resumed; the others stop at STARTED.
 */
package com.jaldatec.module.weather.modules.alertDetail.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * One page per alert fragment, titled by the alert's name.
 */
public class WarnFragmentPagerAdapter extends FragmentPagerAdapter {
    private final List<? extends Fragment> mFragments;
    private final List<String> mTitles;

    public WarnFragmentPagerAdapter(FragmentManager fm, List<? extends Fragment> fragments, List<String> titles) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        mFragments = fragments;
        mTitles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        // A null list yields no pages.
        return mFragments == null ? 0 : mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A null title list, or one shorter than the fragment list, leaves that page untitled
        // (null).
        return mTitles != null && position < mTitles.size() ? mTitles.get(position) : null;
    }
}
