/*
 * Serves a caller-supplied list of WeatherFragment pages to a pager adapter: createFragment
 * returns the existing fragment at the position after handing it the shared scroll listener, and
 * only page 0 also gets the new-guide listener. Both setters must run before a page is created for
 * that page to receive them. getItemId identifies pages by the fragment's hashCode.
 */
package com.jaldatec.module.weather.main.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.jaldatec.module.weather.main.fragment.mvp.ui.WeatherFragment;
import com.jaldatec.module.weather.modules.widget.viewpager2.adapter.CustomerFragmentStateAdapter;

import java.util.ArrayList;
import java.util.List;

import unnamed.FloatView;
import unnamed.OnNewGuideListener;

public class WeatherAdapter extends CustomerFragmentStateAdapter {

    /**
     * The field initializer runs before this body, so data replaces the empty ArrayList and is
     * kept by reference; null data gives zero pages.
     */
    public WeatherAdapter(Fragment fragment, List<WeatherFragment> data) {
        super(fragment);
        mList = data;
    }

    public List<WeatherFragment> mList = new ArrayList<>();
    public Fragment mCurrentPrimaryItem = null;
    public FloatView mChildScrollLisener = null;
    public OnNewGuideListener mOnNewGuideListener = null;

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        WeatherFragment weatherFragment = mList.get(position);
        weatherFragment.setOnChildScrollLisener(mChildScrollLisener);
        if (position == 0) {
            weatherFragment.setOnNewGuideListener(mOnNewGuideListener);
        }
        return weatherFragment;
    }

    @Override
    public int getItemCount() {
        if (mList == null) {
            return 0;
        }
        return mList.size();
    }

    @Override
    public long getItemId(int position) {
        return mList.get(position).hashCode();
    }

    public void setOnChildScrollLisener(FloatView onChildScrollLisener) {
        mChildScrollLisener = onChildScrollLisener;
    }

    public void setOnNewGuideListener(OnNewGuideListener onNewGuideListener) {
        mOnNewGuideListener = onNewGuideListener;
    }
}
