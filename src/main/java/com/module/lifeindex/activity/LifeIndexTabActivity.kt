/*
 * Shows life-advice entries for the currently selected city as a vertical list, with a horizontal
 * tab strip kept in step with it. initData sets up the title, the adapter and a status view that
 * shows loading and retries, then asks the presenter for "living" data. The success callback fills
 * indicatorList and holderList side by side, builds the tab navigator and hands the holders to the
 * adapter. Tapping a tab scrolls the list to the same position. Scrolling reads the tab name from
 * the last visible LifeIndexTabHolder and selects the matching tab. Both paths share
 * lastSelectedIndex.
 */
package com.module.lifeindex.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.comm.common_res.entity.CommItemBean
import com.comm.common_res.helper.WeatherDataHelper
import com.comm.common_sdk.base.activity.BaseBusinessPresenterActivity
import com.comm.widget.empty.JkStatusView
import com.comm.widget.recyclerview.ParentRecyclerView
import com.comm.widget.title.CommonTitleLayout
import com.component.statistic.plus.NPStatistic
import com.component.statistic.plus.NPStatisticHelper
import com.component.statistic.plus.PageIdInstance
import com.pelvivel.jk.weabxzl.R
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils
import com.module.lifeindex.adapter.LifeIndexAdapter
import com.module.lifeindex.bean.LifeIndexRootBean
import com.module.lifeindex.bean.LifeTabViewHolderBean
import com.module.lifeindex.contract.LifeIndexTabContract
import com.module.lifeindex.di.module.LifeIndexTabModule
import com.module.lifeindex.holder.LifeIndexTabHolder
import com.module.lifeindex.presenter.LifeIndexTabPresenter
import com.module.lifeindex.widget.LifeIndexIndicatorTitleView
import net.lucode.hackware.magicindicator.FragmentContainerHelper
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import unnamed.ActivityInjectorBuilder
import unnamed.StatusBarHelper
import unnamed.StatusRetryListener
import unnamed.StatusViewHelper
import unnamed.DensityUtils

