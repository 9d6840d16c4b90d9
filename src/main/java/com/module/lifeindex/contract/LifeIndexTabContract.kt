/*
 * Defines the MVP pair for the life index tab. The model returns a nullable Observable of
 * LifeIndexRootBean built from keys, area code, latitude and longitude, and the view receives that
 * root bean on success.
 */
package com.module.lifeindex.contract

import com.comm.common_sdk.base.response.BaseResponse
import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import com.module.lifeindex.bean.LifeIndexRootBean

import io.reactivex.Observable

interface LifeIndexTabContract {

    interface View : IView {

        //生活指数集合
        fun getLifeIndexDataSuccess(indexData: LifeIndexRootBean)
    }

    interface Model : IModel {

        //生活指数集合
        fun getLifeIndexListApi(keys: String, areaCode: String, lat: String, lon: String): Observable<BaseResponse<LifeIndexRootBean>>?

    }
}
