package com.weather.angling.slte.mvp.contract

import com.comm.common_sdk.base.response.BaseResponse
import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import com.weather.angling.slte.bean.AnglingSiteBean
import io.reactivex.Observable

/** The fishing site page: its sites from the weather server. */
interface AnglingSiteContract {
    interface View : IView {
        /** The sites, or null when the request failed or had none. */
        fun setAnglingSiteData(anglingSiteBean: AnglingSiteBean?)
    }

    interface Model : IModel {
        fun getAnglingSiteData(keys: String, map: Map<String, String>): Observable<BaseResponse<AnglingSiteBean>>
    }
}
