// Stand-in for the location service behind LocationServerDelegate (the maker's location SDK over
// the device's GPS and network locators, not served by any registry; there is no device here).
// It answers from a setting: the system property "location"
// ("LATITUDE,LONGITUDE[,PROVINCE,CITY,DISTRICT]"), else the coordinates and names of the last fix
// the app saved (the located city), else it fails.
package com.quatatec.locationservice.service;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.quatatec.locationservice.bean.LocationCityInfo;
import com.quatatec.locationservice.bean.LocationResultBean;
import com.quatatec.locationservice.bean.LocationStatus;
import com.quatatec.locationservice.callback.LocationResultCallback;

import unnamed.CoordinateUtils;
import unnamed.LocationHelper3;

@Route(path = "/location/LocationServerDelegate")
public class LocationServerDelegateImpl implements LocationServerDelegate {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private LocationResultBean current;

    @Override
    public void init(Context context) {
    }

    @Override
    public void setLocationDebug(boolean debug) {
    }

    @Override
    public void startLocation(Fragment fragment, LocationResultCallback callback) {
        start(fragment.getContext(), callback);
    }

    @Override
    public void startLocation(FragmentActivity activity, LocationResultCallback callback) {
        start(activity, callback);
    }

    /** A request that has only a context (the app's own locators, GaodeLocator and BaiduLocator). */
    public void startLocation(Context context, LocationResultCallback callback) {
        start(context, callback);
    }

    @Override
    public LocationResultBean getCurrentLocationStatus() {
        return current;
    }

    private void start(Context context, LocationResultCallback callback) {
        report(callback, new LocationResultBean(LocationStatus.LOCATION_RUNNING, null, null));
        final LocationResultBean result;
        if (context == null || (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED)) {
            result = new LocationResultBean(LocationStatus.LOCATION_FAILED, null, "no location permission");
        } else {
            LocationCityInfo info = locate();
            result = info == null ? new LocationResultBean(LocationStatus.LOCATION_FAILED, null, "no location source")
                    : new LocationResultBean(LocationStatus.LOCATION_SUCCESS, info, null);
        }
        handler.post(() -> report(callback, result));
    }

    private void report(LocationResultCallback callback, LocationResultBean result) {
        current = result;
        if (callback != null) {
            callback.locationResult(result);
        }
    }

    /** The configured location, else the last fix; null when there is neither. */
    private static LocationCityInfo locate() {
        LocationCityInfo info = new LocationCityInfo();
        String setting = System.getProperty("location");
        if (!TextUtils.isEmpty(setting)) {
            String[] parts = (setting + ",,,,").split(",", -1);
            info.setLatitude(parts[0].trim());
            info.setLongitude(parts[1].trim());
            info.setProvince(parts[2].trim());
            info.setCity(parts[3].trim());
            info.setDistrict(parts[4].trim());
        } else {
            info.setLatitude(CoordinateUtils.getLatitude());
            info.setLongitude(CoordinateUtils.getLongitude());
            info.setCity(LocationHelper3.getInstance().getCity());
            info.setDistrict(LocationHelper3.getInstance().getDistrict());
            info.setStreet(LocationHelper3.getInstance().getDetailAddress());
        }
        if (TextUtils.isEmpty(info.getLatitude()) || TextUtils.isEmpty(info.getLongitude())) {
            return null;
        }
        info.setAddress(info.getProvince() == null ? "" : info.getProvince() + info.getCity() + info.getDistrict());
        return info;
    }
}
