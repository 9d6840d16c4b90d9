/*
 * Shows fishing site details for one chosen site and lets the user switch sites, share a
 * screenshot and read news. initData asks the presenter for data, and the presenter answers
 * through setAnglingSiteData. That method stores mAnglingSiteBean and calls setData, which builds
 * the adapter list for the site at dataIndex. The scroll listener fades in the title bar over the
 * first 400 px (tracked in overallXScroll). It also sets isNewsTitle when the first visible item
 * is a news item. The site popup and back handling read and reset this same state.
 */
package com.weather.angling.slte.mvp.ui.activity

import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.comm.ads.lib.AdLibService
import com.comm.ads.lib.bean.AdCommModel
import com.comm.ads.lib.bean.AdRequestParams
import com.comm.ads.lib.listener.AdListener
import com.comm.common_res.config.AppConfigMgr
import com.comm.common_res.entity.CommItemADBean
import com.comm.common_res.entity.CommItemBean
import com.comm.common_res.helper.NetworkUtil
import com.comm.common_res.helper.RequestParamHelper
import com.comm.common_res.helper.ShotHelper
import com.comm.common_sdk.base.activity.BaseBusinessPresenterActivity
import com.comm.widget.popup.SelectPopup
import com.component.statistic.plus.NPStatistic
import com.component.statistic.plus.NPStatisticHelper
import com.component.statistic.plus.PageIdInstance
import com.pelvivel.jk.weabxzl.R
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils
import com.weather.angling.slte.bean.AnglingSiteBean
import com.weather.angling.slte.bean.AnglingSiteNewsBean
import com.weather.angling.slte.mvp.adpater.AnglingSiteAdapter
import com.weather.angling.slte.mvp.contract.AnglingSiteContract
import com.weather.module_days.di.module.AnglingSiteModule
import com.weather.module_days.mvp.presenter.AnglingSitePresenter
import kotlinx.android.synthetic.main.activity_angling_site.*
import unnamed.DaggerAnglingSiteComponent
import unnamed.NewsServiceHub
import unnamed.PopupSelectListener
import unnamed.StatusBarHelper
import unnamed.StatusRetryListener
import unnamed.StatusViewHelper

/**
 * 钓场页面
 */
