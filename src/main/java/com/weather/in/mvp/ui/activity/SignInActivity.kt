/*
 * Signs the user in through WeChat. Tapping the WeChat row checks that WeChat is installed,
 * registers an AuthListener, shows a Lottie loading overlay and starts authorization. On success,
 * the listener builds a JSON body from the returned openid, name, icon and token and hands it to
 * presenter.bindWechat. bindResponse then stores the returned user in PersonalInfo, posts
 * SignInEvent(true) and finishes. The oclickFinish flag decides whether leaving without a bind
 * posts SignInEvent(false) from onDestroy, and onResume/onPause report page-view start and end
 * under "loading_page".
 */
package com.weather.`in`.mvp.ui.activity

import android.animation.ValueAnimator
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import com.airbnb.lottie.LottieAnimationView
import com.comm.common_sdk.base.activity.BaseBusinessPresenterActivity
import com.component.statistic.plus.NPStatistic
import com.component.statistic.plus.NPStatisticHelper
import com.component.statistic.plus.PageIdInstance
import com.pelvivel.jk.weabxzl.R
import com.jess.arms.di.component.AppComponent
import com.jess.arms.integration.EventBusManager
import com.service.sginin.bean.UserInfoBean
import com.service.sginin.event.SignInEvent
import com.umeng.socialize.bean.SHARE_MEDIA
import com.weather.angling.slte.mvp.contract.SignInContract
import com.weather.PersonalBean
import com.weather.`in`.bean.PersonalInfo
import com.weather.`in`.mvp.presenter.SignInPresenter
import com.weather.module_days.di.module.SignInModule
import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONException
import org.json.JSONObject
import unnamed.AppDataCleaner
import unnamed.AuthListener
import unnamed.DaggerSignInComponent
import unnamed.LogUtils
import unnamed.LottieHelper
import unnamed.PermissionCallback
import unnamed.RegularPermissionDialogManager
import unnamed.ToastUtils2
import unnamed.WechatAuthManager

