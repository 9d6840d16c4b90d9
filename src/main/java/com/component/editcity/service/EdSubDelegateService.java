/*
 * Wraps the city-editing sub-service found through ARouter behind one shared instance and forwards
 * location, navigation and app-level calls to it. The service is looked up on each call until it
 * is found, then cached. Every method returns early when no service is available. Calls with no
 * return value then do nothing, the two address getters return an empty string and getAppContext
 * returns null.
 */
package com.component.editcity.service;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.service.editcity.EditCityServerDelegateSub;

import unnamed.LocationListener;

/**
 * Description: 对EditCityServerDelegateSub服务的封装
 */
public class EdSubDelegateService {

    public EditCityServerDelegateSub edServerDelegate;
    public static EdSubDelegateService delegateService;


    /**
     * Looks up EditCityServerDelegateSub lazily; a null result is not cached, so later calls try
     * the lookup again.
     */
    private EditCityServerDelegateSub getDBServerDelegate() {
        if (edServerDelegate == null) {
            edServerDelegate = ARouter.getInstance().navigation(EditCityServerDelegateSub.class);
        }
        return edServerDelegate;
    }


    /**
     * Double-checked locking: the outer check avoids locking once the instance exists, and the
     * inner check stops a second instance when two threads saw null.
     */
    public static EdSubDelegateService getInstance() {
        if (delegateService == null) {
            synchronized (EdSubDelegateService.class) {
                if (delegateService == null) {
                    delegateService = new EdSubDelegateService();
                }
            }
        }
        return delegateService;
    }

    // 启动定位
    public void startLocation(FragmentActivity activity, LocationListener locationListener) {
        if (getDBServerDelegate() == null)
            return;
        // The activity and listener are passed through unchanged; whether and when the listener is
        // called is up to the service.
        getDBServerDelegate().requestLocation(activity,locationListener);
        return;
    }

    // 重置经纬度为空
    public void resetLatLonEmpty() {
        if (getDBServerDelegate() == null)
            return;
        getDBServerDelegate().clearLocationInfo();
        return;
    }

    // 跳转设置页
    public void goToSettingActivity(Context context) {
        if (getDBServerDelegate() == null)
            return;
        getDBServerDelegate().startSettingsActivity(context);
        return;
    }

    // 跳转反馈页
    public void goToFeedBackActivity(Context context) {
        if (getDBServerDelegate() == null)
            return;
        getDBServerDelegate().startFeedbackActivity(context);
        return;
    }

  // 更新定位城市
  public void locationCityChangeEvent(String areaName, String locationAddress) {
    if (getDBServerDelegate() == null)
      return;
    // The area name and address are forwarded unchanged.
    getDBServerDelegate().changeLocationCity(areaName, locationAddress);
    return;
  }

  //释放定位工具类
  public void destroyLocation() {
    if (getDBServerDelegate() == null)
      return;
    // Forwards the release to the service even if startLocation was never called.
    getDBServerDelegate().destroyLocation();
    return;
  }

  public String getLocationDistrict(){
    // An empty string, not null, is returned without a service, so callers cannot tell it apart
    // from an empty district.
    if (getDBServerDelegate() == null)
      return "";
    return getDBServerDelegate().getLocationDistrict();
  }

  public String getLocationDetailAddress(){
    if (getDBServerDelegate() == null)
      return "";
    return getDBServerDelegate().getLocationDetailAddress();
  }

  public void exitApp(Context context) {
    if (getDBServerDelegate() == null)
      return;
    // exitApp forwards the context to the service's start method.
    getDBServerDelegate().start(context);
    return;
  }

  public void notificationHWWatch() {
    if (getDBServerDelegate() == null)
      return;
    // Forwards to the service's refresh method with no arguments.
    getDBServerDelegate().refresh();
    return;
  }

  // 获取Application的context
  public Context getAppContext() {
    // Returns null when the service is missing, so callers must check the result before using it
    // as a context.
    if (getDBServerDelegate() == null)
      return null;
    return getDBServerDelegate().getContext();
  }


}
