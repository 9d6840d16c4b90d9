/*
 * Presenter that runs account requests for the sign-in screen: log off, log out, load user info,
 * and bind via bindWechat. Each method returns early if the error handler or view is missing.
 * Otherwise it takes an Observable from the model, subscribes on the IO scheduler and observes on
 * the main thread. It then turns the BaseResponse into one view callback, with code 1004 routed to
 * tokenInvalid.
 */
package com.weather.`in`.mvp.presenter

import android.app.Application
import com.alibaba.android.arouter.launcher.ARouter
import com.comm.common_sdk.base.response.BaseResponse
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import com.service.sginin.SignInServerDelegate
import com.service.sginin.bean.UserInfoBean
import com.weather.angling.slte.mvp.contract.SignInContract
import com.weather.PersonalBean
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import okhttp3.RequestBody

@ActivityScope
class SignInPresenter @Inject constructor(model: SignInContract.Model, rootView: SignInContract.View) : BasePresenter<SignInContract.Model, SignInContract.View>(model, rootView){

    @Inject
    lateinit var mErrorHandler: RxErrorHandler
    @Inject
    lateinit var mAppManager: AppManager
    @Inject
    lateinit var mApplication: Application
    @Inject
    lateinit var mImageLoader: ImageLoader//用于加载图片的管理类

    /**
     * Messages passed to bindResponse: bindSuccess on a bound result, bindRetryError when data is
     * missing or the request fails.
     */
    var bindSuccess = "绑定成功！"
    var bindRetryError = "绑定失败，请重试！"
    var bind4GError = "绑定失败，请连接数据网络后再重试！"

    /**
     * Resolved through ARouter on first access, which only happens after a successful logoff; if
     * navigation gives null, the listener call is skipped.
     */
    private val signInServer: SignInServerDelegate? by lazy {
        ARouter.getInstance().navigation(SignInServerDelegate::class.java)
    }

    fun logoff(){

        if (mErrorHandler==null) return
        // Without a view no result could be shown, so no request is started.
        if (mRootView==null) return
        // A null model or null Observable skips the whole chain silently, and the view gets no
        // callback.
        mModel?.logoff()
                ?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(object : ErrorHandleSubscriber<BaseResponse<String>>(mErrorHandler){
                    override fun onError(t: Throwable) {
                        // The RxErrorHandler handles the throwable first; after that the view is
                        // told the logoff failed.
                        super.onError(t)

                        // The view may have detached while the request was in flight.
                        mRootView?:return
                        mRootView!!.logoffResponse(false)
                    }

                    override fun onNext(baseResponse: BaseResponse<String>) {
                        mRootView?:return

                        // On success the view is updated before the delegate's logout listener is
                        // notified.
                        if (baseResponse.isSuccess) {
                            mRootView!!.logoffResponse(true)
                            signInServer?.getLogoutListener()?.onLogoffSuccess()
                        } else if (baseResponse.code==1004) {
                            mRootView!!.tokenInvalid()
                            mRootView!!.logoffResponse(false)
                        }
                        else mRootView!!.logoffResponse(false)
                    }

                })
    }

    fun logout(){

        if (mErrorHandler==null) return
        if (mRootView==null) return
        mModel?.logout()
                ?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(object : ErrorHandleSubscriber<BaseResponse<String>>(mErrorHandler){
                    override fun onError(t: Throwable) {
                        super.onError(t)

                        mRootView?:return
                        mRootView!!.logoutResponse(false)
                    }

                    override fun onNext(baseResponse: BaseResponse<String>) {
                        mRootView?:return

                        // Unlike logoff, code 1004 here calls only tokenInvalid, with no
                        // logoutResponse(false).
                        if (baseResponse.isSuccess) mRootView!!.logoutResponse(true)
                        else if (baseResponse.code==1004) mRootView!!.tokenInvalid()
                        else mRootView!!.logoutResponse(false)
                    }

                })
    }

    fun userInfo(){

        if (mErrorHandler==null) return
        if (mRootView==null) return
        mModel?.userInfo()?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(object : ErrorHandleSubscriber<BaseResponse<PersonalBean>>(mErrorHandler){
                    override fun onNext(baseResponse: BaseResponse<PersonalBean>) {
                        mRootView?:return

                        // Code 1004 is tested before isSuccess, so it always ends in tokenInvalid
                        // whatever the success flag says.
                        if (baseResponse.code==1004) mRootView!!.tokenInvalid()
                        else if (baseResponse.isSuccess) {
                            // A successful response with null data is still reported as a failure
                            // with no bean.
                            val bean = baseResponse.data?:let {
                                mRootView!!.userInfoResponse(null, false)
                                return
                            }
                            mRootView!!.userInfoResponse(bean, true)
                        } else {
                            mRootView!!.userInfoResponse(null, false)
                        }
                    }

                    override fun onError(t: Throwable) {
                        super.onError(t)
                        mRootView?:return
                        mRootView!!.userInfoResponse(null, false)
                    }
                })
    }

    fun bindWechat(requestBody: RequestBody?){
        if (mErrorHandler==null) return
        if (mRootView==null) return
        mModel?.bindWechat(requestBody)?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())?.subscribe(object : ErrorHandleSubscriber<BaseResponse<UserInfoBean>>(mErrorHandler){
                override fun onNext(baseResponse: BaseResponse<UserInfoBean>) {
                    mRootView?:return

                    // For a non-success response that is not 1004, the server's own msg is shown
                    // instead of a local message.
                    if (baseResponse.code==1004) mRootView!!.tokenInvalid()
                    else if (baseResponse.isSuccess) {
                        // If a success carries no UserInfoBean, the user gets the retry message
                        // and no success callback.
                        val result = baseResponse.data?:let {
                            mRootView!!.bindResponse(null, false, bindRetryError)
                            return
                        }
                        mRootView!!.bindResponse(result, true, bindSuccess)
                    } else mRootView!!.bindResponse(null, false, baseResponse.msg)
                }

                override fun onError(t: Throwable) {
                    super.onError(t)

                    mRootView?:return
                    // Transport or parsing errors always give the generic retry message.
                    mRootView!!.bindResponse(null, false, bindRetryError)
                }
            })
    }

    /**
     * Adds nothing to the base teardown.
     */
    override fun onDestroy() {
        super.onDestroy()
    }
}
