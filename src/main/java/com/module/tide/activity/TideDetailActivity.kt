/*
 * Shows port tide details for an area. initData reads areaCode, lat and lon from the intent,
 * attaches a ViewPager2 adapter over fragmentList, and asks the presenter for data. The presenter
 * answers through getTidePlacesDataSuccess, which fills portTides and tidePlaces in the same
 * order. loadPageData then builds the tab indicator and one TidePlaceDetailFragment per port.
 * Tabs, the popup list and the page callback keep currentPos and the pager in step. The share
 * button turns the scroll view into a decorated bitmap, hiding title controls that onResume shows
 * again.
 */
package com.module.tide.activity

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2

import com.alibaba.android.arouter.facade.annotation.Route
import com.comm.common_res.helper.BitmapUtils
import com.comm.common_res.helper.ShotHelper
import com.comm.common_sdk.base.activity.BaseBusinessPresenterActivity
import com.comm.common_sdk.utils.ShareService
import com.comm.tide.service.PortTideBean
import com.comm.widget.popup.SelectPopup
import com.component.statistic.plus.NPStatistic
import com.component.statistic.plus.NPStatisticHelper
import com.component.statistic.plus.PageIdInstance
import com.pelvivel.jk.weabxzl.R
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils
import com.module.tide.TideBigPagerTitleView
import com.module.tide.adapter.VP2FragmentAdapter
import com.module.tide.bean.TideDetailBean
import com.module.tide.contract.TideDetailActivityContract
import com.module.tide.di.module.TideDetailActivityModule
import com.module.tide.fragment.TidePlaceDetailFragment
import com.module.tide.presenter.TideDetailActivityPresenter
import com.quatatec.shareservice.data.SharePreviewParamModel

import kotlinx.android.synthetic.main.activity_tide_detail.*

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

import unnamed.ActivityComponentBuilder2
import unnamed.ClickUtils2
import unnamed.DensityUtils
import unnamed.StatusBarHelper
import unnamed.StatusRetryListener
import unnamed.StatusViewHelper

/**
 * 详情页面
 */

@Route(path = "/tide/TideDetail")
class TideDetailActivity : BaseBusinessPresenterActivity<TideDetailActivityPresenter>(), TideDetailActivityContract.View {

    /**
     * Built in initData over fragmentList. Because of that, changes to the list only show after
     * notifyDataSetChanged.
     */
    var a2FragmentAdapter: VP2FragmentAdapter? = null
    private var areaCode: String? = null
    /**
     * Port names in the same order as portTides, so a tab index, a fragment index and a position
     * in this list all point to the same port.
     */
    var tidePlaces: MutableList<String> = ArrayList()
    var portTides: List<PortTideBean>? = null
    /**
     * Handed to the adapter in initData, so initFragment clears and refills this same instance
     * instead of replacing it.
     */
    private var fragmentList = ArrayList<Fragment>()
    /**
     * Set by onPageSelected and passed to SelectPopup so the popup can mark the page now shown.
     */
    var currentPos = 0
    /**
     * lat and lon fall back to an empty string when the intent does not carry them.
     */
    private var lat: String = ""
    private var lon: String = ""

    /**
     * 根据点击地点获取位置
     */
    private fun getPositionFromTitle(title: String): Int {
        // Linear scan that returns the first match, so a repeated name always resolves to its
        // earliest index. A name that is not found gives -1.
        tidePlaces.forEachIndexed { index, s ->
            if (TextUtils.equals(title, s)) {
                return index
            }
        }
        return -1
    }

    /**
     * 初始化 fragment
     */
    private fun initFragment() {
        // Does nothing while portTides is null. Otherwise it makes one fragment per port in order;
        // for example, 3 ports give fragments 0 to 2. It then moves the pager back to the first
        // page.
        portTides?.apply {
            fragmentList.clear()
            forEach {
                fragmentList.add(TidePlaceDetailFragment.newInstance(it))
            }
            tide_viewPager.currentItem = 0
        }
    }

