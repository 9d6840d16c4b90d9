/*
 * Hosts the forty-five-day weather screen: it inflates a view-binding layout, initialises
 * AppHolder, ARouter and NetworkUtil in initData, then places a new MajorWeatherFragment into the
 * layout container. No presenter or Dagger component is set up here.
 */
package com.weather.majorweather.mvp.ui.activity

import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.comm.common_res.helper.NetworkUtil
import com.comm.common_sdk.base.activity.BaseBusinessPresenterActivity
import com.comm.major.MajorWeatherService
import com.pelvivel.jk.weabxzl.R
import com.jess.arms.di.component.AppComponent
import com.jess.arms.mvp.IPresenter
import com.weather.majorweather.mvp.ui.fragment.MajorWeatherFragment
import com.quatatec.majorWeather.databinding.MajorActivityMainBinding
import unnamed.AppHolder

class FortyFiveDaysMainActivity:BaseBusinessPresenterActivity<IPresenter>() {

    lateinit var binding: MajorActivityMainBinding

    override fun getBindingView(savedInstanceState: Bundle?): View {
        binding =  MajorActivityMainBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun setupActivityComponent(appComponent: AppComponent) {

    }

    override fun initView(savedInstanceState: Bundle?): Int {
        return 0
    }

    override fun initData(savedInstanceState: Bundle?) {
        AppHolder.getInstance().init(applicationContext)
        // ARouter has to be initialised before ARouter.getInstance().navigation is called below,
        // so this order matters.
        ARouter.init(application);
        NetworkUtil.doSomething();
        val majorWeatherService = ARouter.getInstance().navigation(MajorWeatherService::class.java)

        val fragment: MajorWeatherFragment = MajorWeatherFragment.newInstance()
        // replace removes any fragment already in layoutContainer; commitAllowingStateLoss commits
        // even after the activity state has been saved.
        supportFragmentManager.beginTransaction()
            .replace(
                R.id.layoutContainer,
                fragment
            ).commitAllowingStateLoss()

    }

}
