package com.module.lifeindex.holder

import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.comm.common_res.entity.CommItemBean
import com.comm.common_res.holder.CommItemHolder
import com.pelvivel.jk.weabxzl.R
import unnamed.NewsCallback
import unnamed.NewsManager2

/**
 * The news block at the end of the detail page, made by the news service under the tag the page
 * hands its nested scrolling to; its own title shows until the block reaches the top.
 */
class LifeIndexNewsHolder(itemView: View, val fragmentManager: FragmentManager) : CommItemHolder<CommItemBean>(itemView) {
    private val title: View = itemView.findViewById(R.id.tv_life_news_title)
    private val container: FrameLayout = itemView.findViewById(R.id.fl_life_news_container)

    override fun bindData(data: CommItemBean?, payloads: List<Any>?) {
        if (container.childCount > 0) return
        val activity = itemView.context as FragmentActivity
        NewsManager2.getInstance().createNewsView(activity, NEWS_TAG, "lifedetail_page", "", "", "", activity.lifecycle, null)
            ?.let { container.addView(it) }
    }

    fun setShowNewsTitle(isShow: Boolean) {
        title.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    fun setSingleNewsRequestListener(listener: NewsCallback) {
        NewsManager2.getInstance().bindListener(NEWS_TAG, listener)
    }

    companion object {
        const val NEWS_TAG = "news_lifedetail_flag"
    }
}
