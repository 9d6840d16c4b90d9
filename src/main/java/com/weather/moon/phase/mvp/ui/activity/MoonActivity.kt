/*
 * Runs the moon phase screen. On start it asks MoonPresenter for data with the key "moon" and the
 * shared request params, shows a loading state, then feeds the returned list to the RoundSpinView
 * and selects today's entry. Taps on the spin view fill the detail panel with the phase image,
 * date, phase name, rise and set times and the illuminated percentage. The calendar screen returns
 * an index to scroll to, and the share button captures the top area as an image for the share
 * preview.
 */
package com.weather.moon.phase.mvp.ui.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.comm.common_res.helper.BitmapUtils
import com.comm.common_res.helper.RequestParamHelper
import com.comm.common_res.helper.ShotHelper
import com.comm.common_res.helper.WeatherDataHelper
import com.comm.common_sdk.base.activity.BaseBusinessPresenterActivity
import com.comm.common_sdk.utils.ShareService
import com.comm.widget.popup.TextViewPopup
import com.component.statistic.plus.NPStatistic
import com.component.statistic.plus.NPStatisticHelper
import com.component.statistic.plus.PageIdInstance
import com.pelvivel.jk.weabxzl.R
import com.jess.arms.di.component.AppComponent
import com.weather.module_days.mvp.presenter.MoonPresenter
import com.weather.moon.phase.di.module.MoonModule
import com.weather.moon.phase.mvp.contract.MoonContract
import com.weather.moon.phase.service.MoonService
import com.weather.moon.phase.utils.ImageUtil
import com.weather.moon.phase.view.RoundSpinView
import com.quatatec.service.moon.bean.Moon
import com.quatatec.service.moon.bean.MoonBean
import com.quatatec.shareservice.data.SharePreviewParamModel
import java.util.Calendar
import java.util.Date
import kotlin.math.roundToInt
import kotlinx.android.synthetic.main.activity_moon_layout.*
import unnamed.ActivityComponentBuilder
import unnamed.ClickUtils2
import unnamed.DateUtils2
import unnamed.DateUtils4
import unnamed.DelayedTaskHelper
import unnamed.DensityUtils
import unnamed.MoonPhaseCalculator
import unnamed.StatusBarHelper
import unnamed.StatusRetryListener
import unnamed.StatusViewHelper
import unnamed.ToastUtils2