class SignInActivity : BaseBusinessPresenterActivity<SignInPresenter>(), SignInContract.View {
    var mLottieHelper: LottieHelper? = null
    /**
     * Set from the intent extra. A successful bind resets it, so onDestroy does not post a
     * signed-out event after the success event.
     */
    var oclickFinish = false
    /**
     * Unlike PersonalActivity, this default is never replaced from resources here.
     */
    var authError = "授权失败"
    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_sign_in
    }

    override fun initData(savedInstanceState: Bundle?) {
        if (getIntent() != null) {
            oclickFinish = getIntent().getBooleanExtra("oclickFinish", false)
        }
        // Must be created before startLoadingAnimation runs, because that method dereferences it
        // with !!.
        mLottieHelper = LottieHelper(findViewById(R.id.login_app_loading))
        findViewById<RelativeLayout>(R.id.login_app_wx_login_rlyt)!!.setOnClickListener({
            NPStatisticHelper.loadingClick("微信登录")
            loginByWechat()
        })
        findViewById<ImageView>(R.id.login_app_back)!!.setOnClickListener({
            NPStatisticHelper.backClick("loading_page")
            finish()
        })
        // Opens RegularPermissionDialogManager's logout dialog. Its onNeverClick callback passes
        // the package name to AppDataCleaner.clearAppData, and onOkClick is empty.
        findViewById<Button>(R.id.cancellation)!!.setOnClickListener({
            NPStatisticHelper.loadingClick("注销")
            RegularPermissionDialogManager.getInstance().showLogoutDialog(this, object : PermissionCallback {
                @Override
                override fun onOkClick(v: View?) {}

                @Override
                override fun onNeverClick(v: View?) {
                    val pkgName = getApplication().getPackageName()
                    AppDataCleaner.clearAppData(pkgName)
                }
            })
        })
    }

    private fun loginByWechat() {
        // Checked first, so without WeChat no listener is set and no overlay appears.
        if (!WechatAuthManager.getInstance().isWechatInstalled(this)) {
            ToastUtils2.showShortToastCenter("请检查是否安装微信")
            return
        }
        // The manager is a shared instance, so each tap replaces the previous listener. It is
        // registered before authorize so the result reaches this activity.
        WechatAuthManager.getInstance().setAuthListener(object : AuthListener {
            @Override
            override fun authorizeSuccess(platform: SHARE_MEDIA?, data: Map<String?, String?>?) {
                // Every failure path stops the animation before the toast; otherwise the loading
                // overlay would stay on screen. The three failures are null data, a missing
                // presenter and an empty openid.
                if (data == null) {
                    stopLoadingAnimation()
                    ToastUtils2.showShortToastCenter(authError)
                    return
                }
                if (mPresenter == null) {
                    stopLoadingAnimation()
                    ToastUtils2.showShortToastCenter(authError)
                    return
                }
                // Only openid is required. In Android's org.json, putting a null value removes the
                // key. So if name is null, the body has no nickName field rather than a null one.
                val name = data.get("name")
                val iconUrl = data.get("iconurl")
                val openId = data.get("openid")
                val accessToken = data.get("accessToken")
                if (TextUtils.isEmpty(openId)) {
                    stopLoadingAnimation()
                    ToastUtils2.showShortToastCenter(authError)
                    return
                }
                val jsonObject: JSONObject = JSONObject()
                try {
                    jsonObject.put("openId", openId)
                    jsonObject.put("nickName", name)
                    jsonObject.put("avatar", iconUrl)
                    jsonObject.put("wechatToken", accessToken)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                // The charset comes from the media type, so the JSON string is sent as UTF-8.
                val body: RequestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), jsonObject.toString())
                mPresenter?.bindWechat(body)
                // The overlay is hidden as soon as bindWechat returns, not when bindResponse
                // arrives.
                stopLoadingAnimation()
            }

            @Override
            override fun authorizeCancel() {
                stopLoadingAnimation()
                ToastUtils2.showShortToastCenter(authError)
            }
        })
        // The overlay starts before authorization. selectPlatform must set WeChat before authorize
        // is called.
        startLoadingAnimation()
        WechatAuthManager.getInstance().selectPlatform(this, SHARE_MEDIA.WEIXIN)
        WechatAuthManager.getInstance().authorize(this)
    }

    @Override
    override fun onDestroy() {
        super.onDestroy()
        // A flag still true here means no bind succeeded, so listeners are told the user is signed
        // out.
        if (oclickFinish) {
            EventBusManager.getInstance().post(SignInEvent(false))
        }
    }

    @Override
    override fun onPause() {
        super.onPause()
        // Ends the page view using the page id recorded when the page was last resumed.
        NPStatistic.onViewPageEnd("loading_page", PageIdInstance.getInstance().getLastPageId())
    }

    @Override
    override fun onResume() {
        super.onResume()
        // Records this page as current before starting the view timer, so onPause can close the
        // same page.
        PageIdInstance.getInstance().setPageId("loading_page")
        NPStatistic.onViewPageStart("loading_page")
    }

    @Override
    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerSignInComponent
                .builder()
                .appComponent(appComponent)
                .signInModule(SignInModule(this))
                .build()
                .inject(this)
    }

    @Override
    override fun showMessage(message: String) {
    }

    @Override
    override fun tokenInvalid() {
    }

    @Override
    override fun userInfoResponse(personalBean: PersonalBean?, success: Boolean) {
    }

    @Override
    override fun logoutResponse(success: Boolean) {
    }

    @Override
    override fun logoffResponse(success: Boolean) {
    }

    @Override
    override fun bindResponse(userInfoBean: UserInfoBean?, success: Boolean, msg: String?) {
        // On success, the flag is cleared before finish so onDestroy does not post false after
        // true. On failure, the presenter's message is shown and the screen stays open.
        if (success) {
            oclickFinish = false
            setInfo(userInfoBean, success, msg)
            EventBusManager.getInstance().post(SignInEvent(success))
            finish()
        } else {
            ToastUtils2.showShortToastCenter(msg)
        }
    }

    private fun setInfo(userInfoBean: UserInfoBean?, success: Boolean, msg: String?) {
        // Stores the whole bean, then copies each field only when it is non-empty, so blanks never
        // overwrite cached values.
        if (userInfoBean == null || !success) {
            return
        }
        PersonalInfo.getInstace().setUserInfoBean(userInfoBean)
        if (!TextUtils.isEmpty(userInfoBean.nickName)) {
            PersonalInfo.getInstace().setNickName(userInfoBean.nickName)
        }
        if (!TextUtils.isEmpty(userInfoBean.avatar)) {
            PersonalInfo.getInstace().setAvatar(userInfoBean.avatar)
        }
        if (!TextUtils.isEmpty(userInfoBean.id)) {
            PersonalInfo.getInstace().setUserId(userInfoBean.id)
        }
        if (!TextUtils.isEmpty(userInfoBean.token)) {
            PersonalInfo.getInstace().setToken(userInfoBean.token)
        }
    }

    /**
     * Shows the overlay and sets the "loading" asset folder and infinite repeat before playing
     * loading.json. It needs initData to have created mLottieHelper.
     */
    fun startLoadingAnimation() {
        findViewById<RelativeLayout>(R.id.login_app_loading_rlyt)!!.setVisibility(View.VISIBLE)
        findViewById<LottieAnimationView>(R.id.login_app_loading)!!.setImageAssetsFolder("loading")
        findViewById<LottieAnimationView>(R.id.login_app_loading)!!.setRepeatCount(ValueAnimator.INFINITE)
        mLottieHelper!!.playAnimation(this, null, "loading.json")
    }

    /**
     * The null checks let this run even before initData or on a layout without the overlay.
     */
    fun stopLoadingAnimation() {
        LogUtils.debug("dkk", "loading.json 停止播放...")
        if (mLottieHelper != null) {
            mLottieHelper!!.stop()
        }
        if (findViewById<RelativeLayout>(R.id.login_app_loading_rlyt) != null) {
            findViewById<RelativeLayout>(R.id.login_app_loading_rlyt).setVisibility(View.GONE)
        }
    }
}
