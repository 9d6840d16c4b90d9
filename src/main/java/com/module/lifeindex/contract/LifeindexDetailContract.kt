/*
 * Defines the MVP pair for the detail screen. The model returns a nullable Observable of
 * LifeIndexDetailBean for an area code and a living code. The view then gets either the success
 * callback with that bean or a no-argument error callback.
 */
package com.module.lifeindex.contract

import com.comm.common_sdk.base.response.BaseResponse
import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import com.module.lifeindex.bean.LifeIndexDetailBean

import io.reactivex.Observable

interface LifeindexDetailContract {

    interface View : IView {
        //生活指数
        fun getLifeIndexDetailSuccess(detailData: LifeIndexDetailBean)
        //错误
        fun getLifeIndexDetailError()
    }

    interface Model : IModel {
        //详情
        fun getLifeIndexDetailApi(areaCode: String, livingCode: String): Observable<BaseResponse<LifeIndexDetailBean>>?
    }
}
