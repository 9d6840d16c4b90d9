/*
 * Registers with ARouter at "/weatherModule/moduleImplPath" as the EditCityServerDelegateSub,
 * letting the city-editing module reach this app. It posts city-change and exit events on the
 * default EventBus and opens the feedback, settings and main screens. It reads location text from
 * WeatherForecastPlugin and clears it through LocationHelper4. requestLocation runs a permission
 * dialog and then a location fetch. The locationHelper field is shared between requestLocation,
 * which replaces it, and destroyLocation, which tears it down.
 */
package com.module.main.weather.service;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.comm.common_res.entity.event.ExitEvent;
import com.comm.common_res.entity.event.LocationCityChangeEvent;
import com.pelvivel.main.weather.plugs.WeatherForecastPlugin;
import com.module.main.weather.app.MainApp;
import com.module.main.weather.helper.LocationHelper;
import com.module.main.weather.main.activity.MainActivity;
import com.module.main.weather.modules.feedback.mvp.ui.FeedBackActivity;
import com.module.main.weather.modules.settings.mvp.ui.SettingsActivity;
import com.service.editcity.EditCityServerDelegateSub;
import com.quatatec.locationservice.bean.LocationCityInfo;

import java.util.List;

import org.jetbrains.annotations.Nullable;
import org.simple.eventbus.EventBus;

import unnamed.LocationHelper4;
import unnamed.LocationListener;
import unnamed.PermissionCallback;
import unnamed.PermissionCallbacks;
import unnamed.PhoneP2pClientManager;
import unnamed.RegularPermissionDialogManager;

@Route(path = "/weatherModule/moduleImplPath")
public class EdSubCityServiceImpl implements EditCityServerDelegateSub {

    @Override
    public void changeLocationCity(String currCity, String aliyuncode) {
        // Posts on the default EventBus, so only subscribers registered there receive the new city
        // and code.
        LocationCityChangeEvent event = new LocationCityChangeEvent(currCity, aliyuncode);
        EventBus.getDefault().post(event);
    }

    @Override
    public void startFeedbackActivity(Context mContext) {
        // A null context returns quietly. No FLAG_ACTIVITY_NEW_TASK is set, so the context needs
        // to be an Activity.
        if (mContext == null) {
            return;
        }
        Intent intent = new Intent(mContext, FeedBackActivity.class);
        mContext.startActivity(intent);
    }

    /**
     * Holds the helper created on the latest permission success. It stays null until then, and
     * destroyLocation destroys it but keeps the reference.
     */
    public LocationHelper locationHelper;

    @Override
    public void destroyLocation() {
        if (locationHelper != null) {
            locationHelper.destroy();
        }
    }

    @Override
    public void startSettingsActivity(Context mContext) {
        if (mContext == null) {
            return;
        }
        Intent intent = new Intent(mContext, SettingsActivity.class);
        mContext.startActivity(intent);
    }

    @Override
    public Context getContext() {
        return MainApp.getContext();
    }

    @Override
    public String getLocationDetailAddress() {
        return WeatherForecastPlugin.INSTANCE.getLocationDetailAddress();
    }

    @Override
    public String getLocationDistrict() {
        return WeatherForecastPlugin.INSTANCE.getLocationDistrict();
    }

    @Override
    public void clearLocationInfo() {
        // Clears by writing empty strings rather than null to both stored values.
        LocationHelper4.setLocationAddress("");
        LocationHelper4.setLocationDistrict("");
    }

    @Override
    public void init(Context context) {

    }

    @Override
    public void requestLocation(FragmentActivity activity, LocationListener listener) {
        // Most permission callbacks are passed to PermissionCallbacks' static methods with this
        // callback as the first argument. onOkClick does nothing. Location work starts only in
        // onPermissionSuccess.
        RegularPermissionDialogManager.getInstance().requestLocationPermission(activity, new PermissionCallback() {
            @Override
            public void onNeverClick(View view) {
                PermissionCallbacks.onNeverClick(this, view);
            }

            @Override
            public void onOkClick(View view) {
            }


            @Override
            public void onRequestStart() {
                PermissionCallbacks.onRequestStart(this);
            }

            @Override
            public void onRequestFinish() {
                PermissionCallbacks.onRequestFinish(this);
            }

            @Override
            public void onPermissionsChecked(List<String> list) {
                PermissionCallbacks.onPermissionsChecked(this, list);
            }

            @Override
            public void onRequestResult(boolean isGranted) {
                PermissionCallbacks.onRequestResult(this, isGranted);
            }

            @Override
            public void onPermissionFailure(List<String> permissionsFailure) {
                PermissionCallbacks.onPermissionFailure(this, permissionsFailure);
            }

            @Override
            public void onPermissionFailureWithAskNeverAgain(List<String> permissionsFailureWithNeverAsk) {
                PermissionCallbacks.onPermissionFailureWithAskNeverAgain(this, permissionsFailureWithNeverAsk);
            }


            @Override
            public void onPermissionSuccess() {
                // Any earlier helper is destroyed before being replaced, so repeated requests
                // leave only the newest one undestroyed.
                if (locationHelper != null) {
                    locationHelper.destroy();
                }
                locationHelper = new LocationHelper(activity, new LocationHelper.AppLocationListener() {
                    @Override
                    public void onLocationSuccess(@Nullable LocationCityInfo locationCityInfo) {
                        // A non-null result is marked with setReset(true). A null result is still
                        // forwarded to the plugin, after the listener's finishActivity has run.
                        if (locationCityInfo != null) {
                            locationCityInfo.setReset(true);
                        }
                        if (listener != null) {
                            listener.finishActivity();
                        }
                        WeatherForecastPlugin.INSTANCE.onLocationSuccess(locationCityInfo);
                    }

                    @Override
                    public void onLocationFailed() {
                        //暂不关注定位失败事件
                    }

                    @Override
                    public void onSelectedCity() {

                    }

                    @Override
                    public void onPermissionError(@Nullable String string) {

                    }

                    @Override
                    public void onPermissionStatus(@Nullable String string) {

                    }
                });
                // Started only after the listener is attached, so a quick success still reaches
                // onLocationSuccess.
                locationHelper.startLocation();
            }
        });
    }

    @Override
    public void refresh() {
        PhoneP2pClientManager.getInstance().sendMsg();
    }

    @Override
    public void start(Context mContext) {
        // The main screen's start is requested before ExitEvent is posted to EventBus subscribers.
        // A null context does neither.
        if (mContext == null) {
            return;
        }
        Intent intent = new Intent(mContext, MainActivity.class);
        mContext.startActivity(intent);
        EventBus.getDefault().post(new ExitEvent());
    }
}
