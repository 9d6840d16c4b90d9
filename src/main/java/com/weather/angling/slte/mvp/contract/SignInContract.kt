/*
 * MVP contract for signing in and personal account actions. The Model exposes Observable requests
 * for logout, logoff, user info and binding WeChat, and the View receives each outcome through a
 * matching callback with a success flag.
 */
package com.weather.angling.slte.mvp.contract

import com.comm.common_sdk.base.response.BaseResponse
import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import com.service.sginin.bean.UserInfoBean
import com.weather.PersonalBean
import io.reactivex.Observable
import okhttp3.RequestBody

interface SignInContract {
    interface View : IView {
        fun tokenInvalid()
        fun bindResponse(userInfoBean: UserInfoBean?, success: Boolean, msg: String?)
        fun logoutResponse(success: Boolean)
        fun logoffResponse(success: Boolean)
        fun userInfoResponse(personalBean: PersonalBean?, success: Boolean)
    }

    interface Model : IModel {
        /**
         * Each call returns a nullable Observable, so callers must handle null before subscribing.
         */
        fun logout(): Observable<BaseResponse<String>>?
        fun logoff(): Observable<BaseResponse<String>>?
        fun userInfo(): Observable<BaseResponse<PersonalBean>>?
        fun bindWechat(requestBody: RequestBody?): Observable<BaseResponse<UserInfoBean>>?
    }
}
