package com.component.editcity;

import androidx.fragment.app.Fragment;

/**
 * A page of the add-city pager: its fragment and its tab title.
 */
public class CityFragmentInfo {
    public Fragment fragment;
    public String title;

    public CityFragmentInfo(Fragment fragment, String title) {
        this.fragment = fragment;
        this.title = title;
    }
}
