/*
 * Shows the signed-in user's profile and lets them log out or delete the account. initData loads
 * message strings, attaches click handlers and asks the presenter for user info. The presenter
 * answers through userInfoResponse, logoutResponse, logoffResponse and tokenInvalid, which update
 * the views and the shared PersonalInfo singleton, and post SignInEvent(false) over EventBus after
 * a logout or logoff. Logout and logoff first pass through DialogFactory confirmation dialogs,
 * which are kept in fields so onDestroy can dismiss them. setupActivityComponent injects
 * mPresenter, and every call on it is null-guarded.
 */
package com.weather.`in`.mvp.ui.activity

import android.app.Dialog
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.comm.common_sdk.base.activity.BaseBusinessPresenterActivity
import com.pelvivel.jk.weabxzl.R
import com.jess.arms.di.component.AppComponent
import com.jess.arms.integration.EventBusManager
import com.service.sginin.bean.UserInfoBean
import com.service.sginin.event.SignInEvent
import com.weather.angling.slte.mvp.contract.SignInContract
import com.weather.PersonalBean
import com.weather.`in`.bean.PersonalInfo
import com.weather.`in`.interfaces.DialogCallback
import com.weather.`in`.mvp.presenter.SignInPresenter
import com.weather.module_days.di.module.SignInModule
import unnamed.AppDataCleaner
import unnamed.CommDialog
import unnamed.DaggerSignInComponent
import unnamed.DialogFactory
import unnamed.GlideUtils
import unnamed.ClickUtils2
import unnamed.StatusBarHelper
import unnamed.StatusBarUtil
import unnamed.ToastUtils2

