/*
 * Defines the moon-data contract: the model returns an Observable of a wrapped MoonBean response,
 * and the view receives either the data or an error callback.
 */
package com.weather.moon.phase.mvp.contract

import com.comm.common_sdk.base.response.BaseResponse
import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import com.quatatec.service.moon.bean.MoonBean
import io.reactivex.Observable

interface MoonContract {


    interface View : IView {
        fun returnMoonData(data: MoonBean)
        fun showMoonDataError()
    }

    interface Model : IModel {
        fun getMoonData(key: String?, map: Map<String, String>?): Observable<BaseResponse<MoonBean>>?
    }

}
