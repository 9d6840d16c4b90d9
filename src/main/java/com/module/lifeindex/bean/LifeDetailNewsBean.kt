package com.module.lifeindex.bean

import com.comm.common_res.entity.CommItemBean

/**
 * The news block at the end of the detail screen, shown by LifeIndexNewsHolder.
 */
class LifeDetailNewsBean : CommItemBean() {
    override fun getViewType() = 3
}
