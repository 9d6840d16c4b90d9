/*
 * Shows a weather-detail screen as one vertical list of optional sections (top summary, tab strip,
 * agriculture, fishing, weather chart, moon phase, tide, optional news) with ad rows between them,
 * plus a floating tab strip, a fading title bar and a floating ad. initCurrentData asks the
 * presenter for data, and the presenter answers through setWeatherData, setNoWeatherData and
 * setShowLoadingView. setListData then rebuilds dataList and the type-to-tab map. The scroll
 * listener keeps the floating tab, title alpha and news state in step with the list.
 * MajorTabSelectEvent goes the other way, scrolling the list to the chosen section. initData must
 * run before any scrolling, because it captures layoutParams and installs the listener.
 */
package com.weather.majorweather.mvp.ui.fragment

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.comm.ads.lib.bean.AdCommModel
import com.comm.ads.lib.listener.AdListener
import com.comm.common_res.config.AppConfigMgr
import com.comm.common_res.entity.CommItemADBean
import com.comm.common_res.entity.CommItemBean
import com.comm.common_res.event.CommItemAdEvent
import com.comm.common_res.helper.WeatherDataHelper
import com.comm.common_sdk.base.fragment.AppBaseFragment
import com.comm.widget.recyclerview.ChildRecyclerView
import com.comm.widget.recyclerview.ParentRecyclerView
import com.component.statistic.plus.NPStatistic
import com.component.statistic.plus.NPStatisticHelper
import com.component.statistic.plus.PageIdInstance
import com.component.statistic.plus.item.MainTabItem
import com.jess.arms.di.component.AppComponent
import com.service.guideview.GuideService
import com.weather.majorweather.bean.MajorTabBean
import com.weather.majorweather.bean.MajorWeatherBean
import com.weather.majorweather.bean.WeatherAgricultureHolderBean
import com.weather.majorweather.bean.WeatherAnglingHolderBean
import com.weather.majorweather.bean.WeatherChartHolderBean
import com.weather.majorweather.bean.WeatherMoonHolderBean
import com.weather.majorweather.bean.WeatherTabHolderBean
import com.weather.majorweather.bean.WeatherTideHolderBean
import com.weather.majorweather.bean.WeatherTopHolderBean
import com.weather.majorweather.di.module.MainModule
import com.weather.majorweather.event.MajorTabSelectEvent
import com.weather.majorweather.helper.InteractionDialogHelper
import com.weather.majorweather.mvp.contract.MainContract
import com.weather.majorweather.mvp.entity.NewsItemBean
import com.weather.majorweather.mvp.presenter.MainPresenter
import com.weather.majorweather.mvp.ui.adapter.MajorWeatherAdapter
import com.weather.majorweather.mvp.ui.holder.MajorWeatherTopItemHolder
import com.weather.majorweather.mvp.ui.holder.WeatherNewsItemHolder
import com.quatatec.majorWeather.databinding.FragmentMajorWeatherMainBinding
import com.quatatec.weatherservice.data.RealTimeWeatherModel
import com.quatatec.weatherservice.data.WeatherCityParamModel
import java.util.Date
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber
import unnamed.AirQualityUtils
import unnamed.AppBarStateChangeListener
import unnamed.DaggerMainComponent
import unnamed.DateUtils2
import unnamed.DensityUtils
import unnamed.FloatAdAnimManager
import unnamed.LogUtils
import unnamed.NewsServiceManager
import unnamed.StatusBarHelper
import unnamed.StatusRetryListener
import unnamed.StatusViewHelper

