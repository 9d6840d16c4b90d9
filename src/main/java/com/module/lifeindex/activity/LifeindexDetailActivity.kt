/*
 * Shows the detail screen for one life index of the currently selected city. It reads the index
 * code, name and entry source from the launching intent and asks the presenter for detail data. On
 * success it fills the adapter with holder beans: weather, remind, an ad slot and, when the config
 * switch is on, a news block. Scrolling the parent list adds to one shared scroll total, which
 * fades in the title bar background and divider and switches title and status bar colors between a
 * light and a dark style. When the news item reaches the top of the list the page is in news mode,
 * and back then scrolls to the top instead of closing.
 */
package com.module.lifeindex.activity

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.request.RequestOptions
import com.comm.common_res.config.AppConfigMgr
import com.comm.common_res.entity.CommItemADBean
import com.comm.common_res.entity.CommItemBean
import com.comm.common_res.event.CommItemAdEvent
import com.comm.common_res.helper.NetworkUtil
import com.comm.common_res.helper.WeatherDataHelper
import com.comm.common_sdk.base.activity.BaseBusinessPresenterActivity
import com.comm.widget.empty.JkStatusView
import com.comm.widget.recyclerview.ChildRecyclerView
import com.comm.widget.recyclerview.ParentRecyclerView
import com.comm.widget.title.CommonTitleLayout
import com.component.statistic.plus.NPStatistic
import com.component.statistic.plus.NPStatisticHelper
import com.component.statistic.plus.PageIdInstance
import com.pelvivel.jk.weabxzl.R
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils
import com.module.lifeindex.adapter.LifeDetailAdapter
import com.module.lifeindex.bean.LifeDetailNewsBean
import com.module.lifeindex.bean.LifeDetailRemindHolderBean
import com.module.lifeindex.bean.LifeDetailWeatherHolderBean
import com.module.lifeindex.bean.LifeIndexDetailBean
import com.module.lifeindex.contract.LifeindexDetailContract
import com.module.lifeindex.di.module.LifeindexDetailModule
import com.module.lifeindex.presenter.LifeindexDetailPresenter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.quatatec.weatherservice.data.WeatherCityParamModel
import org.simple.eventbus.EventBus
import unnamed.DaggerLifeindexDetailComponent
import unnamed.DensityUtil
import unnamed.GlideUtils
import unnamed.LogUtils
import unnamed.NewsManager2
import unnamed.OnRefreshListener
import unnamed.RefreshLayout
import unnamed.StatusBarHelper
import unnamed.StatusRetryListener
import unnamed.StatusViewHelper

/**
 * Acts as the contract view for the injected presenter and as the pull to refresh listener. Pull
 * to refresh and both status view retry buttons call the same data request.
 */
