package com.service.editcity;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.facade.template.IProvider;

import unnamed.LocationListener;

/**
 * Service the app hands to the city-editing component (routed by ARouter): location, settings,
 * feedback and the location-city change.
 */
public interface EditCityServerDelegateSub extends IProvider {
    void changeLocationCity(String currCity, String aliyuncode);

    void startFeedbackActivity(Context mContext);

    void destroyLocation();

    void startSettingsActivity(Context mContext);

    Context getContext();

    String getLocationDetailAddress();

    String getLocationDistrict();

    void clearLocationInfo();

    void requestLocation(FragmentActivity activity, LocationListener listener);

    void refresh();

    void start(Context mContext);
}
