package com.module.lifeindex.holder

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.comm.common_res.entity.CommItemBean
import com.comm.common_res.holder.CommItemHolder
import com.module.lifeindex.bean.LifeDetailRemindHolderBean
import com.pelvivel.jk.weabxzl.R

/**
 * The index's advice for each of its days, one row a day.
 */
class LifeDetailRemindHolder(itemView: View) : CommItemHolder<CommItemBean>(itemView) {
    private val rows: LinearLayout = itemView.findViewById(R.id.ll_remind_list)

    override fun bindData(data: CommItemBean?, payloads: List<Any>?) {
        val days = (data as? LifeDetailRemindHolderBean)?.detailData ?: return
        rows.removeAllViews()
        for (day in days) {
            val row = TextView(itemView.context)
            row.text = "${day.date}  ${day.name} ${day.brief}"
            rows.addView(row)
        }
    }
}
