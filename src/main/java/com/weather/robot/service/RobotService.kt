/*
 * Routed service that creates the home and health robot views and lets callers drive them by area
 * code. Each home view is registered in a map under its area code when it is created, so later
 * calls for that code reach it: preloading, flipping control, alpha changes and view lookup. Calls
 * for a code with no registered view do nothing or return null. Lottie calls wrap the caller's
 * animation view in a fresh player, and only the most recently created health view is kept for
 * refreshes.
 */
package com.weather.robot.service

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup

import com.airbnb.lottie.LottieAnimationView
import com.alibaba.android.arouter.facade.annotation.Route
import com.service.robot.RobotServerDelegate
import com.service.robot.listen.TipsOnclickCallBack
import com.weather.robot.mvp.ui.item.HealthRobotItemView
import com.weather.robot.mvp.ui.item.HomeRotoItemView

import unnamed.RobotLottiePlayer

@Route(path = "/robot/service")
class RobotService : RobotServerDelegate {

    var healthRobotItemView: HealthRobotItemView? = null
    /**
     * Holds one home view per area code; creating another view for the same code replaces the
     * entry.
     */
    private val robotMap: MutableMap<String, HomeRotoItemView> = HashMap()

    override fun init(context: Context?) {

    }

    override fun getHomeRobotView(context: Context, arrcode: String, tips: TipsOnclickCallBack): ViewGroup? {
        var homeRotoItemView = HomeRotoItemView(context, arrcode, tips)
        robotMap[arrcode] = homeRotoItemView
        return homeRotoItemView
    }

    override fun preloading(context: Context, areaCode: String) {
        var homeRotoItemView = getRobotView(areaCode)
        homeRotoItemView?.loadData(context)
    }

    override fun robotPollingStart(context: Context, areaCode: String) {
        var homeRotoItemView = getRobotView(areaCode)
        // Checking isFlipping first means resume only runs when the view is paused, and pause
        // below only runs while it is flipping.
        if (homeRotoItemView != null && !homeRotoItemView.isFlipping) {
            homeRotoItemView.resumeFlipping()
        }
    }

    override fun robotPollingStop(context: Context, areaCode: String) {
        var homeRotoItemView = getRobotView(areaCode)
        if (homeRotoItemView != null && homeRotoItemView.isFlipping) {
            homeRotoItemView.pauseFlipping()
        }
    }

    override fun changeRobotTips(context: Context, changeIndex: Float, areaCode: String) {
        var homeRotoItemView = getRobotView(areaCode)
        homeRotoItemView?.updateAlpha(context, changeIndex)
    }

    override fun getRobotImageView(areaCode: String): View? {
        var homeRotoItemView = getRobotView(areaCode)
        return homeRotoItemView?.getRobotImageView()
    }

    override fun getRobotLottieView(areaCode: String): View? {
        var homeRotoItemView = getRobotView(areaCode)
        return homeRotoItemView?.getRobotView()
    }

    /**
     * A new player is built around the given view on each call, and the service keeps no reference
     * to it.
     */
    override fun startDefaultLottie(context: Context, lottie: LottieAnimationView) {
        RobotLottiePlayer(lottie).playDefault(context)
    }

    override fun startGrievanceLottie(context: Context, lottie: LottieAnimationView) {
        RobotLottiePlayer(lottie).playGrievance(context)
    }

    override fun startLoveLottie(context: Context, lottie: LottieAnimationView) {
        RobotLottiePlayer(lottie).playLove(context)
    }

    override fun startTouchLottie(context: Context, lottie: LottieAnimationView) {
        RobotLottiePlayer(lottie).playTouch(context)
    }

    override fun getHealthRobotView(context: Context): ViewGroup? {
        // This replaces any earlier health view, so refreshHealthRobotView only reaches the latest
        // one.
        healthRobotItemView = HealthRobotItemView(context)
        return healthRobotItemView!!
    }

    override fun refreshHealthRobotView(context: Context) {
        healthRobotItemView?.refresh(context)
    }

    override fun getRobotView(arrcode: String): HomeRotoItemView? {
        // An empty area code returns null without looking up the map.
        return if (!TextUtils.isEmpty(arrcode)) {
            robotMap[arrcode]
        } else null
    }
}
