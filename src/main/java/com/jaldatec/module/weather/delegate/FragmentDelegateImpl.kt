/*
 * Serves the weather-forecast service through ARouter by handing out the HomeMainFragment class
 * and passing host-activity events on to the fragment instance registered through setInstance. The
 * fragment-bound calls (location result, new intent, back press, activity result) do nothing until
 * setInstance has received a HomeMainFragment. The dialog, switch and location-text calls go
 * straight to process-wide singletons.
 */
package com.jaldatec.module.weather.delegate

import android.content.Context
import android.content.Intent

import androidx.fragment.app.Fragment

import com.alibaba.android.arouter.facade.annotation.Route
import com.jaldatec.module.weather.main.fragment.mvp.ui.HomeMainFragment
import com.service.upgrade.bean.UpgradeShowInfoEntity
import com.weather.forecast.DialogCallback
import com.weather.forecast.WeatherForecastService
import com.quatatec.locationservice.bean.LocationCityInfo

import unnamed.DialogManager
import unnamed.LocationHelper3
import unnamed.SwitchHolder
import unnamed.UpdateShowCallback

/**
 * WeatherForecastService的实现类
 */
@Route(path = "/weatherForcast/service")
class FragmentDelegateImpl : WeatherForecastService {
    /**
     * Set only when setInstance receives a HomeMainFragment and null otherwise, so each forwarding
     * call below does nothing while it is null.
     */
    private var homeMainFragment: HomeMainFragment? = null

    override fun init(context: Context?) {

    }

    override fun setCodeStart() {
        SwitchHolder.getInstance().setEnabled(true)
    }

    override fun resetDialogManager() {
        DialogManager.getInstance().clearInstance()
    }

    /**
     * Returns the class rather than an instance; the created fragment reaches this delegate only
     * if it is passed back through setInstance.
     */
    override fun provideWeatherForecastFragment(context: Context): Class<out Fragment> {
        return HomeMainFragment::class.java
    }

    /**
     * Any exception from the location helper yields an empty district instead of propagating to
     * the caller.
     */
    override val locationDistrict: String get() {
        try {
            return LocationHelper3.getInstance().getDistrict()
        } catch (e: Exception) {
            return ""
        }

    }

    override val locationDetailAddress: String? get() {
        try {
            return LocationHelper3.getInstance().getDetailAddress()
        } catch (e: Exception) {
            return ""
        }

    }

    override fun onLocationSuccess(cityInfo: LocationCityInfo?) {

        homeMainFragment?.receiveLocationEvent(cityInfo)
    }

    /**
     * Runs the three fragment steps in this order, and skips all of them when no fragment is
     * registered.
     */
    override fun onNewIntent(intent: Intent) {
        homeMainFragment?.run {
            this.initIntent(intent)
            this.clickDefaultCity()
            requestFloatPushAd()
        }
    }

    /**
     * With no fragment registered, backClick is never invoked; otherwise the fragment decides
     * whether and when to call it.
     */
    override fun onBackDownFromActivity(backClick: () -> Unit) {
        homeMainFragment?.run {
            this.onBackDownFromActivity {
                backClick()
            }
        }

    }

    /**
     * Other Fragment types are ignored and leave any previously stored fragment in place.
     */
    override fun setInstance(fragment: Fragment) {
        if (fragment is HomeMainFragment) {
            homeMainFragment = fragment
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        homeMainFragment?.onResultFromActivity(requestCode, resultCode, data)
    }

    /**
     * 显示更新弹窗
     */
    override fun showUpdateDialog(
        yes: String,
        no: String,
        showInfoEntity: UpgradeShowInfoEntity,
        needCheckBox: Boolean,
        showNewCallback: UpdateShowCallback,
        dialCallback: DialogCallback?
    ) {
        DialogManager.getInstance()
            .showUpgradeDialog(
                yes,
                no,
                showInfoEntity,
                needCheckBox,
                showNewCallback,
                dialCallback
            );
    }

    override fun showLocationFinishDialog() {
        DialogManager.getInstance().removeAndShowNext(4)
    }
}