class PersonalActivity : BaseBusinessPresenterActivity<SignInPresenter>(), SignInContract.View, View.OnClickListener {
    /**
     * Kept so onDestroy can dismiss it. Each tap replaces it, so only the most recent dialog is
     * tracked.
     */
    private var mDialogHelper: CommDialog? = null
    private var mLogoutDialog: CommDialog? = null
    /**
     * These are default texts only; initData overwrites all four from string resources.
     */
    var authError = "授权失败"
    var bindRetryError = "绑定失败，请重试！"
    var bind4GError = "绑定失败，请连接数据网络后再重试！"
    var bindSuccess = "绑定成功！"
    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_personal
    }

    /**
     * The user-info request goes out last, after the click handlers are attached. Its answer comes
     * back through userInfoResponse.
     */
    override fun initData(savedInstanceState: Bundle?) {
        authError = resources.getString(R.string.auth_error_retry)
        bindRetryError = resources.getString(R.string.bind_error_retry)
        bind4GError = resources.getString(R.string.bind_4g_error)
        bindSuccess = resources.getString(R.string.bind_success)
        initListener()
        requestUserInfo()
    }

    override fun setStatusBar() {
        // Sets a white status bar, with alpha 0, and dark status-bar icons.
        StatusBarUtil.setColor(this, resources.getColor(R.color.white), 0)
        StatusBarHelper.setStatusBarDarkMode(this, true, isUseFullScreenMode())
    }

    private fun initListener() {
        // The !! makes the screen fail at once if the layout lacks any of these views.
        findViewById<ImageView>(R.id.user_info_back)!!.setOnClickListener(this)
        findViewById<TextView>(R.id.user_info_nickname)!!.setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.user_info_logoff_rlyt)!!.setOnClickListener(this)
        findViewById<TextView>(R.id.user_info_logout)!!.setOnClickListener(this)
    }

    private fun requestUserInfo() {
        // If injection has not set mPresenter, no request is made and the views keep their layout
        // defaults.
        mPresenter?.userInfo() // 用户信息
    }

    /**
     * On success it clears the cached profile, broadcasts signed-out, then passes this package's
     * name to AppDataCleaner.clearAppData. Unlike logout, it does not call finish.
     */
    override fun logoffResponse(success: Boolean) {
        if (success) {
            PersonalInfo.getInstace().clear()
            EventBusManager.getInstance().post(SignInEvent(false))
            val pkgName = application.packageName
            AppDataCleaner.clearAppData(pkgName)
        } else {
            ToastUtils2.showShortToastCenter("注销失败")
        }
    }

    /**
     * Clears the same state as logoff but only closes this screen.
     */
    override fun logoutResponse(success: Boolean) {
        if (success) {
            PersonalInfo.getInstace().clear()
            EventBusManager.getInstance().post(SignInEvent(false))
            finish()
        } else {
            ToastUtils2.showShortToastCenter("退出失败")
        }
    }

    override fun onClick(v: View) {
        // Taps inside ClickUtils2's fast-click window are dropped, so a double tap cannot open two
        // dialogs.
        if (ClickUtils2.isFastClick()) {
            return
        }
        val id = v.getId()
        // Each comparison looks the view up again and takes its id, which matches comparing
        // against the R.id constant.
        if (id == findViewById<ImageView>(R.id.user_info_back)!!.getId()) {
            finish()
            return
        }
        if (id == findViewById<RelativeLayout>(R.id.user_info_logoff_rlyt)!!.getId()) {
            mDialogHelper = DialogFactory.showLogoffDialog(this, object : DialogCallback {
                override fun clickOk() {
                }

                override fun clickCancel() {
                    if (mPresenter != null) {
                        mPresenter!!.logoff()
                    }
                }
            })
        } else if (id == findViewById<TextView>(R.id.user_info_logout)!!.getId()) {
            // Only clickOk sends the logout request; clickCancel does nothing.
            mLogoutDialog = DialogFactory.showLogoutDialog(this, object : DialogCallback {
                override fun clickOk() {
                    if (mPresenter != null) {
                        mPresenter!!.logout()
                    }
                }

                override fun clickCancel() {
                }
            })
        }
    }

    /**
     * Dismisses any tracked dialog so it does not outlive the activity's window.
     */
    override fun onDestroy() {
        super.onDestroy()
        dismiss(mDialogHelper)
        dismiss(mLogoutDialog)
    }

    private fun dismiss(dialogHelper: Dialog?) {
        if (dialogHelper != null) {
            dialogHelper.dismiss()
        }
    }

    override fun setupActivityComponent(appComponent: AppComponent) {
        // Passes this activity to SignInModule as the view; inject then fills mPresenter.
        DaggerSignInComponent
                .builder()
                .appComponent(appComponent)
                .signInModule(SignInModule(this))
                .build()
                .inject(this)
    }

    override fun showMessage(message: String) {
        TODO("Not yet implemented")
    }

    /**
     * Bind results are not handled on this screen.
     */
    override fun bindResponse(userInfoBean: UserInfoBean?, success: Boolean, msg: String?) {
    }

    /**
     * Only a success with a non-null bean updates the screen; anything else shows a toast. A field
     * is written to PersonalInfo only when it is non-empty. For example, an empty avatar shows the
     * sign_in_user image and leaves the cached avatar as it was.
     */
    override fun userInfoResponse(personalBean: PersonalBean?, success: Boolean) {
        if (success && personalBean != null) {
            if (!TextUtils.isEmpty(personalBean.avatar)) { // 头像
                // Loads the avatar with rounding of 25 and sign_in_user as the placeholder.
                GlideUtils.loadRoundedImage(this@PersonalActivity, findViewById(R.id.user_info_avatar), personalBean.avatar, R.mipmap.sign_in_user, 25)
                PersonalInfo.getInstace().setAvatar(personalBean.avatar)
            } else {
                findViewById<ImageView>(R.id.user_info_avatar)!!.setImageResource(R.mipmap.sign_in_user)
            }
            if (!TextUtils.isEmpty(personalBean.nickName)) { // 用户名
                findViewById<TextView>(R.id.user_info_nickname).setText(personalBean.nickName)
                PersonalInfo.getInstace().setNickName(personalBean.nickName)
            } else {
                findViewById<TextView>(R.id.user_info_nickname)!!.setText("未设置")
            }
            updateWechat(personalBean.openId)
        } else {
            ToastUtils2.showShortToastCenter("获取用户信息失败")
        }
    }

    private fun updateWechat(openId: String?) { // 更新微信相关UI
        // Returns early when the layout has no WeChat-binding text view.
        if (findViewById<TextView>(R.id.user_info_bindwx) == null) {
            return
        }
        if (!TextUtils.isEmpty(openId)) {
            findViewById<TextView>(R.id.user_info_bindwx)!!.setText("已绑定")
            PersonalInfo.getInstace().setOpenId(openId)
        } else {
            findViewById<TextView>(R.id.user_info_bindwx)!!.setText("未设置")
        }
    }

    /**
     * Clears the cached profile, shows the logout tip and closes. Unlike logout, it posts no
     * SignInEvent.
     */
    override fun tokenInvalid() {
        PersonalInfo.getInstace().clear()
        ToastUtils2.showShortToastCenter(getResources().getString(R.string.logout_tips))
        finish()
    }
}
