/*
 * The sign-in and personal pages are named as strings and resolved by Intent.setClassName in the
 * caller's package, then started through start. Sign-in state is read from and cleared on
 * PersonalInfo's single instance. The logout listener is only stored and handed back.
 */
package com.example.signin.service

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.alibaba.android.arouter.facade.annotation.Route
import com.service.sginin.OnLogoutListener
import com.service.sginin.SignInServerDelegate
import com.service.sginin.bean.UserInfoBean
import com.weather.`in`.bean.PersonalInfo

/**
 * The sign-in module's service (ARouter "/signin/service"): the sign-in and account pages, and
 * the signed-in user as PersonalInfo keeps it.
 */
@Route(path = "/signin/service")
class SignInServerDelegateImpl : SignInServerDelegate {
    /**
     * Null until setLogoutListener runs; nothing in this class calls it.
     */
    private var logoutListener: OnLogoutListener? = null

    companion object {
        const val SIGN_IN_PAGE = "com.weather.in.mvp.ui.activity.SignInActivity"
        const val PERSONAL_PAGE = "com.weather.in.mvp.ui.activity.PersonalActivity"
    }

    /**
     * Needs no setup; the method does nothing.
     */
    override fun init(context: Context?) {
    }

    override fun turnToSignInActivity(context: Context, isOnClickFinish: Boolean) {
        // The flag travels under the extra key "oclickFinish", spelled exactly as the page reading
        // it expects.
        start(context, Intent().setClassName(context, SIGN_IN_PAGE).putExtra("oclickFinish", isOnClickFinish))
    }

    override fun turnToUserInfoActivity(context: Context) {
        start(context, Intent().setClassName(context, PERSONAL_PAGE))
    }

    /**
     * Opens the same personal page as turnToUserInfoActivity.
     */
    override fun userInfo(context: Context) {
        turnToUserInfoActivity(context)
    }

    override fun getUserBean(context: Context): UserInfoBean = PersonalInfo.getInstace().getUserInfoBean()

    override fun getIsSignIn(): Boolean = PersonalInfo.getInstace().isSignIn()

    override fun clearSignInDataEvent(context: Context) {
        PersonalInfo.getInstace().clear()
    }

    override fun getLogoutListener(): OnLogoutListener? = logoutListener

    override fun setLogoutListener(listener: OnLogoutListener) {
        logoutListener = listener
    }

    private fun start(context: Context, intent: Intent) {
        // A context that is not an Activity has no task to start into, so FLAG_ACTIVITY_NEW_TASK
        // is needed or startActivity throws.
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }
}
