/*
 * Exposes the health module to other modules through the ARouter path "/health/service" by
 * implementing HealthServerDelegate. Music setup is handed to MusicServerHelper.
 * setCurrentFragment keeps the last HealthFragment it is given, so unSelectHealthFragment can
 * reach it later. getHealthView returns the fragment class rather than an instance, so the caller
 * creates the fragment.
 */
package com.module.health.service

import android.app.Application
import android.content.Context
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.module.health.fragment.HealthFragment
import com.module.health.helper.MusicServerHelper
import com.service.health.HealthServerDelegate

@Route(path = "/health/service")
class HealthService : HealthServerDelegate {

    var healthFragment: HealthFragment? = null

    override fun init(context: Context?) {
    }

    /**
     * 初始化音乐模块
     */
    override fun initMusicApplication(application: Application, appkey: String, appSecret: String, oaid: String?) {
        MusicServerHelper.initApplication(application,appkey,appSecret,oaid)
    }

    /**
     * 设置健康fragment
     */
    override fun setCurrentFragment(fragment: Fragment) {
        // Fragments of any other type are ignored, so a previously stored HealthFragment stays in
        // place.
        if (fragment is HealthFragment) {
            this.healthFragment= fragment
        }
    }

    /**
     * 取消选中健康页面
     */
    override fun unSelectHealthFragment() {
        // Does nothing until setCurrentFragment has stored a HealthFragment.
        healthFragment?.unClickCurrentTab()
    }


    /**
     * 获取健康界面
     * @param context
     * @return
     */
    override fun getHealthView(context: Context): Class<out Fragment> {
        return HealthFragment::class.java
    }

    override fun refreshFragmentData(fragment: Fragment) {

    }
}
