/*
 * Defines the tide detail screen's contract: the model fetches port tide data by keys, area code
 * and coordinates, and the view receives the unwrapped result.
 */
package com.module.tide.contract

import com.comm.common_sdk.base.response.BaseResponse
import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import com.module.tide.bean.TideDetailBean
import io.reactivex.Observable

/**
 * <pre>
 *     desc   : 潮汐数据
 * </pre>
 */
interface TideDetailActivityContract {

    interface Model : IModel {
        /**
         * The nullable return lets an implementation supply no stream at all, so callers must
         * null-check before subscribing.
         */
        fun getTidePlacesData(
            keys: String,
            areaCode: String,
            lat: String,
            lon: String
        ): Observable<BaseResponse<TideDetailBean>>?
    }

    interface View : IView {
        fun getTidePlacesDataSuccess(tideData: TideDetailBean)
    }

}
