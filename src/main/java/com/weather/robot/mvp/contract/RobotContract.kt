/*
 * Declares the view-model contract. The Model exposes a request that takes string parameters and
 * returns a nullable Observable of a string BaseResponse. The View receives a nullable
 * MinuteLevelBean.
 */
package com.weather.robot.mvp.contract

import com.comm.common_sdk.base.response.BaseResponse
import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import com.weather.robot.bean.MinuteLevelBean
import io.reactivex.Observable

interface RobotContract {

    //对于经常使用的关于UI的方法可以定义到BaseView中,如显示隐藏进度条,和显示文字消息
    interface View : IView {
        fun returnWaterData(data: MinuteLevelBean?)
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,即是否使用缓存
    interface Model : IModel {
        fun requestWater(map: Map<String, String>): Observable<BaseResponse<String>>?
    }
}
