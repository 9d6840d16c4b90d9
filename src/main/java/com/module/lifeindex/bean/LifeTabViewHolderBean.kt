package com.module.lifeindex.bean

import com.comm.common_res.entity.CommItemBean

/**
 * A group of the life-index list, shown by LifeIndexTabHolder.
 */
class LifeTabViewHolderBean(val living: Living) : CommItemBean() {
    override fun getViewType() = 5
}
