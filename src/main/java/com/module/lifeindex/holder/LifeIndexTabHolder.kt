package com.module.lifeindex.holder

import android.view.View
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.comm.common_res.entity.CommItemBean
import com.comm.common_res.holder.CommItemHolder
import com.module.lifeindex.adapter.LifeIndextRootAdapter
import com.module.lifeindex.bean.LifeTabViewHolderBean
import com.pelvivel.jk.weabxzl.R

/**
 * One group of the life-index list: its name over a grid of its indexes.
 */
class LifeIndexTabHolder(itemView: View, lifecycle: Lifecycle) : CommItemHolder<CommItemBean>(itemView) {
    private val title: TextView = itemView.findViewById(R.id.tv_life_tab_title)
    private val adapter = LifeIndextRootAdapter(itemView.context, lifecycle)
    private var tabName = ""

    init {
        val list: RecyclerView = itemView.findViewById(R.id.rv_life_tab_items)
        list.layoutManager = GridLayoutManager(itemView.context, 3)
        list.adapter = adapter
    }

    override fun bindData(data: CommItemBean?, payloads: List<Any>?) {
        val living = (data as? LifeTabViewHolderBean)?.living ?: return
        tabName = living.livingType
        title.text = living.livingType
        adapter.replaceData(living.livingList)
    }

    /** The group this holder shows, the name of its tab. */
    fun currentTabName() = tabName
}
