package com.module.lifeindex.holder

import android.view.View
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.comm.common_res.entity.CommItemBean
import com.comm.common_res.holder.CommItemHolder
import com.module.lifeindex.bean.LifeAdapterItemBean
import com.pelvivel.jk.weabxzl.R
import com.service.lifeindex.LifeIndexServerDelegate

/**
 * One index of a group: its name and advice; a tap opens its detail page.
 */
class LifeIndexTabItemHolder(itemView: View) : CommItemHolder<CommItemBean>(itemView) {
    private val name: TextView = itemView.findViewById(R.id.tv_life_item_name)
    private val brief: TextView = itemView.findViewById(R.id.tv_life_item_brief)

    override fun bindData(data: CommItemBean?, payloads: List<Any>?) {
        val item = data as? LifeAdapterItemBean ?: return
        name.text = item.name
        brief.text = item.brief
        itemView.setOnClickListener {
            ARouter.getInstance().navigation(LifeIndexServerDelegate::class.java)
                ?.goToLifeDetailActivity(itemView.context, item.code, item.name, "lifelist_page")
        }
    }
}