class MajorWeatherFragment : AppBaseFragment<MainPresenter?>(), MainContract.View {
    /**
     * Assigned in getBindView, so any method that touches a view must run after the view is
     * inflated.
     */
    private lateinit var binding: FragmentMajorWeatherMainBinding
    /**
     * Set once a tab-driven smooth scroll starts and cleared when scrolling goes idle; while true,
     * onScrolled stops changing the selected tab so the tab the user picked is not overwritten
     * during the scroll.
     */
    private var isClickTab: Boolean = false
    private var isScroll: Boolean = false
    /**
     * Last scroll status already applied to the floating ad, so its visibility is changed only
     * when the scroll status actually flips.
     */
    private var isCurrentStatus: Boolean = false
    /**
     * Captured from layoutFloatTab at the end of initData and reused in onScrolled to push the
     * floating tab up by changing bottomMargin.
     */
    private var layoutParams: ViewGroup.MarginLayoutParams? = null
    /**
     * Tabs built by the last setListData; when null or empty, onScrolled leaves the floating tab
     * visibility untouched.
     */
    private var tabList: MutableList<MajorTabBean>? = null
    private var floatAnimManager: FloatAdAnimManager? = null
    /**
     * Created on first use against the current binding's ad container and cached; onDestroyView
     * clears the cache so the next view gets a fresh manager.
     */
    private val homeFloatAnimManager: FloatAdAnimManager
        get() = floatAnimManager ?: FloatAdAnimManager(binding.layoutContainerFloatAd).also {
            floatAnimManager = it
        }
    /**
     * Rows handed to the adapter; getTypePosition searches it by viewType, and setShowLoadingView
     * checks it to tell a first load from a refresh.
     */
    private var dataList = ArrayList<CommItemBean>()
    var majorWeatherAdapter: MajorWeatherAdapter = MajorWeatherAdapter(this)
    /**
     * Maps section view type (3 to 7) to its tab, so changeTab can turn the first visible holder's
     * type into a tab position.
     */
    private var map: HashMap<Int, MajorTabBean?> = HashMap()
    /**
     * Page id that was current before this page opened; it is passed to onViewPageEnd in onPause.
     */
    private var pageSource: String = ""
    /**
     * Area code of the city shown last, used to decide whether to jump back to the top when the
     * city changes.
     */
    private var currentAreaCode: String = ""

    /**
     * Resolved once on first access; a null result is handled the same as no guide showing.
     */
    private val guideService: GuideService? by lazy {
        ARouter.getInstance().navigation(GuideService::class.java)
    }

    /**
     * Adds a tab only for sections that have data, numbering them with a running index so tab
     * positions stay contiguous. With no fishing data, agriculture gets 0, chart 1 and moon 2. The
     * map is cleared first, so it always matches the latest data.
     */
    private fun assembleTabName(weatherMajorBean: MajorWeatherBean): MutableList<MajorTabBean> {
        var index = 0
        val list = ArrayList<MajorTabBean>()
        map.clear()
        if (weatherMajorBean.agricultureData != null) {
            val bean =
                MajorTabBean(index, 3, "农业")
            index++
            list.add(bean)
            //暂存tab
            map[3] = bean
        }

        if (weatherMajorBean.fishData != null) {
            val bean =
                MajorTabBean(index, 4, "钓鱼")
            index++
            list.add(bean)
            //暂存tab
            map[4] = bean
        }

        if (weatherMajorBean.weatherChartData != null) {
            val bean =
                MajorTabBean(index, 5, "气象图")
            index++
            list.add(bean)
            //暂存tab
            map[5] = bean
        }

        if (weatherMajorBean.moonDataBean != null) {
            val bean =
                MajorTabBean(index, 6, "月相")
            index++
            list.add(bean)
            //暂存tab
            map[6] = bean
        }

        if (weatherMajorBean.tideData != null) {
            val bean =
                MajorTabBean(index, 7, "潮汐")
            // Tide is the last possible tab, so no increment follows.
            list.add(bean)
            //暂存tab
            map[7] = bean
        }
        return list
    }

    /**
     * Does nothing for view types that are not sections, such as the top, ad or news rows. Without
     * mustReady the tab of the first visible section is selected.
     */
    private fun changeTab(currentHolderType: Int, mustReady: Boolean) {
        if (map.containsKey(currentHolderType)) {
            val majorTabBean = map[currentHolderType]
            if (majorTabBean != null) {
                var position = majorTabBean.position
                // With mustReady the next tab is chosen, clamped to the last one. With 3 tabs and
                // the third section mostly scrolled off, position 2 becomes 3 and is clamped back
                // to 2.
                if (mustReady) {
                    // Clamped against map.size, which holds only the types of the current data
                    // set.
                    position++
                    if (position >= map.size) {
                        position = map.size - 1
                    }
                }

                //选中对应type的tab
                binding.layoutFloatTab.setCurrentPosition(position)
            }
        }
    }

