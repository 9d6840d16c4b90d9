/*
 * Decides which page opens for a life-index item. For the "fishing" code it first requests fish
 * info on an IO thread and handles the answer on the main thread. When the answer says fishing
 * info exists, it opens the angling module's page, or the generic detail page if that module
 * cannot be resolved. A request error, missing data or a false flag opens the generic detail page.
 * Every other code goes straight to `LifeindexDetailActivity`, and the list entry opens
 * `LifeIndexTabActivity`.
 */
package com.module.lifeindex.service

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.comm.common_res.helper.RequestParamHelper
import com.comm.common_sdk.base.response.BaseResponse
import com.module.lifeindex.activity.LifeIndexTabActivity
import com.module.lifeindex.activity.LifeindexDetailActivity
import com.module.lifeindex.bean.FishInfoBean
import com.service.angling.AnglingServerDelegate
import com.service.lifeindex.LifeIndexServerDelegate
import com.quatatec.netlibrary.XNOkHttpWrapper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import unnamed.AppContextHolder
import unnamed.ErrorHandlerHolder
import unnamed.LifeIndexApi

@Route(path = "/life/server")
class LifeIndexServiceImp : LifeIndexServerDelegate {
    override fun init(context: Context?) {

    }

    /**
     * Looked up through ARouter on first access and then cached. When it is null, the fish branch
     * falls back to the generic detail page.
     */
    private val anglingSiteService: AnglingServerDelegate? by lazy {
        ARouter.getInstance().navigation(AnglingServerDelegate::class.java)

    }

    /**
     * Runs asynchronously and calls the navigation callbacks later from the subscriber, not before
     * this method returns. If the wrapper, retrofit or API object is null, the safe-call chain
     * stops and neither callback runs.
     */
    private fun getFishInfo(turnFishDetail: () -> Unit, turnLifeIndexDetail: () -> Unit) {
        XNOkHttpWrapper.getInstance()?.retrofit?.create(LifeIndexApi::class.java)
            ?.getFishInfoApi(
                "has_fish_farm",
                RequestParamHelper.get().requestParam
            )
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(
                object : ErrorHandleSubscriber<BaseResponse<FishInfoBean>>(
                    ErrorHandlerHolder(AppContextHolder.getContext()).getErrorHandler()
                ) {
                    override fun onError(t: Throwable) {
                        // The shared error handler gets the error first, then navigation falls
                        // back to the generic page.
                        super.onError(t)
                        turnLifeIndexDetail()
                    }

                    override fun onNext(t: BaseResponse<FishInfoBean>) {
                        // `let` returns Unit, which is never null, so the elvis fallback fires
                        // only when `getData()` is null. For example, data with `haveFishingInfo`
                        // false takes the else branch inside, not the elvis branch.
                        t.getData()?.run {
                            haveFishingInfo.let {
                                if (it) {
                                    turnFishDetail()
                                } else {
                                    turnLifeIndexDetail()
                                }
                            }
                        } ?: turnLifeIndexDetail()


                    }
                })
    }


    private fun gotoFishDetailPage(
        context: Context,
        livingCode: String,
        livingName: String,
        source: String
    ) {
        // `run` yields Unit whenever the service exists, so the generic page opens only when the
        // service is null. The code, name and source are used only in that fallback.
        anglingSiteService?.run {
            turnToFortyFiveDaysPage(context, "")
        } ?: gotoLifeDetailPage(context, livingCode, livingName, source)
    }

    private fun gotoLifeDetailPage(
        context: Context,
        livingCode: String,
        livingName: String,
        source: String
    ) {
        // The three strings travel as extras keyed by their parameter names.
        val intent = Intent(context, LifeindexDetailActivity::class.java).apply {
            putExtra("livingCode", livingCode)
            putExtra("livingName", livingName)
            putExtra("source", source)
        }
        context.startActivity(intent)
    }

    override fun goToLifeDetailActivity(
        context: Context,
        livingCode: String,
        livingName: String,
        source: String
    ) {
        // The fishing index opens the fishing page only when fishing info is available
        if (TextUtils.equals(livingCode, "fishing")) {
            // The first lambda runs when fishing info is present and the second in every fallback
            // case.
            getFishInfo(
                {
                    gotoFishDetailPage(context, livingCode, livingName, source)
                }, {
                    gotoLifeDetailPage(context, livingCode, livingName, source)
                }

            )
        } else {
            gotoLifeDetailPage(context, livingCode, livingName, source)
        }
    }

    override fun goToLifeListActivity(context: Context) {
        val intent = Intent(context, LifeIndexTabActivity::class.java)
        context.startActivity(intent)
    }
}
