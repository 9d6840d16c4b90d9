package com.module.lifeindex.bean

import com.comm.common_res.entity.CommItemBean

/**
 * One life index of a group, an item of LifeIndextRootAdapter: its code (the detail page's
 * livingCode), name and short advice.
 */
class LifeAdapterItemBean : CommItemBean() {
    var code: String = ""
    var name: String = ""
    var brief: String = ""

    override fun getViewType() = 4
}
