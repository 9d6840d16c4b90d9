package com.quatatec.locationservice.service;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.quatatec.locationservice.bean.LocationResultBean;
import com.quatatec.locationservice.callback.LocationResultCallback;

/**
 * Locates the device for a page (a fragment or an activity) and reports the request's states to
 * the callback; found through ARouter.
 */
public interface LocationServerDelegate extends IProvider {
    void setLocationDebug(boolean debug);

    void startLocation(Fragment fragment, LocationResultCallback callback);

    void startLocation(FragmentActivity activity, LocationResultCallback callback);

    /** The last state reported, or null before any request. */
    LocationResultBean getCurrentLocationStatus();
}
