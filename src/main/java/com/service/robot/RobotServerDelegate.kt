/*
 * ARouter provider contract for a robot keyed by area code that supplies its views, drives polling
 * and tips, and plays Lottie animations.
 */
package com.service.robot

import android.content.Context
import android.view.View
import android.view.ViewGroup

import com.airbnb.lottie.LottieAnimationView
import com.alibaba.android.arouter.facade.template.IProvider
import com.service.robot.listen.TipsOnclickCallBack

interface RobotServerDelegate : IProvider {
    /**
     * These three area-code getters return nullable views, so callers must handle null.
     */
    fun getRobotView(areacode: String): ViewGroup?
    fun getRobotLottieView(areacode: String): View?
    fun getRobotImageView(areacode: String): View?
    fun preloading(context: Context, areacode: String)
    /**
     * Polling is started and stopped per area code through this pair.
     */
    fun robotPollingStart(context: Context, areacode: String)
    fun robotPollingStop(context: Context, areacode: String)
    fun getHomeRobotView(context: Context, areacode: String ,tipsOnclickCallBack: TipsOnclickCallBack): ViewGroup?
    fun changeRobotTips(context: Context, changeIndex: Float, areacode: String)
    fun getHealthRobotView(context: Context): ViewGroup?
    fun startTouchLottie(context: Context,lottieView: LottieAnimationView)
    fun startLoveLottie(context: Context,lottieView: LottieAnimationView)
    fun startGrievanceLottie(context: Context,lottieView: LottieAnimationView)
    fun startDefaultLottie(context: Context,lottieView: LottieAnimationView)
    fun refreshHealthRobotView(context: Context)
}
