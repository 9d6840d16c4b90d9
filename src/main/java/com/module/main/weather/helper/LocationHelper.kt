/*
 * Runs a location request through a location service looked up with ARouter and turns each result
 * into dialogs and listener calls. A fragment or activity is held weakly, and one of them starts
 * the request. The service reports back through one shared callback, which passes the status to
 * dealLocationStatus. That method shows or dismisses a loading dialog, reports success or failure
 * to the AppLocationListener, and on failure offers a retry dialog that calls startLocation again.
 * NPStatisticHelper.monitorStart in startLocation is paired with monitorEnd once a final status
 * arrives, and destroy dismisses the dialogs.
 */
package com.module.main.weather.helper

import android.Manifest
import android.app.Dialog
import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.component.statistic.plus.NPStatisticHelper
import com.pelvivel.main.weather.plugs.WeatherForecastPlugin
import com.quatatec.locationservice.bean.LocationCityInfo
import com.quatatec.locationservice.bean.LocationResultBean
import com.quatatec.locationservice.bean.LocationStatus
import com.quatatec.locationservice.callback.LocationResultCallback
import com.quatatec.locationservice.service.LocationServerDelegate
import java.lang.ref.WeakReference
import unnamed.LocationDialogHelper
import unnamed.LocationErrorListener
import unnamed.LogUtils
import unnamed.NavUtil
import unnamed.PermissionHelper

/**
 * 定位帮助类
 */
class LocationHelper {
    /**
     * Held weakly so the helper does not keep a finished screen alive; each constructor fills only
     * one of the fragment or activity references.
     */
    private var fragmentWeakReference: WeakReference<Fragment>? = null
    private var activityWeakReference: WeakReference<FragmentActivity>? = null
    /**
     * Used only to show dialogs; when it is null or cleared, the error and loading dialogs are
     * skipped.
     */
    private var mWeakContext: WeakReference<Context>? = null
    //是否显示弹框，默认是展示弹框的
    var isShowDialog = true
    private var locationListener: AppLocationListener? = null

    /**
     * With this constructor startLocation uses the activity, which is also the dialog context.
     */
    constructor(
        activity: FragmentActivity,
        locationListener: AppLocationListener
    ) {
        activityWeakReference = WeakReference(activity)
        mWeakContext = WeakReference(activity)
        this.locationListener = locationListener
    }

    /**
     * With this constructor startLocation always uses the fragment; the dialog context is taken
     * from fragment.activity now, so a fragment that is not yet attached gets no dialogs at all.
     */
    constructor(
        fragment: Fragment,
        locationListener: AppLocationListener
    ) {
        fragmentWeakReference = WeakReference(fragment)
        val activity = fragment.activity
        if (activity != null) mWeakContext =
            WeakReference(activity)
        this.locationListener = locationListener
    }

    /**
     * Created once and passed to every startLocation call, so repeated requests and retries report
     * to the same object.
     */
    private val locationResultCallback: LocationResultCallback by lazy {
        object : LocationResultCallback {
            override fun locationResult(resultBean: LocationResultBean) {
                LogUtils.d(
                    "aaaaaaaaaaaaaaaaaaaa","定位结果:" + resultBean.locationStatus+ "    " + resultBean.locationFailedReason)
                //处理定位状态
                dealLocationStatus(resultBean.locationStatus,resultBean.locationCityInfo)
                //当前定位结果
                val status = resultBean.locationStatus
                if (status == LocationStatus.LOCATION_RUNNING) {
                }
            }
        }
    }

    /**
     * 处理定位状态
     * @param status
     */
    fun dealLocationStatus(
        status: LocationStatus?,
        cityInfo:LocationCityInfo?
    ) {
        // A null status falls through to the failure branch: the loading dialog is dismissed, the
        // error dialog is shown and onLocationFailed is called.
        if (status === LocationStatus.LOCATION_RUNNING) {
            //显示定位loading页面
            showLoadingDialog()
        } else {
            //结束loading页面
            dismissLoadingDialog()
            // Success passes cityInfo on unchanged, and it may be null; every status other than
            // running or success counts as a failure.
            if (status === LocationStatus.LOCATION_SUCCESS) {
                //定位成功回调
                locationListener?.onLocationSuccess(cityInfo)
            } else {
                //显示异常弹框
                showLocationError()
                //定位失败,异常回调
                locationListener?.onLocationFailed()
            }
            //停止等待上报
            NPStatisticHelper.monitorEnd()
        }
    }


    private var mLocationErrorDialog: Dialog? = null
    private var mLocationLoadingDialog: Dialog? = null
    private var mPermissionDialog: Dialog? = null


