package com.comm.tide.service

import android.content.Context
import android.widget.FrameLayout

import com.alibaba.android.arouter.facade.template.IProvider

/**
 * 潮汐服务代理，提供首页预览的组件UI,可以根据潮汐实况刷新首页预览UI，也可以根据所选城市代码跳转至潮汐的详细页面
 */
interface TideServerDelegate : IProvider {

    /**
     * @return 首页预览的组件UI
     */
    fun provideTideItemView(context: Context, tideBean: PortTideBean?): FrameLayout

    /**
     * @param tideBean 根据潮汐实况刷新潮汐组件UI
     */
    fun refreshTideItemView(tideBean: PortTideBean)

    /**
     * 跳转潮汐详情页面
     */
    fun turnToTideDetailPage(context: Context, areaCode: String, lat: String, lon: String)

}
