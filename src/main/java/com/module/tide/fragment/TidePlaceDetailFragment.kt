/*
 * Shows one port's tide detail: an hourly tide line chart inside a horizontal scroll view, five
 * height scale labels, the current time, the publish time and an optional trend reminder row. The
 * PortTideBean arrives only through the arguments bundle written by newInstance, and initData
 * reads it back under the same key and drives everything else. initData must call getMaxMinHeight
 * before setLevelValue, because the labels come from spaceHeight, which only getMaxMinHeight sets.
 * Dagger wiring happens in setupFragmentComponent, with this fragment supplied as the View2 that
 * the module provides.
 */
package com.module.tide.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.comm.common_sdk.base.fragment.AppBaseFragment
import com.comm.tide.service.HourDataBean
import com.comm.tide.service.PortTideBean
import com.pelvivel.jk.weabxzl.R
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils
import unnamed.DaggerTidePlaceDetailComponent
import com.module.tide.di.module.TidePlaceDetailModule
import com.module.tide.presenter.TidePlaceDetailPresenter
import com.module.tide.utils.TideUtils
import com.module.tide.wight.TideIndexHorizontalScrollView
import com.module.tide.wight.TideSingleLineChartView
import unnamed.DateUtils4
import unnamed.TidePlaceDetailContract

/**
 * 潮汐资详情
 */