class AnglingSiteActivity : BaseBusinessPresenterActivity<AnglingSitePresenter>(),
    AnglingSiteContract.View {
    /**
     * Rebuilt by setData on each load or site switch: the selected site, one ad item, then the
     * news placeholder when the news switch is on.
     */
    var adapterInfoList: MutableList<CommItemBean> = mutableListOf()
    /**
     * Null until the first data arrives, so scroll, resume and screenshot code reach it with safe
     * calls.
     */
    var adapterInfo: AnglingSiteAdapter? = null
    /**
     * Set only by setAnglingSiteData with a non-null bean; setData and getPopList dereference it
     * with !!, so they must run after that.
     */
    private var mAnglingSiteBean: AnglingSiteBean? = null
    /**
     * setData reads fish_farm at this index; the popup writes the picked position here.
     */
    var dataIndex: Int? = 0 //默认选择第一个

    /**
     * Running sum of vertical scroll deltas, clamped at 0; it is reset when the site changes and
     * when back jumps to the top.
     */
    private var overallXScroll = 0
    /**
     * True while the first visible row is a news item; it changes back handling and skips the
     * back-click statistic.
     */
    private var isNewsTitle = false
    /**
     * Scroll distance in pixels over which the title bar goes from transparent to opaque.
     */
    private val height = 400

    /**
     * Placeholder row that is removed once the adapter reports a successful news request.
     */
    var newsHolderBean: AnglingSiteNewsBean? = null
    /**
     * Selected site's name; it is restored as the title when news mode ends and passed to the
     * screenshot helper.
     */
    private var middleTitle : String ?= null
    // -------初始化广告------------
    private val adLibService: AdLibService? by lazy {
        // Resolved on first use; every use goes through a safe call, so a null service only skips
        // the title ad.
        ARouter.getInstance().navigation(AdLibService::class.java)
    }


    /**
     * Builds the Dagger component with a module bound to this view and injects the presenter.
     */
    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerAnglingSiteComponent //如找不到该类, 请编译一下项目
            .builder()
            .appComponent(appComponent)
            .anglingSiteModule(AnglingSiteModule(this))
            .build()
            .inject(this)
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_angling_site
    }

    /**
     * The request starts before the views are set up, so setAnglingSiteData may run at any point
     * after this.
     */
    override fun initData(savedInstanceState: Bundle?) {
        StatusBarHelper.setTransparentStatusBar(this)
        StatusBarHelper.setStatusBarLightMode(this)
        //请求接口数据------------------------
        requestApiData()

        // 初始化 title
        commonTitleLayout.setMiddleTitle("").setTitleBgColor(R.color.public_color_transparent)
            .setImgTxtRightRes(R.mipmap.icon_angling_site_change).setRightLayoutRes(R.mipmap.icon_share)
            .setSpecialLeftFinish {
                // Only logged outside news mode, because there back scrolls to the top instead of
                // leaving.
                if(!isNewsTitle){
                    NPStatisticHelper.backClick("fish_page")
                }
                dealFinish()
            }
        // Title and divider start fully transparent; setTitleLayoutAlpha raises their alpha as the
        // list scrolls.
        commonTitleLayout.background.mutate().alpha = 0
        ivDrive.background.mutate().alpha = 0

        // When offline, the bar is made opaque at once and shows the name passed in the intent,
        // with the share and switch icons removed.
        if(!NetworkUtil.isNetWorkAvailable(this)){
            commonTitleLayout.background.mutate().alpha = 255
            commonTitleLayout.setMiddleTitle(intent.getStringExtra("name")).setRightLayoutRes(0)
            commonTitleLayout.imgTxtRight.visibility = View.GONE
        }

        //点击资料库展示 pop
        commonTitleLayout.imgTxtRight?.setOnClickListener { showPopup() }

        // 截屏
        commonTitleLayout.rightLayout?.setOnClickListener {
            // Hides the adapter's ad view before the capture; onResume later calls VisibleAdView
            // on the same adapter.
            adapterInfo?.GoneAdView()
            ShotHelper.synShotRecyclerView(
                this,
                agriculture_recyclerview as RecyclerView,
                BitmapFactory.decodeResource(resources, R.drawable.angling_site_bg), middleTitle)
        }

        //右上角广告
        initTitleAd(commonTitleLayout.rightAdContainer)

        // This also puts the status view into loading state until the presenter answers.
        initListener()

        // 初始化滑动的监听
        initScrollListener()
    }

    /**
     * Stops after the status check when fish_farm is empty, leaving any earlier list in place. For
     * example, with three farms and dataIndex 2 the list becomes [farm 2, ad, news placeholder].
     */
    private fun setData(){
        StatusViewHelper.getInstance().checkListData(mAnglingSiteBean!!.fish_farm, jkStatusView)
        if (mAnglingSiteBean!!.fish_farm.isNullOrEmpty()) return
        middleTitle = mAnglingSiteBean!!.fish_farm[dataIndex!!].name
        commonTitleLayout.setMiddleTitle( middleTitle )
        commonTitleLayout.setImgTxtRightRes(R.mipmap.icon_angling_site_change)
        commonTitleLayout.setRightLayoutRes(R.mipmap.icon_share)

        // Clearing first keeps a site switch from appending onto the previous site's rows.
        if(adapterInfoList.size > 0)
            adapterInfoList.clear()
        adapterInfoList.add(mAnglingSiteBean!!.fish_farm[dataIndex!!])

        adapterInfoList.add(CommItemADBean("jike_fish_fishspace"))
        if(AppConfigMgr.getSwitchNewsFish()){
            newsHolderBean = AnglingSiteNewsBean()
            adapterInfoList.add(newsHolderBean!!)
        }
        // A fresh adapter is built on every call, so the news listener below is attached again
        // each time.
        adapterInfo = AnglingSiteAdapter(
            this,
            adapterInfoList,
            supportFragmentManager,
            lifecycle
        )
        agriculture_recyclerview.initLayoutManager(this)
        agriculture_recyclerview.adapter = adapterInfo
        // On success the placeholder row is dropped, so [farm, ad, placeholder] becomes [farm,
        // ad]; on failure the list is left unchanged.
        adapterInfo?.setSingleNewsRequestListener { isSuccess ->
            if(isSuccess){
                adapterInfoList.remove(newsHolderBean!!)
                adapterInfo!!.replace(adapterInfoList)
                adapterInfo!!.notifyDataSetChanged()
            }
        }
    }

    override fun showLoading() {
    }

    override fun hideLoading() {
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
     * A null bean shows the no-data state and keeps any older data.
     */
    override fun setAnglingSiteData(anglingSiteBean: AnglingSiteBean?) {
        if(anglingSiteBean == null){
            StatusViewHelper.getInstance().setNoData(true, jkStatusView)
            return
        }
        StatusViewHelper.getInstance().setNoData(false, jkStatusView)
        mAnglingSiteBean = anglingSiteBean
        setData()
        // The switch icon appears only when there is more than one site to choose from.
        if(anglingSiteBean.fish_farm.size > 1){
            commonTitleLayout.imgTxtRight.visibility = View.VISIBLE
        }else{
            commonTitleLayout.imgTxtRight.visibility = View.GONE
        }
    }

    override fun onPause() {
        super.onPause()
        // Closes the statistics page started in onResume, paired with the previous page id.
        NPStatistic.onViewPageEnd(
            "fish_page",
            PageIdInstance.getInstance().lastPageId
        )
    }

    override fun onResume() {
        super.onResume()
        NPStatistic.onViewPageStart("fish_page")
        PageIdInstance.getInstance().setPageId("fish_page")
        adapterInfo?.VisibleAdView()
    }

    private fun requestApiData(){
        val requestParamHelper = RequestParamHelper.get()
        val params = requestParamHelper.requestParam
        // The result arrives asynchronously through setAnglingSiteData.
        mPresenter!!.getAnglingSiteData("fish_farm",params)
    }

    /**
     * A successful load with a view replaces the container's content and shows it. An error hides
     * the container. A success without a view leaves the container untouched.
     */
    private fun initTitleAd(rightAdContainer: FrameLayout?) {
        if (rightAdContainer != null) {
            //获取广告数据化
            val requestParams: AdRequestParams = AdRequestParams()
                .setActivity(this)
                .setAdPosition("jike_fish_title")
            adLibService?.loadAd(requestParams, object : AdListener {
                override fun onAdSuccess(adCommModel: AdCommModel<*>?) {
                    val adView = adCommModel?.adView
                    if (adView != null) {
                        rightAdContainer.visibility = View.VISIBLE
                        rightAdContainer.removeAllViews()
                        rightAdContainer.addView(adView)
                    }
                }

                override fun onAdError(adCommModel: AdCommModel<*>?, code: Int, message: String?) {
                    rightAdContainer.visibility = View.GONE
                }

                override fun onAdClicked(adCommModel: AdCommModel<*>?) {
                }

                override fun onAdClose(adCommModel: AdCommModel<*>?) {
                }

                override fun onAdExposed(adCommModel: AdCommModel<*>?) {
                }
            })
        }
    }

    private fun initScrollListener(){
        agriculture_recyclerview.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // The fade is updated on every scroll event, before the first visible row is
                // examined.
                setTitleLayoutAlpha(dy)

                val layoutManager = recyclerView.layoutManager as LinearLayoutManager? ?: return
                val firstVisiblePos = layoutManager.findFirstVisibleItemPosition()
                // A negative position means no row is laid out, so the title mode stays unchanged.
                if (firstVisiblePos < 0) {
                    return
                }
                val viewType = adapterInfo?.getItemViewType(firstVisiblePos)
                // 类型 3 为资讯条目
                if (viewType != null && viewType == 3) {
                    newsIsTitle(true)
                } else {
                    newsIsTitle(false)
                }
            }
        })
    }

    /**
     * Example: a total of 100 gives alpha 100/400*255 = 63 (63.75 truncated), so flyBg is at
     * (255-63)/255 ≈ 0.75. At 400 or more, the bar is fully opaque and flyBg is hidden.
     */
    private fun setTitleLayoutAlpha(dy: Int) {
        overallXScroll += dy
        if (overallXScroll < 0) {
            overallXScroll = 0
        }
        val alpha = (overallXScroll / (height * 1.0f) * 255).toInt()
        if (overallXScroll < height) {
            val alpha2 = 255 - alpha
            commonTitleLayout.background.mutate().alpha = alpha
            flyBg.alpha = (alpha2 / 255.0f)
            ivDrive.background.mutate().alpha = alpha
        } else {
            commonTitleLayout.background.mutate().alpha = 255
            flyBg.alpha = 0f
            ivDrive.background.mutate().alpha = 255
        }
    }

    /**
     * 切换资讯标题状态
     */
    private fun newsIsTitle(isTrue: Boolean) {
        isNewsTitle = isTrue
        // The adapter shows its own news title only while the bar is not showing it.
        adapterInfo?.setShowNewsTitle(!isTrue)
        if (isTrue) {
            commonTitleLayout.rightLayout.visibility = View.INVISIBLE
            commonTitleLayout.imgTxtRight.visibility = View.GONE
            commonTitleLayout.setMiddleTitle("钓鱼资讯")
        } else {
            commonTitleLayout.setMiddleTitle(middleTitle)
            commonTitleLayout.rightLayout.visibility = View.VISIBLE
            // When leaving news mode, the switch icon comes back only for more than one site; with
            // no data it stays hidden.
            mAnglingSiteBean?.let {
                if(it.fish_farm.size > 1){
                    commonTitleLayout.imgTxtRight.visibility = View.VISIBLE
                }else{
                    commonTitleLayout.imgTxtRight.visibility = View.GONE
                }
            } ?: let {
                commonTitleLayout.imgTxtRight.visibility = View.GONE
            }

        }
    }

    private fun initListener() {
        // The enable listener is only installed when a news delegate exists; it supplies the
        // nested news list found by the flag.
        if (NewsServiceHub.getInstance().newsDelegate != null) {
            agriculture_recyclerview.setEnableListener { NewsServiceHub.getInstance().findChildRecyclerView("news_angling_flag") }
        }
        StatusViewHelper.getInstance().bindStatusView(this,
            jkStatusView,
            object : StatusRetryListener {
                // Both retry paths repeat the same request as requestApiData.
                override fun emptyRetryClick() {
                    val requestParams = RequestParamHelper.get().requestParam
                    mPresenter!!.getAnglingSiteData("fish_farm",requestParams)
                }

                override fun errorRetryClick() {
                    val requestParams = RequestParamHelper.get().requestParam
                    mPresenter!!.getAnglingSiteData("fish_farm",requestParams)
                }
            })
        StatusViewHelper.getInstance().setLoading(true, jkStatusView)
    }

    /**
     * Names are kept in fish_farm order, so a popup position maps directly to dataIndex.
     */
    fun getPopList(): List<String> {
        //获取钓场名称列表
        var data = mAnglingSiteBean!!.fish_farm
        var list = mutableListOf<String>()
        if(!data.isNullOrEmpty()){
            for (dataBean in data){
                list.add(dataBean.name)
            }
        }
        return list
    }

    private fun showPopup(){
        // Without data there is nothing to choose from, so no popup opens.
        mAnglingSiteBean ?: let { return }
        SelectPopup(this,getPopList(),dataIndex!!, PopupSelectListener { title, pos ->
            commonTitleLayout.setMiddleTitle(title)
            // 修改资料库之后更新数据
            dataIndex = pos
            setData()
            // The new adapter starts at the top, so the fade total is zeroed and the bar is made
            // transparent again.
            overallXScroll = 0
            setTitleLayoutAlpha(0)
        }).setShowPopupWindow(commonTitleLayout)
    }

    override fun onBackPressed() {
        // The system back key shares the title back button's logic, but without the back-click
        // statistic.
        dealFinish()
    }

    private fun dealFinish() {
        // In news mode the first back press only scrolls to the top. isNewsTitle is changed only
        // by the scroll listener, so a later press finishes once it turns false.
        if (isNewsTitle) {
            overallXScroll = 0
            agriculture_recyclerview.scrollToPosition(0)
        } else {
            finish()
        }
    }
}