    /**
     * 初始化地点指示器
     */
    private fun initIndicator() {
        val commonNavigator = CommonNavigator(this)
        commonNavigator.apply {
            setAdapter(object : CommonNavigatorAdapter() {

                override fun getCount(): Int {
                    tidePlaces?.let {
                        return it.size
                    } ?: return 0
                }

                override fun getIndicator(context: Context): IPagerIndicator {
                    val indicator = LinePagerIndicator(context)
                    // MODE_EXACTLY uses lineWidth, so the underline is a fixed 13dp whatever the
                    // title width.
                    indicator.mode = LinePagerIndicator.MODE_EXACTLY
                    indicator.lineWidth = DensityUtils.dp2px(this@TideDetailActivity, 13.0f).toFloat()
                    indicator.setColors(ContextCompat.getColor(context, R.color.color_FF2A81FF))
                    indicator.roundRadius = 3.0f
                    return indicator
                }

                override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                    val clipPagerTitleView = TideBigPagerTitleView(context)
                    // An empty name gets a bare title view with no colors, text or click listener,
                    // so that tab cannot switch pages.
                    if (TextUtils.isEmpty(tidePlaces[index])) {
                        return clipPagerTitleView
                    }
                    clipPagerTitleView.apply {
                        setNormalColor(ContextCompat.getColor(context, R.color.black))
                        setSelectedColor(ContextCompat.getColor(context, R.color.color_FF2A81FF))
                        text = tidePlaces[index]
                        // Swiping is turned off in initData, so tapping a tab and picking from the
                        // popup are the only ways to change pages here.
                        setOnClickListener {
                            tide_viewPager.setCurrentItem(index, false)
                            tide_viewPager.currentItem = index
                        }
                    }
                    return clipPagerTitleView
                }

                override fun getTitleWeight(context: Context, index: Int): Float {
                    return super.getTitleWeight(context, index)
                }
            })
        }
        tide_indicator.navigator = commonNavigator
        // The indicator is not tied to ViewPager2 by itself, so this callback passes each scroll
        // event to it. onPageSelected also records currentPos.
        tide_viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                tide_indicator.onPageScrollStateChanged(state)
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                tide_indicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                currentPos = position
                tide_indicator.onPageSelected(position)
            }
        })
    }


    /**
     * 点击事件
     */
    private fun initListener() {
        commonTitleLayout.getRightLayout()?.setOnClickListener {
            // When ClickUtils2.isFastClick returns true, the tap is ignored and no share capture
            // starts.
            if (ClickUtils2.isFastClick()) {
                return@setOnClickListener
            }
            NPStatisticHelper.shareClick("")
            showShareView()
        }
        // This icon is only made visible when there are more than 4 ports.
        iv_more_places.setOnClickListener {
            showTideDialog()
        }
    }

    /**
     * 加载真正的页面数据
     */
    private fun loadPageData() {
        //初始化地点指示器
        initIndicator()
        //初始化 fragment
        initFragment()
        // Runs after initFragment has refilled fragmentList, so the adapter rebinds to the new
        // fragments.
        a2FragmentAdapter?.notifyDataSetChanged()
    }

    /**
     * 获取网络数据
     */
    private fun requestApiData() {
        // No request is sent while areaCode is null. The empty and error retry listeners call this
        // same method.
        areaCode?.let {
            mPresenter?.getTideDetailData("port_tide", it, lat, lon)
        }
    }


    /**
     * 重新设置分享弹框相关
     */
    private fun resetShareView() {
        // Shows the title controls again that showShareView hid. It is called from onResume, for
        // example after coming back from the share preview.
        commonTitleLayout.getBackImageView().visibility = View.VISIBLE
        commonTitleLayout.getRightLayout()?.visibility = View.VISIBLE
        var count = tide_scrollView.childCount
        // The loop reads a child before it checks the bound, so the count > 0 guard keeps
        // getChildAt(0) from running on an empty scroll view.
        if (count > 0) {
            var i = 0
            while (true) {
                val view = tide_scrollView.getChildAt(i++)
                view.setBackgroundColor(resources.getColor(R.color.transparent))
                if (i >= count)
                    break
            }
        }
    }

    /**
     * 显示分享界面
     */
    private fun showShareView() {
        //隐藏其他，只留列表
        commonTitleLayout.getBackImageView().visibility = View.GONE
        // The controls are hidden before the capture so the bitmap does not include them.
        commonTitleLayout.getRightLayout()?.visibility = View.GONE

        // The image is built in steps: capture the whole scroll view, add app info at the bottom,
        // add the title on top, draw it over the tide background picture, then round the corners
        // by 14dp.
        val bitmap = BitmapUtils.shotScrollView2BitMap(tide_scrollView)
        val scrollViewBitmap = ShotHelper.addBottomAppInfos(
            this,
            bitmap, 0
        )
        var newBitmap: Bitmap? = BitmapUtils.topAddTitle(this, scrollViewBitmap, commonTitleLayout.getTitleName())
        newBitmap = BitmapUtils.getRoundedCornerBitmap(
            BitmapUtils.addBackgroudPicture(newBitmap, BitmapFactory.decodeResource(resources, R.mipmap.tide_bg_detail_top)),
            DensityUtils.dip2px(this, 14.0f)
        )

        val model = SharePreviewParamModel(
            R.mipmap.comm_share_icon_wechat,
            R.mipmap.comm_share_icon_circle,
            R.mipmap.comm_share_icon_qq
        )
        // Sharing only goes ahead when the final bitmap is not null.
        newBitmap?.let {
            ShareService.shareToPreviewPage(
                this, it,
                model
            )
        }
    }

    private fun showTideDialog() {
        // The popup returns the chosen title. Its page is found again by name, and a title with no
        // match leaves the pager as it is.
        SelectPopup(this, tidePlaces, currentPos, { title, index ->
            val pos = getPositionFromTitle(title)
            if (pos != -1) {
                tide_viewPager.setCurrentItem(pos, false)
            }

        }, 15).setShowPopupWindow(iv_more_places)
    }


    //******************接口回调*********************//
    override fun getTidePlacesDataSuccess(tideData: TideDetailBean) {
        //设置加载状态
        StatusViewHelper.getInstance().showByData(tideData.port_tide, jkStatusView)

        // The status view has already been updated from the same list, so an empty result still
        // changes the status view before the early return below.
        portTides = tideData.port_tide
        portTides.run {
            if (this.isNullOrEmpty()) {
                // run is inline, so this return leaves getTidePlacesDataSuccess itself and keeps
                // the old tabs and fragments.
                return
            }
        }

        portTides?.apply {
            // For example, 5 ports show the more-places icon and its shadow. With 4 or fewer,
            // their visibility is not changed here.
            if (size > 4) {
                iv_more_places.visibility = View.VISIBLE
                tv_shadow.visibility = View.VISIBLE
            }
        }
        // Names are rebuilt in port order so tab indices match fragment indices.
        tidePlaces.clear()
        portTides?.forEach {
            tidePlaces.add(it.name)
        }
        loadPageData()
    }


    override fun setupActivityComponent(appComponent: AppComponent) {
        ActivityComponentBuilder2.builder()
            .appComponent(appComponent)
            .tideDetailActivityModule(TideDetailActivityModule(this))
            .build()
            .inject(this)
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_tide_detail
    }

    override fun initData(savedInstanceState: Bundle?) {
        StatusBarHelper.setTransparentForTitle(this, 0, commonTitleLayout)
        etv_tide_content.text = resources.getText(R.string.tide_encyclopedia)
        commonTitleLayout.setTitleText("潮汐").showRightLayout()
            .setRightImage(R.mipmap.tide_icon_share)
            .setTitleBackgroundColor(R.color.transparent)
        commonTitleLayout.getBackImageView().setOnClickListener {
            NPStatisticHelper.backClick("tidal_page")
            finish()
        }
        //设置加载状态
        StatusViewHelper.getInstance().init(this, jkStatusView, object : StatusRetryListener {
            override fun emptyRetryClick() {
                requestApiData()
            }

            override fun errorRetryClick() {
                requestApiData()
            }
        })
        areaCode = intent.getStringExtra("areaCode")
        lat = intent.getStringExtra("lat") ?: ""
        lon = intent.getStringExtra("lon") ?: ""
        initListener()

        // Swiping is turned off, so pages change only from tabs or the popup.
        tide_viewPager.isUserInputEnabled = false
        //初始化 fragment
        a2FragmentAdapter = VP2FragmentAdapter(this, fragmentList)
        tide_viewPager.adapter = a2FragmentAdapter

        // First data request. Its result comes back through getTidePlacesDataSuccess.
        requestApiData()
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

    override fun onPause() {
        super.onPause()
        // Ends the "tidal_page" view that onResume started.
        NPStatistic.onViewPageEnd("tidal_page", "meteorology_page")
    }

    override fun onResume() {
        super.onResume()
        // The page id is set before the start event is logged. resetShareView then restores
        // anything the share capture hid.
        PageIdInstance.getInstance().pageId = "tidal_page"
        NPStatistic.onViewPageStart("tidal_page")
        resetShareView()
    }

}
