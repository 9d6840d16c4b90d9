package com.module.lifeindex.bean

import com.comm.common_res.entity.CommItemBean

/**
 * The day pages of the detail screen, shown by LifeDetailWeatherHolder.
 */
class LifeDetailWeatherHolderBean(val detailData: LifeIndexDetailBean) : CommItemBean() {
    override fun getViewType() = 1
}
