/*
 * Supplies the user-account network calls for the sign-in contract. Each method gets the UserApi
 * Retrofit service from the repository manager and returns that call's response stream. Dagger
 * scopes it to an Activity.
 */
package com.weather.`in`.mvp.model

import android.app.Application

import com.comm.common_sdk.base.response.BaseResponse
import com.google.gson.Gson
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import com.service.sginin.bean.UserInfoBean
import com.weather.angling.slte.mvp.contract.SignInContract
import com.weather.PersonalBean

import io.reactivex.Observable

import javax.inject.Inject

import okhttp3.RequestBody

import unnamed.UserApi

@ActivityScope
class SignInModel @Inject constructor(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager),
    SignInContract.Model {
    @Inject
    lateinit var mGson: Gson
    @Inject
    lateinit var mApplication: Application

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * The UserApi observable is created as soon as this method runs. It is wrapped with just and
     * flattened by flatMap, so subscribers receive the inner stream's BaseResponse items. The
     * other three calls use the same pattern.
     */
    override fun userInfo(): Observable<BaseResponse<PersonalBean>>? =
        Observable.just(mRepositoryManager.obtainRetrofitService(UserApi::class.java).userInfo())
            .flatMap {
                it
            }

    /**
     * The request body goes to UserApi unchanged, including when it is null.
     */
    override fun bindWechat(requestBody: RequestBody?): Observable<BaseResponse<UserInfoBean>>? =
        Observable.just(mRepositoryManager.obtainRetrofitService(UserApi::class.java).bindWechat(requestBody))
            .flatMap {
                it
            }

    override fun logout(): Observable<BaseResponse<String>>? =
        Observable.just(mRepositoryManager.obtainRetrofitService(UserApi::class.java).logout())
            .flatMap {
                it
            }

    override fun logoff(): Observable<BaseResponse<String>>? =
        Observable.just(mRepositoryManager.obtainRetrofitService(UserApi::class.java).logoff())
            .flatMap {
                it
            }

}
