package com.weather.forecast

import android.content.Context
import android.content.Intent

import androidx.fragment.app.Fragment

import com.alibaba.android.arouter.facade.template.IProvider
import com.service.upgrade.bean.UpgradeShowInfoEntity
import com.quatatec.locationservice.bean.LocationCityInfo

import unnamed.UpdateShowCallback

/**
 * ARouter provider, looked up at runtime so other modules need no compile-time reference to its
 * implementation. The fragment is handed over as a Class, leaving the caller to create the
 * instance.
 */
interface WeatherForecastService : IProvider {

    /**
     * 获取城市名称
     */
    val locationDistrict: String

    /**
     * 获取定位详细地址
     */
    val locationDetailAddress: String?

    /**
     * 暴露 Fragment 让 主模块动态添加
     */
    fun provideWeatherForecastFragment(context: Context): Class<out Fragment>

    /**
     * 定位成功 添加城市
     */
    fun onLocationSuccess(cityInfo: LocationCityInfo?)

    /**
     * 是否要显示 定位启动完成的对话框
     */
    fun showLocationFinishDialog()

    /**
     * 设置Fragment 实例
     */
    fun setInstance(fragment: Fragment)


    /**
     * 回到前台 显示弹窗
     */
    fun onBackDownFromActivity(backClick: () -> Unit)

    /**
     * 切换返回要启动的 类
     */
    fun setCodeStart()

    /**
     * 重置弹窗状态
     */
    fun resetDialogManager()


    /**
     * 显示 app升级  提示框
     *
     * @param title   app升级  提示框title
     * @param content app升级  提示内容
     * @param upgradeInfo app升级  更新信息
     * @param isForce app升级  是否强制更新
     * @param confirmCallBack     app升级  点击更新框的回调
     * @param dialogCallback      弹窗按钮的回调
     */
    fun showUpdateDialog(
        title: String,
        content: String,
        upgradeInfo: UpgradeShowInfoEntity,
        isForce: Boolean,
        confirmCallBack: UpdateShowCallback,
        dialogCallback: DialogCallback?,
    )


    /**
     * 前台或者后台 activity
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)

    /**
     * Mirrors Activity.onNewIntent; it only sees Intents that the host Activity forwards.
     */
    fun onNewIntent(intent: Intent)
}
