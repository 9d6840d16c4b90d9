/*
 * Home-page card with three alternative layouts: calendar and air quality together, calendar only,
 * or air quality only. setCalendarDate shows exactly one of them, then fills the calendar fields
 * of both calendar layouts and the air fields of both air layouts, so hidden layouts are filled
 * too. The calendar part gets its lunar date at once, but the suitable and unsuitable activities
 * and the festival arrive through asynchronous callbacks that update the views later.
 */
package com.jaldatec.module.weather.main.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.comm.widget.radius.RadiusTextView
import com.component.statistic.plus.NPStatisticHelper
import com.daldato.calendar.data.bean.FestivalBean
import com.daldato.calendar.data.bean.YJBean
import com.jaldatec.module.weather.constant.Constants
import com.jaldatec.module.weather.databinding.WeatherLayoutHomeCalendarAirCardBinding
import com.jaldatec.module.weather.modules.bean.RealTimeWeatherBean
import unnamed.AqiNavigator
import unnamed.AqiUtils
import unnamed.CalendarHelper
import unnamed.ClickUtils
import unnamed.DataCallback
import unnamed.DateUtils2
import unnamed.FortuneCallback
import unnamed.ImageLoadUtil
import unnamed.PreferenceHelper
import unnamed.TimeUtils
import java.util.Date

/**
 * 首页看日历+空气卡片
 */
