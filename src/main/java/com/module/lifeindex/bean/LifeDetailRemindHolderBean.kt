package com.module.lifeindex.bean

import com.comm.common_res.entity.CommItemBean

/**
 * The days' advice of the detail screen, shown by LifeDetailRemindHolder.
 */
class LifeDetailRemindHolderBean(val detailData: LifeIndexDetailBean) : CommItemBean() {
    override fun getViewType() = 2
}