    /**
     * A null dialog is ignored, and any exception thrown by dismiss is printed and swallowed so
     * teardown can go on.
     */
    private fun dismissDialog(dialog: Dialog?) {
        if (null != dialog) {
            try {
                dialog.dismiss()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun dismissLoadingDialog() {
        dismissDialog(mLocationLoadingDialog)
    }

    private var mLocationServerDelegate: LocationServerDelegate? = null
    /**
     * Looked up once and cached; if the lookup returns null, the next call tries again, and the
     * debug flag is set only after a lookup that succeeds.
     */
    private fun getLocationServer(): LocationServerDelegate? {
        if (null == mLocationServerDelegate) {
            mLocationServerDelegate = ARouter.getInstance().navigation(
                LocationServerDelegate::class.java)
            if (null != mLocationServerDelegate) {//true为测试版本，false为正式版本
                mLocationServerDelegate!!.setLocationDebug(false)
            }
        }
        return mLocationServerDelegate
    }

    fun startLocation() {
        LogUtils.d(
            "aaaaaaaaaaaaaaaaaaaa","开始请求定位:")
        val locationServer = getLocationServer()
        try {
            // The fragment wins when it is still alive; if neither reference is alive or the
            // service is missing, no request starts, but monitorStart below still runs.
            if (null != fragmentWeakReference && null != fragmentWeakReference!!.get()) {
                if (null != locationServer) {
                    locationServer.startLocation(
                        fragmentWeakReference!!.get()!!,
                        locationResultCallback
                    )
                }
            } else if (null != activityWeakReference && null != activityWeakReference!!.get()) {
                if (null != locationServer) {
                    locationServer.startLocation(
                        activityWeakReference!!.get()!!,
                        locationResultCallback
                    )
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        //开始等待上报
        NPStatisticHelper.monitorStart()
    }

    /**
     * 当前是否定位中
     */
    fun isLocationRunning(): Boolean {
        val locationServer = getLocationServer()
        // Returns false when no service can be found or it has no current status.
        return locationServer?.currentLocationStatus?.locationStatus === LocationStatus.LOCATION_RUNNING
    }

    /**
     * 展示弹框
     */
    private fun showLocationError() {
        try {
            if (null == mWeakContext || null == mWeakContext!!.get()) {
                return
            }
            val context = mWeakContext!!.get()!!
            // Keeps a second error dialog from stacking on top of one that is still showing.
            if (null != mLocationErrorDialog && mLocationErrorDialog!!.isShowing) return
            if (isShowDialog) {
                mLocationErrorDialog = LocationDialogHelper.showLocationErrorDialog(context, object : LocationErrorListener {
                    override fun clickRetry() {
                        // A retry goes back through startLocation, so it uses the same references,
                        // callback and monitor pairing as the first request.
                        startLocation()
                    }

                    override fun clickOpenSetting() {
                        NavUtil.openAirplaneSettings(context)
                    }

                    override fun clickCancel() {
                        //选择城市
                        locationListener?.onSelectedCity()

                        //展示出推送开启弹框
                        WeatherForecastPlugin.showLocationFinishDialog()
                    }
                })
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 显示加载弹框，默认展示弹框，需要外面设置
     */
    private fun showLoadingDialog() {
        try {
            if (null == mWeakContext || null == mWeakContext!!.get()) {
                return
            }
            val context = mWeakContext!!.get()!!
            if (isShowDialog) {
                // Each running status replaces the stored reference, so only the latest loading
                // dialog is dismissed later.
                mLocationLoadingDialog = LocationDialogHelper.showLoadingDialog(context)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 销毁
     */
    fun destroy() {
        // Only dialogs are dismissed; the listener stays set, so a result that arrives after this
        // still reaches it.
        dismissDialog(mLocationLoadingDialog)
        dismissDialog(mLocationErrorDialog)
        dismissDialog(mPermissionDialog)
    }

    /**
     * fragment 是否定位授权
     *
     * @return false 没授权
     */
    fun isGrantedLocation(fragment: Fragment): Boolean {
        // Stays false when the permission check throws; only the coarse location permission is
        // checked.
        var has_permission = false
        try {
            has_permission = PermissionHelper.getInstance().isFragmentPermissionGranted(
                fragment, Manifest.permission.ACCESS_COARSE_LOCATION
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return has_permission
    }

    //权限定位监听
    interface AppLocationListener {
        //定位失败
        fun onLocationFailed()

        //定位成功
        fun onLocationSuccess(cityInfo: LocationCityInfo?)
        fun onPermissionStatus(status: String?)
        fun onPermissionError(status: String?)

        /**
         * Called when the user cancels the location error dialog.
         */
        fun onSelectedCity()
    }
}
