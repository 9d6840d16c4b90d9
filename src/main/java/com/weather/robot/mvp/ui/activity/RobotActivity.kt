/*
 * Robot screen that builds its Dagger component, inflates the robot layout and hands the activity
 * to the embedded home robot view so it can load its data; the contract callbacks for water data
 * and messages do nothing.
 */
package com.weather.robot.mvp.ui.activity

import android.content.Intent
import android.os.Bundle

import com.comm.common_sdk.base.activity.BaseBusinessPresenterActivity
import com.pelvivel.jk.weabxzl.R
import com.jess.arms.di.component.AppComponent
import com.weather.robot.bean.MinuteLevelBean
import com.weather.robot.di.module.RobotModule
import com.weather.robot.mvp.contract.RobotContract
import com.weather.robot.mvp.presenter.RobotPresenter
import com.weather.robot.mvp.ui.item.HomeRotoItemView

import unnamed.LottieHelper
import unnamed.DaggerRobotComponent

//机器人
class RobotActivity : BaseBusinessPresenterActivity<RobotPresenter>(), RobotContract.View {

    var mLottieHelper: LottieHelper? = null
    /**
     * This must run before the presenter is used: RobotModule receives this activity as the
     * contract view, and inject fills the presenter field.
     */
    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerRobotComponent
                .builder()
                .appComponent(appComponent)
                .robotModule(RobotModule(this@RobotActivity))
                .build()
                .inject(this)
    }

    override fun initView(savedInstanceState: Bundle?): Int = R.layout.activity_robot

    override fun initData(savedInstanceState: Bundle?) {
        // The non-null assertion throws if the layout has no homeRoto view.
        var robotItem = findViewById<HomeRotoItemView>(R.id.homeRoto)!!
        robotItem.loadData(this@RobotActivity)
    }

    override fun returnWaterData(data: MinuteLevelBean?) {

    }


    override fun showMessage(message: String) {

    }
}