class LifeIndexTabActivity : BaseBusinessPresenterActivity<LifeIndexTabPresenter?>(),
    LifeIndexTabContract.View {
    var mAdapter: LifeIndexAdapter? = null

    /**
     * One title per living entry, at the same index as that entry's bean in holderList. Tab index
     * i therefore maps to adapter position i, which click scrolling relies on.
     */
    var indicatorList: MutableList<String> = mutableListOf()
    var holderList: MutableList<CommItemBean> = mutableListOf()

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_life_index_tab
    }


    override fun initData(savedInstanceState: Bundle?) {
        findViewById<CommonTitleLayout>(R.id.commonTitleLayout).setLeftTitle("常用生活建议").hideLine().setBgColorRes(R.color.public_color_transparent).setSpecialLeftFinish {
            NPStatisticHelper.backClick("lifelist_page")
            finish()
        }
        StatusBarHelper.fitTitleLayout(this, 0, findViewById<CommonTitleLayout>(R.id.commonTitleLayout)!!)
        StatusBarHelper.setStatusBarTransparent(this)
        mAdapter = LifeIndexAdapter(lifecycle)
        findViewById<ParentRecyclerView>(R.id.parentRecyclerView).initLayoutManager(this)
        findViewById<ParentRecyclerView>(R.id.parentRecyclerView).adapter = mAdapter
        initListener()
        // This runs after initListener, so the loading view and retry listener are already in
        // place when the request starts.
        getLifeIndexData()
        //监听滚动
        initScrollListener()
    }


    private fun getLifeIndexData() {
        val cityBean = WeatherDataHelper.get().currentSelectCityInfo
        val adCode = cityBean?.areaCode
        val lat = cityBean?.latitude ?: ""
        val lon = cityBean?.longitude ?: ""
        // When the selected city has no area code, no request is sent and the empty state shows.
        // Latitude and longitude fall back to empty strings.
        if (adCode != null) {
            // The result arrives in getLifeIndexDataSuccess.
            mPresenter?.getLifeIndexData("living", adCode, lat, lon)
        } else {
            StatusViewHelper.getInstance().showEmptyView(true, findViewById<JkStatusView>(R.id.jkStatusView))
        }
    }


    override fun getLifeIndexDataSuccess(rootIndexData: LifeIndexRootBean) {
        val livingList = rootIndexData.living
        // The status view gets the raw list, which may be null or empty, and decides between
        // content and the empty state.
        StatusViewHelper.getInstance()
            .checkEmpty(livingList, findViewById<JkStatusView>(R.id.jkStatusView))
        if (!livingList.isNullOrEmpty()) {
            // Each entry adds its livingType as a tab title and a LifeTabViewHolderBean at the
            // same index. Entries are appended to the existing lists.
            for (item in livingList) {
                indicatorList.add(item.livingType)
                //viewHolder的数据
                holderList.add(LifeTabViewHolderBean(item))
            }
            // The indicator and adapter are only rebuilt when there is at least one entry.
            loadRefreshData()
        }
    }

    private fun loadRefreshData() {
        initIndicator()
        mAdapter?.replace(holderList)
    }

    private fun initIndicator() {
        // Receives handlePageSelected calls from title clicks and forwards them to the indicator
        // attached at the end of this method.
        val fragmentContainerHelper = FragmentContainerHelper()
        val commonNavigator = CommonNavigator(this)
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return indicatorList.size
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                // With MODE_EXACTLY, the underline is a fixed 13dp wide with 3dp rounded ends,
                // whatever the title width.
                indicator.mode = LinePagerIndicator.MODE_EXACTLY
                indicator.lineWidth = DensityUtils.dp2px(this@LifeIndexTabActivity, 13f).toFloat()
                indicator.setColors(
                    ContextCompat.getColor(
                        context,
                        R.color.color_FF2A81FF
                    )
                )
                indicator.roundRadius =
                    DensityUtils.dp2px(this@LifeIndexTabActivity, 3f).toFloat()
                return indicator
            }


            override fun getTitleView(
                context: Context,
                index: Int
            ): IPagerTitleView {

                Log.d(TAG, "->getTitleView()->index:$index")
                val indicatorTitleView =
                    LifeIndexIndicatorTitleView(context, indicatorList)
                // A blank title still produces a view, but it has no colours, text or click
                // listener, so that tab does nothing when tapped.
                if (!TextUtils.isEmpty(indicatorList[index])) {
                    indicatorTitleView.setNormalColor(
                        ContextCompat.getColor(
                            context,
                            R.color.color_black_a60
                        )
                    )
                    indicatorTitleView.setSelectedColor(
                        ContextCompat.getColor(
                            context,
                            R.color.color_black_a80
                        )
                    )
                    indicatorTitleView.text = indicatorList[index]
                    indicatorTitleView.setOnClickListener {
                        Log.d(TAG, "->getTitleView()->setOnClickListener()->index:$index")
                        // The tab is highlighted first. lastSelectedIndex is recorded so that the
                        // scroll events from the jump below find the same index in changeTab and
                        // do not select it again. Offset 0 puts item index at the top of the list.
                        fragmentContainerHelper.handlePageSelected(index)
                        lastSelectedIndex = index
                        val layoutManager: LinearLayoutManager =
                            findViewById<ParentRecyclerView>(R.id.parentRecyclerView).layoutManager as LinearLayoutManager
                        layoutManager.scrollToPositionWithOffset(index, 0)
                    }
                }
                return indicatorTitleView
            }
            override fun getTitleWeight(context: Context, index: Int): Float {
                return super.getTitleWeight(context, index)
            }
        }
        // Fewer than 5 entries (for example 4) turns on adjustMode, which spreads the titles
        // across the strip's width. With 5 or more, the titles keep their own widths and the strip
        // scrolls.
        if (holderList.size < 5) {
            commonNavigator.adjustMode = true
        } else {
            commonNavigator.adjustMode = false
        }
        // The navigator must be set before the helper is attached, so the helper drives an
        // indicator that already has its titles.
        findViewById<MagicIndicator>(R.id.life_indicator).navigator = commonNavigator
        fragmentContainerHelper.attachMagicIndicator(findViewById(R.id.life_indicator))
    }

    private fun initListener() {
        // The loading state replaces the list until the success callback or a retry changes the
        // status view.
        StatusViewHelper.getInstance().showLoading(
            true, findViewById<JkStatusView>(
                R.id.jkStatusView
            )
        )
        StatusViewHelper.getInstance().setRetryListener(this, findViewById<JkStatusView>(
            R.id.jkStatusView
        ), object : StatusRetryListener {
            // Both the empty and the error retry simply repeat the request for the currently
            // selected city.
            override fun emptyRetryClick() {
                getLifeIndexData()
            }

            override fun errorRetryClick() {
                getLifeIndexData()
            }

        })
    }

    /**
     * 监听滑动 变化indicator
     */
    private fun initScrollListener() {
        findViewById<ParentRecyclerView>(R.id.parentRecyclerView).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                var layoutManager: LinearLayoutManager? = null
                // No layout manager means no positions to read, so the event is ignored.
                if (recyclerView.layoutManager == null) return
                layoutManager = recyclerView.layoutManager as LinearLayoutManager?
                //获取最后一个可见view的位置
                val visibleItemPosition = layoutManager!!.findLastVisibleItemPosition()
                //获取Position对应的ViewHolder
                val holder = recyclerView.findViewHolderForAdapterPosition(visibleItemPosition)
                Log.d(TAG, "->initScrollListener()->onScrolled->visibleItemPosition:$visibleItemPosition")
                // Only a LifeIndexTabHolder can report a tab name. Other holders, or a position
                // whose holder is not found, leave the tab unchanged.
                if (holder is LifeIndexTabHolder) {
                    // Once the list cannot scroll up any further it is at the top, so the first
                    // tab is forced even if the last visible holder names another one.
                    if (!findViewById<ParentRecyclerView>(R.id.parentRecyclerView).canScrollVertically(-1)) {
                        findViewById<MagicIndicator>(R.id.life_indicator).onPageSelected(0)
                        lastSelectedIndex = 0
                    } else {
                        Log.d(TAG, "->initScrollListener()->onScrolled->currentTabName:${holder.currentTabName()}")
                        val tabName = holder.currentTabName()
                        changeTab(tabName)
                    }
                }
            }
        })
    }
    /**
     * Shared between title clicks, the top-of-list reset and changeTab, so it reflects the last
     * selection from any of them.
     */
    var lastSelectedIndex = 0
    private fun changeTab(tabName: String) {
        // indexOf returns -1 for a name missing from indicatorList. The range check below discards
        // it, so an unknown name leaves the tab unchanged.
        val index = indicatorList.indexOf(tabName)
        Log.d(TAG, "->changeTab()->tabName:$tabName,index:$index,lastSelectedIndex:$lastSelectedIndex")
        if (index >= 0 && index < indicatorList.size) {
            // Skipping an unchanged index avoids calling onPageSelected on every scroll event.
            // Title clicks also update lastSelectedIndex.
            if (index != lastSelectedIndex) {
                lastSelectedIndex = index
                Log.d(TAG, "->changeTab()->切换tab选中状态")
                findViewById<MagicIndicator>(R.id.life_indicator).onPageSelected(index)
            }
        }
    }
    override fun setupActivityComponent(appComponent: AppComponent) {
        // Builds the injector with a LifeIndexTabModule that receives this activity as the
        // contract view.
        ActivityInjectorBuilder.getInstance()
            .appComponent(appComponent)
            .module(LifeIndexTabModule(this))
            .build()
            .inject(this)
    }


    /**
     * Left empty: loading is shown through StatusViewHelper on jkStatusView instead.
     */
    override fun showLoading() {

    }

    override fun hideLoading() {

    }

    override fun showMessage(message: String) {
        ArmsUtils.snackbarText(message)
    }

    override fun killMyself() {
        finish()
    }

    override fun launchActivity(intent: Intent) {
        ArmsUtils.startActivity(intent)
    }

    override fun onPause() {
        super.onPause()
        // Ends the "lifelist_page" view that onResume started, so every visible period is
        // bracketed by a start and an end call.
        NPStatistic.onViewPageEnd("lifelist_page", "home_page")
    }

    override fun onResume() {
        super.onResume()
        NPStatistic.onViewPageStart("lifelist_page")
        // Set on every resume, so the shared page id is correct again after returning from another
        // screen.
        PageIdInstance.getInstance().pageId = "lifelist_page"
    }

}