    private fun hideNoDataView() {
        StatusViewHelper.getInstance().showEmptyView(false, binding.jkStatusView)
    }

    /**
     * Requests a floating ad on each resume; load errors and closes hide the float view, and
     * success shows the returned ad view.
     */
    private fun initFloatingOperate() {
        val activity = activity
        if (activity != null) {
            InteractionDialogHelper.get()
                .requestFloatAd(activity, "jike_meteorology_banner",
                    object : AdListener {
                        override fun onAdError(adCommModel: AdCommModel<*>?, errorCode: Int, errorMsg: String?) {
                            homeFloatAnimManager.hideFloatView()
                        }

                        override fun onAdSuccess(adCommModel: AdCommModel<*>?) {
                            // The ad is shown only when the container, the model and its view all
                            // exist.
                            if (binding.layoutContainerFloatAd == null) return
                            if (adCommModel == null) return
                            if (adCommModel.adView == null) return
                            homeFloatAnimManager.showFloatView(adCommModel.adView)
                            LogUtils.d("txs", "首页悬浮请求成功")
                        }

                        override fun onAdClose(adCommModel: AdCommModel<*>?) {
                            homeFloatAnimManager.hideFloatView()
                        }

                        override fun onAdClicked(adCommModel: AdCommModel<*>?) {}
                        override fun onAdExposed(adCommModel: AdCommModel<*>?) {}
                    })
        }
    }