class HomeCardCalendarAirView : LinearLayout {
    /**
     * Set by initView, which both constructors reach through the two-argument one, so it is ready
     * before any public call.
     */
    private lateinit var bindingView :WeatherLayoutHomeCalendarAirCardBinding
    constructor(context: Context?) : this(context,null)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        initView(context)
    }

    private fun initView(context: Context?) {
        // Passing this with attachToRoot true adds the inflated card as a child of this
        // LinearLayout.
        bindingView = WeatherLayoutHomeCalendarAirCardBinding.inflate(LayoutInflater.from(context),this,true)
    }

    /**
     * Fills one set of air-quality views; setCalendarDate calls it once for the combined layout
     * and once for the air-only layout.
     */
    private fun setAirQualityInfo(
        realTimeBean: RealTimeWeatherBean,
        layoutAirQuality: ConstraintLayout,
        textAirQuality: TextView,
        textAirAqiValue: RadiusTextView,
        textAirQualityDesc: TextView
    ) {
        val airQualityValue = realTimeBean.airQualityValue
        textAirQuality.text = AqiUtils.getAqiLevelName(airQualityValue)
        textAirAqiValue.text = realTimeBean.airQualityFormatValue
        textAirQualityDesc.text = realTimeBean.aqiDetail
        // The badge colour comes from the same value as the level name, so the text and the colour
        // always show the same level.
        textAirAqiValue.delegate.setBackgroundColor(
            ContextCompat.getColor(
                context, AqiUtils.getAqiColorRes(airQualityValue)
            )
        )
        // Tapping is debounced, logs the level name and opens the air-quality screen with two
        // empty strings.
        layoutAirQuality.setOnClickListener {
            if(ClickUtils.isFastClick()) return@setOnClickListener
            NPStatisticHelper.airQualityClick(AqiUtils.getAqiLevelName(airQualityValue))
            AqiNavigator.open(context, "", "")
        }
    }

    /**
     * Fills one set of calendar views for the given date; imageBg may be null, in which case no
     * background is loaded.
     */
    private fun setCalendarData(
        date: Date,
        commCalendarClyt: ConstraintLayout,
        commCalendarDateNongli: TextView,
        homeCalendarSolarTermLayout: LinearLayout,
        homeCalendarSolarTermText: TextView,
        commCalendarYiContent: TextView,
        commCalendarJiContent: TextView,
        imageBg: ImageView?,
        click: () -> Unit
    ) {
        // When the lunar text is empty, "未知" is shown instead.
        val bartDateStr = TimeUtils.getLunarDateText(date)
        if (!TextUtils.isEmpty(bartDateStr)) {
            commCalendarDateNongli.text = bartDateStr
        } else {
            commCalendarDateNongli.text = "未知"
        }

        // Null data or a failure leaves the views unchanged, so they keep whatever text they had
        // before.
        CalendarHelper.requestYiJi(date, object : FortuneCallback<YJBean?> {
            override fun onSuccess(data: YJBean?) {
                if (data == null) return
                commCalendarYiContent.text = data.yi
                commCalendarJiContent.text = data.ji
            }

            override fun onFail(errorCode: String, message: String) {}
        })

        CalendarHelper.requestFestival(context, object : DataCallback<FestivalBean?> {
            override fun onSuccess(data: FestivalBean?, position: Int) {
                // A traditional festival takes priority over a solar term. If chuantong is empty
                // and solarTerm24 is set, the term is shown; if both are empty the name is null
                // and the row is hidden.
                val festivalName: String? =
                    if (!TextUtils.isEmpty(data?.chuantong)) data?.chuantong else if (!TextUtils.isEmpty(data?.solarTerm24)) data?.solarTerm24 else null
                if (!TextUtils.isEmpty(festivalName)) {
                    homeCalendarSolarTermLayout.visibility = VISIBLE
                    homeCalendarSolarTermText.text = festivalName
                } else {
                    homeCalendarSolarTermLayout.visibility = GONE
                }
            }

            override fun onFail(message: String?, code: String?) {
                homeCalendarSolarTermLayout.visibility = GONE
            }
        })
        // After the debounce, it logs today's date string and opens the calendar for the given
        // date, and only then runs the caller's click.
        commCalendarClyt.setOnClickListener {
            if (ClickUtils.isFastClick()) {
                return@setOnClickListener
            }
            NPStatisticHelper.calendarClick(DateUtils2.getTodayString())
            CalendarHelper.goToCalendar(context, date)
            click()
        }

        // The background URL comes from preferences with an empty default. It is only loaded when
        // it is non-empty and a target view exists; the calendar-only call passes null, so it
        // never gets a background.
        val backgroundUrl = PreferenceHelper.getInstance().getString(Constants.CALENDAR_BACKGROUND, "")
        if (!TextUtils.isEmpty(backgroundUrl) && null != imageBg) {
            ImageLoadUtil.loadRoundImage(
                backgroundUrl, imageBg, 8
            )
        }
    }

    fun setCalendarDate(
        date: Date,
        realTimeBean: RealTimeWeatherBean?,
        isOpenCalendar: Boolean,
        click: () -> Unit
    ) {


        // All three layouts are hidden first so that exactly one ends up visible. If the calendar
        // is off, only air is shown. If it is on and the bean is null or its aqi is at most 0 (for
        // example 0.0), only the calendar is shown. Otherwise both are shown.
        bindingView.layoutBothShow.visibility = GONE
        bindingView.layoutOnlyAir.visibility = GONE
        bindingView.layoutOnlyCalendar.visibility = GONE

        if (!isOpenCalendar) {
            bindingView.layoutOnlyAir.visibility = VISIBLE
        } else {
            if (realTimeBean == null || realTimeBean.aqi <= 0.0) {
                bindingView.layoutOnlyCalendar.visibility = VISIBLE
                NPStatisticHelper.calendarShow("home_page")
            } else {
                bindingView.layoutBothShow.visibility = VISIBLE
                NPStatisticHelper.calendarShow("home_page")
            }
        }

        // Fills the calendar part of the combined layout, the only one with a background image.
        setCalendarData(date,
            bindingView.commCalendarClyt,
            bindingView.commCalendarDateNongli,
            bindingView.homeCalendarSolarTermLayout,
            bindingView.homeCalendarSolarTermText,
            bindingView.commCalendarYiContent,
            bindingView.commCalendarJiContent,
            bindingView.imageBgCalendar,
            click)

        // Fills the calendar-only layout with the same date and click handler but passes no
        // background view.
        setCalendarData(date,
            bindingView.layoutOnlyCalendar,
            bindingView.textOnlyCalendarDateNongli,
            bindingView.onlyCalendarSolarTermLayout,
            bindingView.onlyCalendarSolarTermText,
            bindingView.textOnlyCalendarYiContent,
            bindingView.textOnlyCalendarJiContent,
            null,
            click)

        // With a null bean, neither air layout is touched and both keep their earlier contents,
        // even when the air-only layout is the visible one. Display uses airQualityValue, while
        // the layout choice above uses aqi.
        realTimeBean?.let {
                setAirQualityInfo(
                    it,
                    bindingView.layoutAirQuality,
                    bindingView.textAirQuality,
                    bindingView.textAirAqiValue,
                    bindingView.textAirQualityDesc
                )

                setAirQualityInfo(
                    it,
                    bindingView.layoutOnlyAir,
                    bindingView.textOnlyAirQuality,
                    bindingView.textOnlyAirAqiValue,
                    bindingView.textOnlyAirQualityDesc
                )
        }

    }


}
