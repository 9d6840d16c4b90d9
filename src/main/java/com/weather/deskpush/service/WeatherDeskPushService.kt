/*
 * Declares an ARouter IProvider contract for desktop pushes. Implementations report which Activity
 * classes a push opens and how the app was entered, keep city, foreground and hot-start state, and
 * send clicks on to a page route path. Callers start and stop a timer that runs while the app is
 * on the home page.
 */
package com.weather.deskpush.service

import android.content.Context

import com.alibaba.android.arouter.facade.template.IProvider

import unnamed.PushCityBean

interface WeatherDeskPushService : IProvider {
    /**
     * 桌面推送政策后跳转Activity的类
     */
    val deskPushClass: Class<*>

    /**
     * 桌面推送政策后跳转Activity的类集合
     * 一个推送可以拉起多个Activity
     */
    val deskPushClassList: MutableList<Class<*>>

    /**
     * 当前进入app的方式来源
     * (桌面/冷启动/热启动/通知栏)
     */
    val currentSource: String

    /**
     * 保存城市信息
     */
    fun saveCityInfo(cityInfo: PushCityBean)

    /**
     * 保存当前是否在home页面
     */
    fun setForegrounding(foregrounding: Boolean, tag: String)


    /**
     * 是否热启动
     */
    fun getIsHotStart(): Boolean

    /**
     * Sets the flag that getIsHotStart reports.
     */
    fun setHotStart(isStart: Boolean)

    /**
     * 点击或者滑动后要跳转的页面
     *
     * @param context
     * @param data    携带数据
     * @param path    跳转的页面路由
     */
    fun clickAction(context: Context, data: String, path: String)


    /**
     * 开启app在home页面定时器
     */
    fun startTimer()

    /**
     * 关闭app在home页面定时器
     */
    fun stopTimer()

}