class LifeindexDetailActivity : BaseBusinessPresenterActivity<LifeindexDetailPresenter>(),
    LifeindexDetailContract.View, OnRefreshListener {

    /**
     * Scroll distance in pixels over which the title background alpha grows from 0 to 255. For
     * example, a total of 320 gives 320 / 640 = 0.5 and a background alpha of 127.
     */
    private val height = 640
    /**
     * Last style passed to updateTitleLocaltion. A call with the same value returns early. Because
     * it starts false, a call with false does nothing until a call with true has run.
     */
    var lastFlag = false
    /**
     * True while the first visible list item has the news view type. dealFinish reads it to decide
     * between scrolling to the top and closing.
     */
    var isNewsTrue = false
    /**
     * Running sum of vertical scroll deltas, clamped at 0. dealFinish resets it when it jumps back
     * to the top.
     */
    private var overallXScroll = 0
    var detailData: LifeIndexDetailBean? = null
    var newsHolderBean: LifeDetailNewsBean? = null
    var mAdapter: LifeDetailAdapter? = null
    /**
     * Rebuilt from scratch on each successful load and handed whole to the adapter.
     */
    var holderList: MutableList<CommItemBean> = ArrayList()
    var cityInfo: WeatherCityParamModel? = null

    /**
     * 进行这个页面的入口
     */
    private var source: String? = null
    private var livingCode: String? = null
    private var livingName: String? = null

    /**
     * Builds the Dagger component with a module that holds this view, which is what supplies
     * mPresenter.
     */
    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerLifeindexDetailComponent.builder().appComponent(appComponent)
            .lifeindexDetailModule(LifeindexDetailModule(this)).build().inject(this)
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_lifeindex_detail
    }

    /**
     * The adapter is created before initListener because initListener registers callbacks on it.
     * The request runs last, after the loading view and retry listener are in place.
     */
    override fun initData(savedInstanceState: Bundle?) {
        StatusBarHelper.setImmersive(this)
        StatusBarHelper.setWhiteStatusText(this)
        findViewById<CommonTitleLayout>(R.id.commonTitleLayout)
            .setMiddleTitle("")
            .setBgColor(R.color.public_color_transparent)
            .setMiddleTitleColor(R.color.white)
            .setLeftTitleColor(R.color.white)
            .setRightTextColor(R.color.whitle_60)
            .setRightTextSize(12)
            .setSpecialLeftFinish {
                NPStatisticHelper.backClick(
                    "lifedetail_page")
                dealFinish()
            }
        // The title background starts fully transparent. mutate() lets this drawable's alpha
        // change without touching other drawables that share its state.
        findViewById<CommonTitleLayout>(R.id.commonTitleLayout).background.mutate().alpha = 0
        mAdapter = LifeDetailAdapter(
            supportFragmentManager,
            lifecycle)
        findViewById<ParentRecyclerView>(R.id.detailRecyclerView).initLayoutManager(this)
        findViewById<ParentRecyclerView>(R.id.detailRecyclerView).adapter = mAdapter
        // Missing extras fall back to defaults: "" for the code and name, and "lifelist_page" for
        // the source reported when the page ends.
        livingCode = intent.getStringExtra("livingCode")
        if (livingCode == null) {
            livingCode = ""
        }
        livingName = intent.getStringExtra("livingName")
        if (livingName == null) {
            livingName = ""
        }
        source = intent.getStringExtra("source")
        if (source == null) {
            source = "lifelist_page"
        }
        // This title can later be replaced by the first detail entry's name, or by the adapter's
        // title change callback.
        if (!TextUtils.isEmpty(livingName)) {
            findViewById<CommonTitleLayout>(R.id.commonTitleLayout).setMiddleTitle(livingName ?: "")
        }
        cityInfo = WeatherDataHelper.get().getCurrentSelectCityInfo()

        initListener()
        getLifeIndexData()
    }

    /**
     * In news mode it resets the scroll total and calls setTitleLayoutAlpha(0), which reapplies
     * the light style at alpha 0, then jumps the list to the top. Otherwise it closes the
     * activity.
     */
    private fun dealFinish() {
        if (isNewsTrue) {
            overallXScroll = 0
            setTitleLayoutAlpha(0)
            findViewById<ParentRecyclerView>(R.id.detailRecyclerView).scrollToPosition(0)
        } else {
            finish()
        }
    }

    /**
     * 获取生活指数详情列表
     */
    private fun getLifeIndexData() {
        LogUtils.d(TAG, "->getLifeIndexData()")
        // The request is sent only when both the city area code and the living code are non-null.
        // livingCode is never null after initData, so a missing city or area code alone skips the
        // request, and the loading view stays up.
        cityInfo?.areaCode?.let { areaCode ->
            livingCode?.let { code ->
                mPresenter?.getLifeIndexDetailData(areaCode, code)
            }
        }
    }

    private fun initListener() {
        LogUtils.d(TAG, "->initListener()")
        // The loading state is shown before the first request. Empty and error retry buttons both
        // rerun the request.
        StatusViewHelper.getInstance()
            .showLoading(true,
                findViewById<JkStatusView>(R.id.jkStatusView))
        StatusViewHelper.getInstance()
            .bindRetryListener(this, findViewById<JkStatusView>(R.id.jkStatusView), object : StatusRetryListener {
                override fun emptyRetryClick() {
                    getLifeIndexData()
                }

                override fun errorRetryClick() {
                    getLifeIndexData()
                }

            })
        // Only when a news delegate exists does the parent list get a way to look up the child
        // list registered under "news_lifedetail_flag".
        if (NewsManager2.getInstance().getDelegate() != null) {
            findViewById<ParentRecyclerView>(R.id.detailRecyclerView)
                .setEnableListener(object : ParentRecyclerView.EnableListener {
                    override fun getCurrentChildRecyclerView(): ChildRecyclerView? {
                        return NewsManager2.getInstance()
                            .getChildRecyclerView("news_lifedetail_flag")
                    }
                })
        }
        findViewById<ParentRecyclerView>(R.id.detailRecyclerView)
            .addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // Every scroll state change is posted on the default EventBus as a
                    // CommItemAdEvent carrying the new state.
                    EventBus.getDefault()
                        .post(CommItemAdEvent(newState))
                }

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // The delta is added to the title alpha before the position checks, so the
                    // title still updates when the method returns early below.
                    setTitleLayoutAlpha(dy)
                    val layoutManager = recyclerView.layoutManager as LinearLayoutManager?
                        ?: return
                    val findFirstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
                    if (findFirstVisibleItemPosition < 0) {
                        return
                    }
                    var integer = mAdapter?.getItemViewType(findFirstVisibleItemPosition)
                    // View type 3 at the first visible position counts as news at the top. In that
                    // case the adapter hides its own news title and the title bar shows one
                    // instead.
                    newsIsTitle(integer != null && integer == 3)
                }
            })
        // When the adapter reports true for its single news request, the news holder is removed
        // and the shortened list is pushed again.
        mAdapter?.setSingleNewsRequestListener {
            if (it) {
                holderList.remove(newsHolderBean!!)
                loadPageData()
            }
        }
        // Pull down refresh is on and load more is off, with this activity as the refresh
        // callback.
        findViewById<SmartRefreshLayout>(R.id.smart_refresh_layout).setEnableRefresh(true)
        findViewById<SmartRefreshLayout>(R.id.smart_refresh_layout)
            .setEnableLoadMore(false)
        findViewById<SmartRefreshLayout>(R.id.smart_refresh_layout).setOnRefreshListener(this)
        mAdapter?.setLifeTitleChangeListener {
            findViewById<CommonTitleLayout>(R.id.commonTitleLayout).setMiddleTitle(it)
        }

        // With no network at start, the title begins in the dark style with an opaque background
        // instead of the transparent light style.
        if (!NetworkUtil.isNetWorkAvailable(this)) {
            StatusBarHelper.setDarkStatusText(this)
            findViewById<CommonTitleLayout>(R.id.commonTitleLayout).setLeftTitleColor(R.color.color_black_a80)
                .setMiddleTitleColor(R.color.color_black_a80).setRightTextColor(R.color.color_black_a60)
            findViewById<CommonTitleLayout>(R.id.commonTitleLayout).background.mutate()
                .alpha = 255
        }
    }

    /**
     * Replaces the adapter contents with the whole current holder list.
     */
    private fun loadPageData() {
        mAdapter?.replace(holderList)
    }

    private fun newsIsTitle(isTrue: Boolean) {
        isNewsTrue = isTrue
        mAdapter?.setShowNewsTitle(!isTrue)
        findViewById<CommonTitleLayout>(R.id.commonTitleLayout).showNewsTitle(isTrue)
    }

    /**
     * A scroll total above 50 selects the dark style and at most 50 the light style. Background
     * and divider alpha scale with total / height. For example, a total of 700 is at least 640, so
     * both are fully opaque.
     */
    private fun setTitleLayoutAlpha(dy: Int) {
        findViewById<View>(R.id.ivDrive).visibility = View.VISIBLE
        // A call with 0 leaves the total unchanged and only reapplies the style for the current
        // position.
        overallXScroll = overallXScroll + dy
        if (overallXScroll < 0) {
            overallXScroll = 0
        }
        if (overallXScroll > 50) {
            updateTitleLocaltion(false)
            StatusBarHelper.setDarkStatusText(this)
            findViewById<CommonTitleLayout>(R.id.commonTitleLayout).setLeftTitleColor(R.color.color_black_a80)
                .setMiddleTitleColor(R.color.color_black_a80).setRightTextColor(R.color.color_black_a60)
        } else {
            updateTitleLocaltion(true)
            StatusBarHelper.setWhiteStatusText(this)
            findViewById<CommonTitleLayout>(R.id.commonTitleLayout).setLeftTitleColor(R.color.white)
                .setMiddleTitleColor(R.color.white).setRightTextColor(R.color.whitle_60)
        }
        val alpha = (overallXScroll * 1.0f / height)
        val length: Int = (255 * (alpha)).toInt()
        if (overallXScroll < height) {
            findViewById<CommonTitleLayout>(R.id.commonTitleLayout).background.mutate().alpha = length
            findViewById<View>(R.id.ivDrive).alpha = alpha
        } else {
            findViewById<CommonTitleLayout>(R.id.commonTitleLayout).background.mutate().alpha = 255
            findViewById<View>(R.id.ivDrive).alpha = 1.0f
        }
    }

    /**
     * Success clears the old holders, ends any refresh as successful and shows content. It then
     * rebuilds the list in fixed order: weather, remind, the "jike_life_detail" ad, and optionally
     * news.
     */
    override fun getLifeIndexDetailSuccess(detailData: LifeIndexDetailBean) {
        holderList.clear()
        if (findViewById<SmartRefreshLayout>(R.id.smart_refresh_layout) != null) {
            findViewById<SmartRefreshLayout>(R.id.smart_refresh_layout).finishRefresh(true)
        }
        StatusViewHelper.getInstance()
            .showData(detailData,
                findViewById<JkStatusView>(R.id.jkStatusView))
        this.detailData = detailData
        holderList.add(LifeDetailWeatherHolderBean(detailData))
        holderList.add(LifeDetailRemindHolderBean(detailData))
        // Sets the white location icon to match the light style that applies right after loading.
        updateTitleLocaltion(true)
        findViewById<CommonTitleLayout>(R.id.commonTitleLayout).setRightText(
            cityInfo?.cityName ?: "")
            .setBgColor(R.color.public_color_transparent)
        holderList.add(CommItemADBean("jike_life_detail"))

        if (AppConfigMgr.getSwitchNewsLifeIndex()) {
            newsHolderBean = LifeDetailNewsBean()
            holderList.add(newsHolderBean!!)
        }
        loadPageData()
        val errorOptions = RequestOptions()
            .placeholder(R.color.default_color)
            .fallback(R.color.default_color)
            .error(R.color.default_color)
        // The first entry supplies the title and header image only when the result is non-empty.
        // The default color serves as placeholder, fallback and error image.
        if (detailData.size > 0) {
            findViewById<CommonTitleLayout>(R.id.commonTitleLayout).setMiddleTitle(detailData[0].name)
            GlideUtils.loadImage(
                this,
                findViewById<ImageView>(R.id.iv_top_bg),
                detailData[0].backgroundImg,
                errorOptions
            )
        }
    }

    /**
     * The error view appears only if nothing has loaded yet. A failed refresh ends the refresh as
     * failed and leaves the earlier content visible.
     */
    override fun getLifeIndexDetailError() {
        if (findViewById<SmartRefreshLayout>(R.id.smart_refresh_layout) != null) {
            findViewById<SmartRefreshLayout>(R.id.smart_refresh_layout).finishRefresh(false)
        }
        if (detailData == null) {
            StatusViewHelper.getInstance()
                .showError(true,
                    findViewById<JkStatusView>(R.id.jkStatusView))
        }
    }

    /**
     * On API 21 and up the layout is drawn under a transparent status bar. On 19 and 20 the
     * translucent status flag is added to the window. Below 19 nothing changes.
     */
    private fun fullScreen(activity: Activity) {
        if (Build.VERSION.SDK_INT >= 19) {
            if (Build.VERSION.SDK_INT >= 21) {
                val decorView = activity.window.decorView
                val option = (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE)
                decorView.systemUiVisibility = option
                activity.window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                activity.window.statusBarColor = Color.TRANSPARENT
            } else {
                val window = activity.window
                val attributes = window.attributes
                val flagTranslucentStatus = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                attributes.flags = flagTranslucentStatus or attributes.flags
                window.attributes = attributes
            }
        }
    }

    override fun hideLoading() {

    }

    override fun showLoading() {

    }

    override fun showMessage(message: String) {
        ArmsUtils.snackbarText(message)
    }

    override fun launchActivity(intent: Intent) {
        ArmsUtils.startActivity(intent)
    }

    override fun killMyself() {
        finish()
    }

    /**
     * Page-end statistics carry the entry source. onResume starts the page view and sets the
     * shared page id.
     */
    override fun onPause() {
        super.onPause()
        NPStatistic.onViewPageEnd("lifedetail_page",
            source)
    }

    override fun onResume() {
        super.onResume()
        NPStatistic.onViewPageStart("lifedetail_page")
        PageIdInstance.getInstance().setPageId("lifedetail_page")
    }

    /**
     * Reruns the same request. The success and error callbacks each end the refresh.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        LogUtils.d(TAG, "->onRefresh()")
        getLifeIndexData()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    /**
     * The system back key shares dealFinish with the title back button. Only the title button
     * records a back click statistic.
     */
    override fun onBackPressed() {
        dealFinish()
    }

    /**
     * Only for a location city: true sets the white location icon, false sets the gray one, each
     * at 12 by 12 dp on the left of the right text. For any other city the compound drawables are
     * cleared. lastFlag keeps repeated scroll events from redoing this work.
     */
    fun updateTitleLocaltion(flag: Boolean) {
        if (lastFlag == flag) return
        lastFlag = flag
        if (cityInfo!!.isLocationCity()) {
            val itemImg: Drawable
            itemImg = if (flag) {
                resources.getDrawable(R.mipmap.life_icon_location)
            } else {
                resources.getDrawable(R.mipmap.life_icon_location_gray)
            }
            itemImg.setBounds(0,
                0,
                DensityUtil.dp2px(this, 12f),
                DensityUtil.dp2px(this, 12f))
            findViewById<CommonTitleLayout>(R.id.commonTitleLayout).getRightTv()
                .setCompoundDrawables(itemImg,
                    null,
                    null,
                    null)
        } else {
            findViewById<CommonTitleLayout>(R.id.commonTitleLayout).getRightTv()
                .setCompoundDrawables(null,
                    null,
                    null,
                    null)
        }
    }
}