    /**
     * Scroll-state changes drive the floating ad and tab-click state; scroll offsets drive tab
     * selection, floating-tab position, title alpha and news ceiling state.
     */
    private fun initScrollListener() {
        binding.parentRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            //触发吸顶效果的距离
            private var mSuspensionHeight = 0
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Height in pixels over which the floating tab is pushed up by the incoming news
                // row; set on each state change.
                mSuspensionHeight = DensityUtils.dp2px(mContext, 44f)
                // Tells subscribers (ad rows) the new scroll state.
                EventBus.getDefault().post(CommItemAdEvent(newState))
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    isScroll = false
                    isClickTab = false
                } else {
                    isScroll = true
                }
                // Example: going from idle to dragging makes isScroll true while isCurrentStatus
                // is still false, so the float ad is hidden once. Later DRAGGING-to-SETTLING
                // changes do nothing.
                if (isCurrentStatus xor isScroll) {
                    isCurrentStatus = isScroll
                    homeFloatAnimManager.setFloatVisible(!isCurrentStatus)
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager? ?: return
                val currentHolder =
                    recyclerView.findViewHolderForLayoutPosition(layoutManager.findFirstVisibleItemPosition())
                if (currentHolder != null) {
                    val view = currentHolder.itemView
                    val top = view.top
                    val height = view.height
                    // The tab advances once the first visible item is more than two thirds off
                    // screen. For height 300 and top -210, -210 < -200, so the next tab is
                    // selected.
                    if (!isClickTab) {
                        if (top < -height * 2 / 3) {
                            //需要手动加，完成手势左右滑动，前后置图片对应逻辑
                            changeTab(currentHolder.itemViewType, true)
                        } else {
                            changeTab(currentHolder.itemViewType, false)
                        }
                    }
                }
                val lastHolder =
                    recyclerView.findViewHolderForLayoutPosition(layoutManager.findLastVisibleItemPosition())
                // Reports whether the news row is the last visible item.
                val isNewsItemHolder = lastHolder is WeatherNewsItemHolder
                val lastVisiblePosition: View? = if (isNewsItemHolder) {
                    NewsServiceManager.getInstance().setMajorWeatherVisible(true)
                    (lastHolder as WeatherNewsItemHolder).itemView
                } else {
                    NewsServiceManager.getInstance().setMajorWeatherVisible(false)
                    null
                }

                //当前holder头
                val currentHolder0 =
                    recyclerView.findViewHolderForLayoutPosition(layoutManager.findFirstVisibleItemPosition())
                val isNewsHolder = currentHolder0 is WeatherNewsItemHolder
                // When the news row is at the top of the list, the title is forced fully opaque
                // once its top reaches 0.
                val firstVisiblePosition: View? = if (isNewsHolder) {
                    val itemView = (currentHolder0 as WeatherNewsItemHolder).itemView
                    if (itemView.top == 0) {
                        updateTitle(1f)
                    }
                    itemView
                } else {
                    null
                }
                // The adapter learns whether the news row is pinned to the top.
                majorWeatherAdapter.setNewsTabCeilingSuction(firstVisiblePosition != null)

                // With the news row on top, the floating tab hides and the news header background
                // switches on.
                if (firstVisiblePosition != null) {
                    //如果当前头为news_holder,则切换标题
                    NewsServiceManager.getInstance().setTabEnabled("major_weather", true)
                    binding.layoutFloatTab.visibility = View.INVISIBLE
                    if (isNewsHolder) {
                        (currentHolder0 as WeatherNewsItemHolder).setBackground(true)
                    }
                } else {
                    NewsServiceManager.getInstance().setTabEnabled("major_weather", false)
                    //当前头为非news_holder，则判断是否为topHolder
                    var firstTopHolder: View? = null
                    if (currentHolder0 is MajorWeatherTopItemHolder) {
                        firstTopHolder = currentHolder0.itemView
                    }

                    // Stops before any floating-tab change when there are no tabs to show.
                    if (tabList == null || tabList!!.isEmpty()) {
                        return
                    }
                    // At the very top of the list the top summary owns the view, so the floating
                    // tab stays hidden.
                    if (firstTopHolder != null) {
                        //如果当前头为topHolder，则隐藏集合的tab
                        binding.layoutFloatTab.visibility = View.INVISIBLE
                    } else {
                        if (lastVisiblePosition != null) {
                            val gap = lastVisiblePosition.top
                            //判断news间gap与position的值
                            val position: Float
                            // The news row is entering the tab's band, so the tab is lifted by the
                            // overlap. With mSuspensionHeight 88 and gap 22, bottomMargin becomes
                            // 66 and position 1 - 22/88 = 0.75.
                            if (gap <= mSuspensionHeight) {
                                binding.layoutFloatTab.visibility = View.VISIBLE
                                val showBottomMargin = mSuspensionHeight - gap
                                layoutParams?.bottomMargin = showBottomMargin
                                binding.layoutFloatTab.layoutParams = layoutParams
                                position =
                                    1 - gap.toFloat() / mSuspensionHeight
                            } else {
                                binding.layoutFloatTab.visibility = View.VISIBLE
                                layoutParams?.bottomMargin = 0
                                binding.layoutFloatTab.layoutParams = layoutParams
                                position = 0f
                            }

                            //如果头为newsHolder且在展示区则改为为tab设置导航栏颜色
                            if (isNewsItemHolder) {
                                // Past halfway (0.5), the news header switches its background on;
                                // at or below it switches it off.
                                if (position <= 0.5) {
                                    (lastHolder as WeatherNewsItemHolder).setBackground(false)
                                } else {
                                    (lastHolder as WeatherNewsItemHolder).setBackground(true)
                                }
                            }

                            updateTitle(position)
                        } else {
                            // The news row is not visible, so the floating tab simply stays shown.
                            binding.layoutFloatTab.visibility = View.VISIBLE
                        }
                    }
                }
            }
        })
    }


    /**
     * Runs only while attached to an activity.
     */
    private fun requestInteractionAd() {
        val activity = activity
        if (activity != null) {
            InteractionDialogHelper.get().requestInteractionAd(activity)
        }
    }

    /**
     * Sets the container background from the current weather and night flag, then crops the
     * matching slice of that bitmap for the floating tab.
     */
    private fun resetTabBackground() {
        val weatherInfo: RealTimeWeatherModel? = WeatherDataHelper.get().getCurrentWeatherInfo()
        if (weatherInfo != null) {
            val background: Int = AirQualityUtils.getWeatherBackground(weatherInfo.skycon, weatherInfo.isNight)
            binding.layoutContainer.setBackgroundResource(background)
        }

        //适配tab背景
        binding.layoutTop.post {
            try {
                val background: Drawable = binding.layoutContainer.background
                    ?: return@post
                val mutableBitmap = (background as BitmapDrawable).bitmap
                val topWeatherHeight: Int = binding.layoutTop.height
                val layoutParams: ViewGroup.LayoutParams? = binding.layoutTop.layoutParams
                val marginLayoutParams = layoutParams as ViewGroup.MarginLayoutParams
                val topMargin: Int = marginLayoutParams.topMargin
                val dimen: Int = binding.layoutContainer.height
                // Example: bitmap height 2000 and container height 1000 give percent 2. A top
                // height of 300 plus margin 50 gives startY 700, and a tab of 100 px gives
                // cutHeight 200.
                val percent: Float = mutableBitmap.height.toFloat() / dimen
                val startY = ((topWeatherHeight + topMargin) * percent).toInt()
                val cutHeight = (binding.layoutFloatTab.measuredHeight * percent).toInt()
                val cutBitmap: Bitmap = Bitmap.createBitmap(
                    mutableBitmap,
                    0,
                    startY,
                    mutableBitmap.width,
                    cutHeight
                )
                binding.layoutFloatTab.background = BitmapDrawable(resources, cutBitmap)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Row order is fixed: top, tab strip, agriculture, ad, fishing plus its ad, chart, ad, moon,
     * tide, then optional news. Tab positions must follow the same section order.
     */
    private fun setListData(weatherMajorBean: MajorWeatherBean) {
        setShowWeatherData()
        //设置时间
        binding.textUpdateTime.text = DateUtils2.formatDate(Date()) + "更新"
        dataList = ArrayList()
        var bean = weatherMajorBean.getTopWeatherBean()
        if (bean != null) {
            dataList.add(WeatherTopHolderBean(bean))
        }

        //============================tab栏======================================
        val list = assembleTabName(weatherMajorBean)
        tabList = list
        if (!list.isEmpty()) {
            dataList.add(WeatherTabHolderBean(list))
        }

        //============================农业======================================
        val agricultureData = weatherMajorBean.agricultureData
        if (agricultureData != null) {
            dataList.add(WeatherAgricultureHolderBean(agricultureData))
        }

        //cpm广告
        dataList.add(CommItemADBean("jike_meteorology_agri", CommItemADBean.TYPE_AD_FIRST))

        //================================钓鱼===================================
        val fishData = weatherMajorBean.fishData
        if (fishData != null) {
            dataList.add(WeatherAnglingHolderBean(fishData))
            //cpm广告
            dataList.add(CommItemADBean("jike_meteorology_fish", CommItemADBean.TYPE_AD_SECOND))
        }
        //=================================气象图=================================
        val weatherChartData = weatherMajorBean.weatherChartData
        if (weatherChartData != null) {
            dataList.add(WeatherChartHolderBean(weatherChartData))
        }

        //cpm广告
        dataList.add(CommItemADBean("jike_meteorology_gram", CommItemADBean.TYPE_AD_THIRD))

        //=================================月相=================================
        val moonDataBean = weatherMajorBean.moonDataBean
        if (moonDataBean != null) {
            dataList.add(WeatherMoonHolderBean(moonDataBean))
        }
        //================================潮汐===================================
        val tideData = weatherMajorBean.tideData
        if (tideData != null) {
            dataList.add(WeatherTideHolderBean(tideData))
        }
        // With no section data the list holds only the top row and the two unconditional ad rows,
        // three in all, and the empty view is shown.
        if (dataList.size == 3) {
            /*
             * 当加载出所有的整体3个holder,若无数据则显示无天气数据
             * */
            setNoDataView()
        } else {
            //有数据的话需要将空白布局隐藏
            hideNoDataView()
            // A news row is appended last when the config switch allows it; onScrolled relies on
            // it being at the end.
            if (AppConfigMgr.getSwitchNewsMeteorology()) {
                dataList.add(NewsItemBean())
            }
            majorWeatherAdapter.replace(dataList)
            // Calls assembleTabName again, which rebuilds map with the same content.
            binding.layoutFloatTab.setTabs(assembleTabName(weatherMajorBean), 0f)
        }
    }


    private fun setNoDataView() {
        StatusViewHelper.getInstance().showEmptyView(true, binding.jkStatusView)
    }

    private fun setShowWeatherData() {
        binding.majorWeatherRefreshLayout.finishRefresh()
        StatusViewHelper.getInstance().showErrorView(false, binding.jkStatusView)
    }

    /**
     * The selected state is mirrored on the location icon, city name and update time so they
     * restyle together.
     */
    private fun updateLayout(isScroll: Boolean) {
        binding.imageLocation.setSelected(isScroll)
        binding.textCityName.setSelected(isScroll)
        binding.textUpdateTime.setSelected(isScroll)
    }

    /**
     * At 0.8 or below, the status area and title take alpha percent and the status bar goes light.
     * The city name stays opaque and unselected up to 0.5, for example at 0.3. At 0.6 it takes
     * alpha 0.6 and selected. Above 0.8 everything is opaque and the status bar goes dark.
     */
    private fun updateTitle(percent: Float) {
        if (percent <= 0.8) {
            //由滚动开始由透明慢慢变得实物
            binding.layoutStatusTop.alpha = percent
            binding.textCityTitleRlyt.alpha = percent
            StatusBarHelper.setLightMode(activity)
            if (percent <= 0.5) {
                binding.textCityName.alpha = 1f
                updateLayout(false)
            } else {
                binding.textCityName.alpha = percent
                updateLayout(true)
            }
        } else {
            //由滚动开始由透明慢慢变得实物(加快变化速度使80%提前变成实物状态)
            binding.layoutStatusTop.alpha = 1f
            binding.textCityTitleRlyt.alpha = 1f
            binding.textCityName.alpha = 1f
            StatusBarHelper.setDarkMode(activity)
            updateLayout(true)
        }
    }

    /**
     * The fragment view comes from this binding, which also sets the lateinit field.
     */
    override fun getBindView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = FragmentMajorWeatherMainBinding.inflate(inflater)
        return binding.root
    }

    override fun getLayoutId(): Int {
        return 0
    }

    /**
     * 拖动tab给recyclerView设置选中holder
     */
    @Subscriber
    fun getTabSelectEvent(tabSelectEvent: MajorTabSelectEvent) {
        // 拿到tabBean的viewType获取到
        val tabBean = tabSelectEvent.tabBean
        // The first row of the tab's view type is looked up in dataList.
        val typePosition = getTypePosition(tabBean.viewType)
        binding.layoutFloatTab.setCurrentPosition(tabBean.index)
        val layoutManager =
            binding.parentRecyclerView.layoutManager as LinearLayoutManager
        layoutManager.smoothScrollToPosition(
            binding.parentRecyclerView,
            RecyclerView.State(),
            typePosition
        )
        // Set after the scroll starts; the idle scroll state clears it again.
        isClickTab = true
    }

    /**
     * Returns the index of the first row whose viewType matches, or -1 when none does.
     */
    fun getTypePosition(viewType: Int): Int {
        for (i in 0..dataList.size - 1) {
            if (dataList[i].viewType == viewType) {
                return i
            }
        }
        return -1
    }

    override fun initCurrentData(type: Int) {
        val bean: WeatherCityParamModel? = WeatherDataHelper.get().getCurrentSelectCityInfo()
        binding.textCityName.text = bean?.cityName
        val currentAreaCode = bean?.areaCode ?: ""
        // Jumps to the top unless the area code is unchanged and a city name is already shown, so
        // switching cities or a first show starts at the top.
        if (!(TextUtils.equals(
                this.currentAreaCode,
                currentAreaCode
            ) && !TextUtils.isEmpty(binding.textCityName.text.toString()))
        ) {
            //滚动到头部
            binding.parentRecyclerView.scrollToPosition(0)
        }
        this.currentAreaCode = currentAreaCode
        resetTabBackground()

        // pageSource is read before currentPageSource is overwritten with this page, so onPause
        // reports where the user came from.
        NPStatistic.onViewPageStart(getCurrentPageId())
        pageSource = WeatherDataHelper.get().currentPageSource
        WeatherDataHelper.get().currentPageSource = getCurrentPageId()
        mPresenter?.getMajorData()
        val currentSelectCityBean: WeatherCityParamModel? =
            WeatherDataHelper.get().getCurrentSelectCityInfo()
        if (currentSelectCityBean != null && currentSelectCityBean.isLocationCity()) {
            binding.imageLocation.visibility = View.VISIBLE
        } else {
            binding.imageLocation.visibility = View.GONE
        }

        // The interaction ad is requested only when no guide is on screen, or when there is no
        // guide service.
        val service = guideService
        if (service != null) {
            if (!service.isGuideShowing) {
                requestInteractionAd()
            }
        } else {
            requestInteractionAd()
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        val activity = activity
        StatusBarHelper.setStatusBarColor(activity, Color.TRANSPARENT, binding.layoutTop)
        // The status spacer is sized to the status bar so the transparent bar overlays it.
        binding.layoutStatusTop.layoutParams.height = StatusBarHelper.getStatusBarHeight(context)
        binding.textUpdateTime.text = DateUtils2.formatDate(Date()) + "更新"
        StatusViewHelper.getInstance().initStatusView(context, binding.jkStatusView, object : StatusRetryListener {
            override fun errorRetryClick() {
                mPresenter?.getMajorData()
            }

            override fun emptyRetryClick() {
                mPresenter?.getMajorData()
            }
        })
        binding.majorWeatherRefreshLayout.setOnRefreshListener {
            mPresenter?.getMajorData()
        }
        // The 44 dp value matches the floating tab band used in the scroll listener.
        binding.parentRecyclerView.initLayoutManager(
            activity,
            DensityUtils.dp2px(mContext, 44f)
        )
        //相应展开或者合拢
        binding.parentRecyclerView.setChangeListener(object : AppBarStateChangeListener() {
            // Pull-to-refresh works only while the header is fully expanded, not while it is
            // collapsed.
            override fun onStateChanged(state: AppBarStateChangeListener.State) {
                super.onStateChanged(state)
                if (state === AppBarStateChangeListener.State.EXPANDED) {
                    //展开
                    Log.w("dkk", "==> 展开")
                    binding.majorWeatherRefreshLayout.setEnableRefresh(true)
                } else if (state === AppBarStateChangeListener.State.COLLAPSED) {
                    //折叠
                    Log.w("dkk", "==> 折叠")
                    binding.majorWeatherRefreshLayout.setEnableRefresh(false)
                }
            }
        })
        // Scroll states from the adapter's child lists drive the floating ad: shown at idle,
        // hidden while dragging.
        majorWeatherAdapter.setCallback(object : MajorWeatherAdapter.MajorWeatherCallback {
            override fun onScrollStateChanged(state: Int) {
                when (state) {
                    RecyclerView.SCROLL_STATE_IDLE ->                        //静止没有滚动
                        homeFloatAnimManager.setFloatVisible(true)

                    RecyclerView.SCROLL_STATE_DRAGGING ->                        //正在被外部拖拽,一般为用户正在用手指滚动
                        homeFloatAnimManager.setFloatVisible(false)
                }
            }

            override fun onClickTabForMore() {
                if (binding.parentRecyclerView == null) {
                    return
                }
                val layoutManager: RecyclerView.LayoutManager? =
                    binding.parentRecyclerView.getLayoutManager()
                if (layoutManager is LinearLayoutManager) {
                    val lastItemPosition = (layoutManager as LinearLayoutManager?)!!
                        .findLastVisibleItemPosition()
                    // The smooth scroll to the last visible item is wrapped with title updates
                    // off, then on again.
                    binding.parentRecyclerView.setEnableTitle(false)
                    binding.parentRecyclerView.smoothScrollToPosition(lastItemPosition)
                    binding.parentRecyclerView.setEnableTitle(true)
                }
            }
        })
        binding.parentRecyclerView.setAdapter(majorWeatherAdapter)
        binding.parentRecyclerView.setEnableListener(object : ParentRecyclerView.EnableListener {
            // Gives the parent list the adapter's current child list for nested scrolling.
            override fun getCurrentChildRecyclerView(): ChildRecyclerView? {
                return if (majorWeatherAdapter == null) {
                    null
                } else majorWeatherAdapter.currentChildRecyclerView
            }
        })
        initScrollListener()
        // Must run after the binding exists and before the first onScrolled uses layoutParams.
        layoutParams = binding.layoutFloatTab.layoutParams as ViewGroup.MarginLayoutParams
    }

    override fun setData(data: Any?) {
    }

    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerMainComponent
            .builder()
            .appComponent(appComponent)
            .mainModule(MainModule(this))
            .build()
            .inject(this)
    }

    override fun setupView(view: View?) {
    }

    override fun lazyFetchData() {}
    /**
     * Shows or hides the error view and always ends a running pull-to-refresh.
     */
    override fun setNoWeatherData(isShow: Boolean) {
        StatusViewHelper.getInstance().showErrorView(isShow, binding.jkStatusView)
        binding.majorWeatherRefreshLayout.finishRefresh()
    }

    override fun setWeatherData(weatherBean: MajorWeatherBean?) {
        weatherBean?.run {
            setListData(this)
        }
    }

    override fun getCurrentPageId(): String {
        return "meteorology_page"
    }

    override fun setShowLoadingView(isShow: Boolean) {
        // On refresh with rows already shown, the loading view is skipped so content stays
        // visible; hiding it always goes through.
        if (isShow && dataList.isNotEmpty()) {
            return
        }
        StatusViewHelper.getInstance().showLoadingView(isShow, binding.jkStatusView)
    }


    override fun showMessage(message: String) {}
    override fun updateNetwork(forceUpdate: Boolean, networkStatus: Boolean) {}

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the register in onViewCreated so a destroyed view gets no tab events.
        EventBus.getDefault().unregister(this)
        // Drops the manager bound to the old view's container.
        floatAnimManager = null
    }

    override fun onResume() {
        super.onResume()
        PageIdInstance.getInstance().setPageId(getCurrentPageId())
        initFloatingOperate()
        // The weather data guide is shown only once the home guide is complete and a guide is
        // still marked showing, and the guide is then marked complete.
        guideService?.run {
            if (isHomeMainGuideShowComplement && guideService!!.isGuideShowing) {
                // Posted so it runs after the current layout pass, when bottomView has been laid
                // out.
                binding.bottomView.postDelayed({
                    guideService?.run {
                        showWeatherDataGuide(binding.bottomView, activity)
                    }
                    guideService?.run {
                        completeGuide()
                    }
                }, 0)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Ends page timing with the source page captured in initCurrentData.
        NPStatistic.onViewPageEnd(getCurrentPageId(), pageSource)
    }


    companion object {

        /**
         * Arguments are an empty Bundle.
         */
        fun newInstance(): MajorWeatherFragment {
            val args = Bundle()
            val fragment = MajorWeatherFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onStatisticResume(mPageId: String) {
        (MainTabItem.MAJOR_TAB as MainTabItem?)!!.pageId = mPageId
        NPStatisticHelper.tabClick(MainTabItem.MAJOR_TAB)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered per view; onDestroyView unregisters it.
        EventBus.getDefault().register(this)
    }
}
