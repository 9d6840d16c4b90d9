/*
 * Feeds a ViewPager2 from a list of WeatherDetailsFragment pages supplied by the caller.
 * createFragment returns the stored instance through getItem, which first attaches the shared
 * callback, so setWeatherDetailsCallback must be called before pages are created if they are to
 * receive it. Each page's item id is its fragment's hash code, and containsItem searches the
 * current list for that id. Because of this, replace can swap in a new list, and fragments no
 * longer in it are dropped.
 */
package com.jaldatec.module.weather.modules.weatherdetail.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.jaldatec.module.weather.modules.weatherdetail.mvp.fragment.mvp.ui.fragment.WeatherDetailsFragment;

import java.util.List;

import unnamed.WeatherDetailsCallback;

public class WeatherDetailFragAdapter extends FragmentStateAdapter {

    public List<WeatherDetailsFragment> fragmentList;
    public Fragment mCurrentPrimaryItem = null;
    public WeatherDetailsCallback mCallback;


    public WeatherDetailFragAdapter(Lifecycle lifecycle, @NonNull FragmentManager fragmentManager, List<WeatherDetailsFragment> fragmentList) {
        super(fragmentManager, lifecycle);
        this.fragmentList = fragmentList;

    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return getItem(position);

    }

    public WeatherDetailsFragment getCurFragment() {
        if (mCurrentPrimaryItem instanceof WeatherDetailsFragment) {
            return (WeatherDetailsFragment) mCurrentPrimaryItem;
        }
        return null;
    }

    public Fragment getCurrentPrimaryItem() {
        return mCurrentPrimaryItem;
    }


    public Fragment getItem(int position) {
        // The callback is attached each time a page is created, so a page created after a later
        // callback change picks up the new value.
        fragmentList.get(position).setWeatherDetailsCallback(mCallback);
        return fragmentList.get(position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero pages.
        return fragmentList != null ? fragmentList.size() : 0;
    }

    @Override
    public long getItemId(int position) {
        // ViewPager2 keys saved page state by this id, so it has to agree with the check in
        // containsItem.
        return fragmentList.get(position).hashCode();
    }

    @Override
    public boolean containsItem(long itemId) {
        if (fragmentList == null) {
            return false;
        }
        for (WeatherDetailsFragment fragment : fragmentList) {
            // Linear scan, so one lookup costs up to one comparison per page.
            if (fragment.hashCode() == itemId) {
                return true;
            }
        }
        return false;
    }

    public void replace(List<WeatherDetailsFragment> fragLists) {
        this.fragmentList = fragLists;
        // A full refresh. The ids of the new list are then checked through containsItem to decide
        // which fragments are kept.
        notifyDataSetChanged();
    }

    public void setWeatherDetailsCallback(WeatherDetailsCallback callback) {
        this.mCallback = callback;
    }
}
