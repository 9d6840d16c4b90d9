package com.module.lifeindex.holder

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import com.comm.common_res.entity.CommItemBean
import com.comm.common_res.holder.CommItemHolder
import com.module.lifeindex.bean.LifeDetailWeatherHolderBean
import com.module.lifeindex.bean.LifeIndexDetailBean
import com.module.lifeindex.fragment.LifeIndexDetailFragment
import com.module.lifeindex.widget.LifeDetailIndicatorTitleView
import com.module.tide.adapter.VP2FragmentAdapter
import com.pelvivel.jk.weabxzl.R
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import unnamed.LifeTitleChangeListener

/**
 * The days of the index, one page (LifeIndexDetailFragment) each under a tab of its date; the
 * title follows the page shown.
 */
class LifeDetailWeatherHolder(itemView: View) : CommItemHolder<CommItemBean>(itemView) {
    private val indicator: MagicIndicator = itemView.findViewById(R.id.life_detail_indicator)
    private val pager: ViewPager2 = itemView.findViewById(R.id.life_detail_pager)
    private val fragments = ArrayList<Fragment>()
    private var days: LifeIndexDetailBean? = null
    private var titleChangeListener: LifeTitleChangeListener? = null

    init {
        pager.adapter = VP2FragmentAdapter(itemView.context as FragmentActivity, fragments)
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                indicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                indicator.onPageSelected(position)
                days?.getOrNull(position)?.let { titleChangeListener?.onTitleChange(it.name) }
            }

            override fun onPageScrollStateChanged(state: Int) {
                indicator.onPageScrollStateChanged(state)
            }
        })
    }

    fun setLifeTitleChangeListener(listener: LifeTitleChangeListener?) {
        titleChangeListener = listener
    }

    override fun bindData(data: CommItemBean?, payloads: List<Any>?) {
        val detail = (data as? LifeDetailWeatherHolderBean)?.detailData ?: return
        days = detail
        fragments.clear()
        detail.forEach { fragments.add(LifeIndexDetailFragment.newInstance(it)) }
        val navigator = CommonNavigator(itemView.context)
        navigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount() = detail.size

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val title = LifeDetailIndicatorTitleView(context)
                title.setNormalColor(ContextCompat.getColor(context, R.color.color_black_a60))
                title.setSelectedColor(ContextCompat.getColor(context, R.color.color_black_a80))
                title.text = detail[index].date
                title.setOnClickListener { pager.currentItem = index }
                return title
            }

            override fun getIndicator(context: Context): IPagerIndicator? = null
        }
        indicator.navigator = navigator
        pager.adapter?.notifyDataSetChanged()
    }
}
