package com.service.sginin

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider
import com.service.sginin.bean.UserInfoBean

/**
 * 用户中心相关
 *
 *
 */
interface SignInServerDelegate : IProvider {

    /**
     * 跳转签到页
     */
    fun turnToSignInActivity(context: Context, isOnClickFinish: Boolean)

    /**
     * 跳转到用户信息
     */
    fun turnToUserInfoActivity(context: Context)

    /**
     * 跳转到用户表单数据填写
     */
    fun userInfo(context: Context)

    /**
     * 获取用户信息
     */
    fun getUserBean(context: Context): UserInfoBean

    /**
     * 是否已经登录状态
     *
     * @return true：已经登录 false：还未登录
     */
    fun getIsSignIn(): Boolean

    /**
     * 清除登录用户个人信息数据
     */
    fun clearSignInDataEvent(context: Context)

    /**
     * 获取退出登录监听
     */
    fun getLogoutListener(): OnLogoutListener?

    /**
     * 设置监听退出登录
     */
    fun setLogoutListener(listener: OnLogoutListener)
}