class TidePlaceDetailFragment : AppBaseFragment<TidePlaceDetailPresenter?>(),
    TidePlaceDetailContract.View2 {
    /**
     * The hourly points actually charted, capped at the first 25 of the port's data.
     */
    var hourDataBeans: List<HourDataBean>? = null
    private var maxHeight: Double? = null
    private var minHeight: Double? = null
    var portTideBean: PortTideBean? = null
    /**
     * One fifth of the peak height; stays null when there is no hourly data, which blanks the
     * scale labels.
     */
    private var spaceHeight: Double? = null
    override fun showLoading() {}
    override fun hideLoading() {}
    override fun showMessage(message: String) {
        ArmsUtils.snackbarText(message)
    }

    override fun launchActivity(intent: Intent) {
        ArmsUtils.startActivity(intent)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_tide_place_detail
    }

    override fun setupFragmentComponent(appComponent: AppComponent) {
        // Builds the component from the app-level graph and a module holding this fragment as its
        // view, then fills this fragment's injected fields.
        DaggerTidePlaceDetailComponent //如找不到该类,请编译一下项目
            .builder()
            .appComponent(appComponent)
            .tidePlaceDetailModule(TidePlaceDetailModule(this))
            .build()
            .inject(this)
    }

    /**
     * These framework callbacks are no-ops, so the displayed data comes only from the arguments
     * read in initData.
     */
    override fun setData(data: Any?) {}
    override fun lazyFetchData() {}
    override fun killMyself() {}
    override fun setupView(view: View?) {}

    /**
     * Scans the port's full hourData, not the 25-point chart list, in a single pass seeded with
     * the first point. Null or empty data returns without touching the fields.
     */
    private fun getMaxMinHeight() {
        if (portTideBean == null) return
        val hourData: List<HourDataBean>? = portTideBean!!.hourData
        if (!hourData.isNullOrEmpty()) {
            maxHeight = hourData[0].height
            minHeight = hourData[0].height
            for (hourDataBean in hourData) {
                if (hourDataBean.height > maxHeight!!) {
                    maxHeight = hourDataBean.height
                }
                if (hourDataBean.height < minHeight!!) {
                    minHeight = hourDataBean.height
                }
            }
            // Dividing the peak by five gives even steps, so with a peak of 3.0 the labels become
            // 3.0, 2.4, 1.8, 1.2 and 0.6.
            spaceHeight = if (maxHeight == null) null else maxHeight!! / 5
        }
    }

    @SuppressLint("SetTextI18n")
    override fun initData(savedInstanceState: Bundle?) {
        portTideBean = arguments?.getParcelable(portTideBeanKey)
        // Without a bean nothing is bound, and the views keep their layout defaults.
        if (portTideBean == null) return
        // hourData may be absent, leaving the chart empty. Only the first 25 hourly points are
        // charted.
        hourDataBeans = portTideBean!!.hourData?.let {
            if (it.size > 25) it.subList(0, 25) else it
        }
        val scrollView: TideIndexHorizontalScrollView =
            requireView().findViewById(R.id.scrollView)
        // Links the scroll view to the chart so that both refer to the same chart instance.
        scrollView.setTodayChartView(requireView().findViewById(R.id.chartview))
        getMaxMinHeight()
        setLevelValue()
        val timeSdNow = TideUtils.tideCurrentTimeChange(TideUtils.getSystemServiceTimeLong())
        val tvTime: TextView = requireView().findViewById(R.id.tide_tv_time)
        tvTime.text = timeSdNow
        val updateTime: TextView = requireView().findViewById(R.id.tide_tv_refresh_time)
        // The publish time is followed by a suffix meaning "published".
        updateTime.text = DateUtils4.formatUpdateTime(portTideBean!!.lastUpdate) + "发布"
        val tideSingleLineChartView: TideSingleLineChartView =
            requireView().findViewById(R.id.chartview)
        if (hourDataBeans != null) {
            tideSingleLineChartView.setTempDay(hourDataBeans)
            val tvRemind: TextView = requireView().findViewById(R.id.tide_tv_remind)
            val tideIndexHorizontalScrollView: TideIndexHorizontalScrollView =
                requireView().findViewById(R.id.scrollView)
            val tideDayList: List<HourDataBean> =
                hourDataBeans as List<HourDataBean>
            // Fills the reminder text from the trend of the charted points; the visibility check
            // below relies on this running first.
            TideUtils.tideTrendDeal(tvRemind, tideIndexHorizontalScrollView, tideDayList)
        }
        val mTextTrendRemindTip: TextView = requireView().findViewById(R.id.tide_tv_remind)
        // The reminder row is hidden whenever its text is still empty, including when no hourly
        // data was charted.
        if (TextUtils.isEmpty(mTextTrendRemindTip.getText())) {
            val linTide: LinearLayout = requireView().findViewById(R.id.tide_remind_ll)
            linTide.visibility = View.GONE
        } else {
            val linTide: LinearLayout = requireView().findViewById(R.id.tide_remind_ll)
            linTide.visibility = View.VISIBLE
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setLevelValue() {
        // The labels run from the top of the scale down to one step above zero, at five, four,
        // three, two and one times spaceHeight.
        requireView().findViewById<TextView>(R.id.text_zero).text =
            if (spaceHeight == null) null else TideUtils.retainDecimal(spaceHeight!! * 5)
        requireView().findViewById<TextView>(R.id.text_first).text =
            if (spaceHeight == null) null else TideUtils.retainDecimal(spaceHeight!! * 4)
        requireView().findViewById<TextView>(R.id.text_second).text =
            if (spaceHeight == null) null else TideUtils.retainDecimal(spaceHeight!! * 3)
        requireView().findViewById<TextView>(R.id.text_third).text =
            if (spaceHeight == null) null else TideUtils.retainDecimal(spaceHeight!! * 2)
        requireView().findViewById<TextView>(R.id.text_fourth).text =
            if (spaceHeight == null) null else TideUtils.retainDecimal(spaceHeight!! * 1)
    }

    override fun updateNetwork(forceUpdate: Boolean, networkStatus: Boolean) {}

    companion object {
        /**
         * The bean must be passed this way, because initData reads it only from the arguments
         * bundle.
         */
        fun newInstance(portTideBean: PortTideBean): TidePlaceDetailFragment {
            val fragment = TidePlaceDetailFragment()
            val bundle = Bundle()
            bundle.putParcelable(portTideBeanKey, portTideBean)
            fragment.arguments = bundle
            return fragment
        }

        /**
         * The same key is used to write the bean in newInstance and to read it in initData.
         */
        private const val portTideBeanKey = "portTideBean"
    }
}
