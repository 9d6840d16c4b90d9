/*
 * Gives host screens a null-tolerant handle on a WeatherForecastService, located through ARouter
 * on first use. It forwards activity results, new intents, back presses, location results and
 * dialog requests to that service. Its queries return the service's fragment class and location
 * text. When no provider is registered, every forwarding call does nothing and every query returns
 * null.
 */
package com.pelvivel.main.weather.plugs

import android.content.Context
import android.content.Intent

import androidx.fragment.app.Fragment

import com.alibaba.android.arouter.launcher.ARouter
import com.service.upgrade.bean.UpgradeShowInfoEntity
import com.weather.forecast.DialogCallback
import com.weather.forecast.WeatherForecastService
import com.quatatec.locationservice.bean.LocationCityInfo

import unnamed.UpdateShowCallback

object WeatherForecastPlugin {

    private val weatherForecastService: WeatherForecastService? by lazy {
        ARouter.getInstance().navigation(WeatherForecastService::class.java)
    }

    /**
     * This returns a fragment class, not an instance, so the caller must create the fragment
     * itself. It returns null when no service exists.
     */
    fun getHomeMainFragment(context: Context): Class<out Fragment>? {
        return weatherForecastService?.provideWeatherForecastFragment(context)
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        weatherForecastService?.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * The back lambda is handed to the service to run. When there is no service, it is not invoked
     * here.
     */
    fun onBackDownFromActivity(back: () -> Unit) {
        weatherForecastService?.onBackDownFromActivity(back)
    }

    fun onLocationSuccess(cityInfo: LocationCityInfo?) {
        weatherForecastService?.onLocationSuccess(cityInfo)
    }

    fun onNewIntent(intent: Intent) {
        weatherForecastService?.onNewIntent(intent)
    }

    fun resetDialogManager() {
        weatherForecastService?.resetDialogManager()
    }

    fun setCodeStart() {
        weatherForecastService?.setCodeStart()
    }

    fun setFragmentInstance(fragment: Fragment) {
        weatherForecastService?.setInstance(fragment)
    }

    fun showLocationFinishDialog() {
        weatherForecastService?.showLocationFinishDialog()
    }

    fun showUpdateDialog(yes: String, no: String, showInfoEntity: UpgradeShowInfoEntity, flag: Boolean, showNewCallback: UpdateShowCallback, onDialogDismiss: DialogCallback) {
        weatherForecastService?.showUpdateDialog(yes, no, showInfoEntity, flag, showNewCallback, onDialogDismiss)
    }


    fun getLocationDetailAddress(): String? {
        return weatherForecastService?.locationDetailAddress
    }

    fun getLocationDistrict(): String? {
        return weatherForecastService?.locationDistrict
    }

}