class MoonActivity : BaseBusinessPresenterActivity<MoonPresenter>(), MoonContract.View,
    RoundSpinView.RoundSpinListener {
    /**
     * Latest response; it stays null until returnMoonData runs, and onActivityResult checks for
     * null before using its list.
     */
    private var dataMoonBean: MoonBean? = null
    /**
     * Request code for the calendar screen; onActivityResult acts only on results with this code
     * and resultCode 1.
     */
    var STARTCALENDARCODE = 10010


    /**
     * Restores the buttons hidden by showShareView; onResume also calls it so they reappear after
     * returning from the share preview.
     */
    private fun resetShareView() {
        this.imgShare.visibility = View.VISIBLE
        this.imageBack.visibility = View.VISIBLE
    }


    /**
     * Captures the top container as a shareable image and opens the share preview; the capture
     * runs in a task posted with zero delay, after the visibility changes below.
     */
    private fun showShareView() {
        ToastUtils2.showShortToastCenter("图片生成中..")
        // Hide the share and back buttons so they are not part of the captured image
        this.imgShare.visibility = View.GONE
        this.imageBack.visibility = View.GONE
        DelayedTaskHelper.postDelayed({
            // The task runs later, so the activity may already be destroyed; in that case nothing
            // is captured.
            if (isDestroyed) {
                return@postDelayed
            }
            // Buttons come back right after the bitmap is taken, before the rounding and saving
            // steps.
            var bmp = BitmapUtils.view2Bitmap(this.constop, 0)
            resetShareView()
            // Rounds the corners with a 14dp radius, then appends app info at the bottom using the
            // color_f0f0f0 resource as background.
            bmp = ShotHelper.addBottomAppInfos(
                this, BitmapUtils.getRoundedCornerBitmap(
                    bmp,
                    DensityUtils.dp2px(this, 14f)
                ), resources.getColor(R.color.color_f0f0f0)
            )
            val path = ShareService.getLocalShareImage(this, bmp)
            // If saving yields no path, the in-progress toast is shown again and no preview opens.
            if (TextUtils.isEmpty(path)) {
                ToastUtils2.showShortToastCenter("图片生成中..")
                return@postDelayed
            }
            val bean = SharePreviewParamModel(
                R.mipmap.comm_share_icon_wechat,
                R.mipmap.comm_share_icon_circle,
                R.mipmap.comm_share_icon_qq
            )
            ShareService.shareToPreviewPage(this, path!!, bean)
        }, 0)
    }

    /**
     * Calls onSingleTapUp for every item dated today; dataMoonBean must be set, which holds
     * because only returnMoonData calls this. If several items match, the last one's values stay
     * on screen; if none match, the panel is left unchanged.
     */
    fun creatToDay() {
        for (item in dataMoonBean!!.moon) {
            if (DateUtils4.isSameDay(System.currentTimeMillis(), item.date)) {
                onSingleTapUp(item)
            }
        }

    }


    /**
     * Wires the listeners and sends the first request; the status view shows loading until
     * returnMoonData or showMoonDataError replaces it.
     */
    override fun initData(savedInstanceState: Bundle?) {
        StatusBarHelper.setStatusBar(this, 0, this.root)
        val cityInfo = WeatherDataHelper.get().currentSelectCityInfo
        // With no selected city, the city label and location icon stay as laid out.
        if (cityInfo != null) {
            this.txtCity.text = cityInfo.cityName
            if (cityInfo.isLocationCity) {
                this.ivLocation.visibility = View.VISIBLE
            }
        }
        rounded.setOnRoundSpinViewListener(this)
        this.imgDate.setOnClickListener {
            MoonService().turnToCanDataActivityForResult(this, STARTCALENDARCODE)
        }
        // The same params object is reused by both retry callbacks below.
        val requestParam = RequestParamHelper.get().requestParam
        (this.mPresenter as MoonPresenter).getMoonData("moon", requestParam)
        this.explain.setOnClickListener {
            val textViewPopup = TextViewPopup(this, null)
            textViewPopup.showPopupWindow()
        }

        this.imageBack.setOnClickListener {
            NPStatisticHelper.backClick("Moon_page")
            finish()
        }

        this.imgShare.setOnClickListener {
            if (ClickUtils2.isFastClick()) {
                return@setOnClickListener
            }
            NPStatisticHelper.shareClick("")
            showShareView()
        }

        // onSingleTapUp shows this button only when the selected day isn't today; tapping it
        // scrolls the spin view to position 0.
        this.btn.setOnClickListener {
            this.rounded.scrollToPosition(0)
        }


        StatusViewHelper.getInstance().bind(this, this.jkStatusView, object : StatusRetryListener {
            override fun emptyRetryClick() {
                (mPresenter as MoonPresenter).getMoonData("moon", requestParam)
            }

            override fun errorRetryClick() {
                (mPresenter as MoonPresenter).getMoonData("moon", requestParam)
            }
        })
        StatusViewHelper.getInstance().showLoading(true, this.jkStatusView)
    }


    override fun onTouchType(touchType: Int) {

    }


    /**
     * A missing "index" extra defaults to 0, and the scroll happens only when data is loaded and
     * the index is below the list size.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == STARTCALENDARCODE && resultCode == 1) {
            if (data != null) {
                val index = data.getIntExtra("index", 0)
                val moonList = dataMoonBean?.moon
                if (moonList != null && index < moonList.size) {
                    this.rounded.scrollToPosition(index)
                }
            }
        }
    }

    /**
     * Ends the statistics page view begun in onResume.
     */
    override fun onPause() {
        super.onPause()
        NPStatistic.onViewPageEnd("Moon_page", "meteorology_page")
    }

    /**
     * Starts the statistics page view and restores the share buttons in case a capture left them
     * hidden.
     */
    override fun onResume() {
        super.onResume()
        PageIdInstance.getInstance().setPageId("Moon_page")
        NPStatistic.onViewPageStart("Moon_page")
        resetShareView()
    }


    /**
     * The data is stored before creatToDay reads it; showDataOrEmpty chooses between content and
     * the empty state based on the moon list.
     */
    override fun returnMoonData(data: MoonBean) {
        this.dataMoonBean = data
        StatusViewHelper.getInstance().showDataOrEmpty(dataMoonBean!!.moon, this.jkStatusView)
        this.rounded.setData(data.moon)
        creatToDay()
    }


    /**
     * Passing MoonModule(this) makes MoonContract.View resolve to this activity during injection.
     */
    override fun setupActivityComponent(appComponent: AppComponent) {
        ActivityComponentBuilder.builder().appComponent(appComponent).moonModule(MoonModule(this)).build().inject(this)
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_moon_layout
    }

    override fun showMessage(message: String) {

    }

    /**
     * Fills the detail panel for one day and hides the back-to-today button when that day is
     * today. The phase image is loaded from assets as moon/mb<index>.webp, where
     * MoonPhaseCalculator derives the index from the date. The percentage rounds fraction times
     * 100: for example, 0.473 gives 47.3, shown as "47%".
     */
    override fun onSingleTapUp(data: Moon) {
        if (DateUtils4.isSameDay(System.currentTimeMillis(), data.date)) {
            this.btn.visibility = View.GONE
        } else {
            this.btn.visibility = View.VISIBLE
        }
        val instance = Calendar.getInstance()
        val bean = Date()
        bean.time = data.date
        instance.time = bean
        val index = MoonPhaseCalculator.getPhaseIndex(bean)
        val bigImage = ImageUtil.getImageFromAssetsFile(this, "moon/mb$index.webp")
        this.bigMoonImage.setImageBitmap(bigImage)
        this.txtWeek.text = DateUtils4.getWeekText(data.date)
        this.txtDate.text = DateUtils2.formatDate(Date(data.date), "yyyy/MM/dd")
        this.moonType.text = data.phase_name
        this.moonrise.text = data.rise
        this.moonset.text = data.set
        this.moonExposure.text =
            (data.fraction.times(100)).roundToInt()
                .toString() + "%"

    }


    /**
     * Shows the error state; its retry callback, set in initData, resends the same request.
     */
    override fun showMoonDataError() {
        StatusViewHelper.getInstance().showError(true, this.jkStatusView)
    }

}
