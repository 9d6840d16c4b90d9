/*
 * Shows the 45-day forecast. setupActivityComponent wires MainModel and MainPresenter in code.
 * initData binds the status view, registers with EventBus and requests the data, and the results
 * arrive through setWeatherData or setNoWeatherData. setWeatherData lays the days out in a
 * ViewPager of 35-cell calendar pages, shows one day's summary in a text line and lists the rain
 * days. A CalendarSelectEvent from a page replaces that summary; the subscription lasts until
 * onDestroy.
 */
package com.weather.module_days.mvp.ui.activity

import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.comm.common_res.entity.D45WeatherX
import com.comm.common_sdk.base.activity.BaseBusinessPresenterActivity
import com.comm.widget.empty.JkStatusView
import com.comm.widget.title.CommonTitleLayout
import com.jess.arms.base.BaseActivity_MembersInjector
import com.jess.arms.di.component.AppComponent
import com.pelvivel.jk.weabxzl.R
import com.weather.module_days.mvp.adapter.WeatherRainVerticalAdapter
import com.weather.module_days.mvp.contract.MainContract
import com.weather.module_days.mvp.entity.CalendarBlankDay
import com.weather.module_days.mvp.entity.CalendarSelectEvent
import com.weather.module_days.mvp.entity.D45AllWeather
import com.weather.module_days.mvp.model.MainModel
import com.weather.module_days.mvp.presenter.MainPresenter
import com.weather.module_days.mvp.ui.fragment.CalendarSelectFragment
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber
import unnamed.StatusRetryListener
import unnamed.StatusViewHelper
import java.util.Calendar

/**
 * The 45-day forecast: the days on calendar pages of five weeks, the chosen day's weather under
 * them (today at first), and the days of rain.
 */
class FortyFiveDaysActivity : BaseBusinessPresenterActivity<MainPresenter>(), MainContract.View {
    private lateinit var detail: TextView
    private lateinit var statusView: JkStatusView

    /**
     * Creates the model and presenter directly, fills from the AppComponent the fields injection
     * would otherwise set, and stores the presenter as mPresenter.
     */
    override fun setupActivityComponent(appComponent: AppComponent) {
        val model = MainModel(appComponent.repositoryManager())
        model.mGson = appComponent.gson()
        model.mApplication = appComponent.application()
        val presenter = MainPresenter(model, this)
        presenter.mAppManager = appComponent.appManager()
        presenter.mImageLoader = appComponent.imageLoader()
        presenter.mApplication = appComponent.application()
        presenter.mErrorHandler = appComponent.rxErrorHandler()
        BaseActivity_MembersInjector.injectMPresenter(this, presenter)
    }

    override fun initView(savedInstanceState: Bundle?): Int = R.layout.activity_forty_five_days

    override fun initData(savedInstanceState: Bundle?) {
        findViewById<CommonTitleLayout>(R.id.commonTitleLayout).setTitleText("45天天气")
        detail = findViewById(R.id.text_day_detail)
        statusView = findViewById(R.id.jkStatusView)
        // Both the empty retry and the error retry request the data again; the loading state set
        // below shows until an answer arrives.
        StatusViewHelper.getInstance().bindStatusView(this, statusView, object : StatusRetryListener {
            override fun emptyRetryClick() {
                mPresenter?.getWeather45Days()
            }

            override fun errorRetryClick() {
                mPresenter?.getWeather45Days()
            }
        })
        StatusViewHelper.getInstance().setLoading(true, statusView)
        // Registering before the request lets the activity hear a calendar selection as soon as
        // the pages exist.
        EventBus.getDefault().register(this)
        mPresenter?.getWeather45Days()
    }

    override fun setWeatherData(weather: D45AllWeather) {
        val days = weather.days
        // A response whose days decode to nothing (missing, undecodable or empty) is handled like
        // no data.
        if (days.isEmpty()) {
            setNoWeatherData()
            return
        }
        StatusViewHelper.getInstance().setLoading(false, statusView)
        StatusViewHelper.getInstance().setNoData(false, statusView)
        // blank cells up to the first day's weekday (Sunday first), then five weeks a page
        val cells = ArrayList<MultiItemEntity>()
        val first = Calendar.getInstance().apply { timeInMillis = days[0].date }
        // DAY_OF_WEEK runs from SUNDAY (1) to SATURDAY (7), so a first day on a Wednesday (4) gets
        // three blank cells and lands in the fourth column.
        repeat(first.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY) { cells.add(CalendarBlankDay()) }
        cells.addAll(days)
        // Example: 3 blanks plus 45 days make 48 cells, split into one page of 35 and one page of
        // 13.
        val pages = cells.chunked(35).map { ArrayList(it) }
        // This is -1 when no day is marked as today.
        val todayIndex = cells.indexOfFirst { it is D45WeatherX && it.isToday }
        findViewById<ViewPager>(R.id.forty_five_pager).adapter =
            object : FragmentPagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
                override fun getCount(): Int = pages.size

                override fun getItem(position: Int): Fragment = CalendarSelectFragment.newInstance(
                    pages[position], if (todayIndex / 35 == position) todayIndex % 35 else -1, position)
            }
        // When no day is today, the first day is shown instead.
        showDay(if (todayIndex >= 0) cells[todayIndex] as D45WeatherX else days[0])
        val rain = findViewById<RecyclerView>(R.id.rain_recycler)
        rain.layoutManager = LinearLayoutManager(this)
        // A null rain list is passed on as null.
        rain.adapter = WeatherRainVerticalAdapter(weather.d45_rain_trend?.toMutableList())
    }

    override fun setNoWeatherData() {
        StatusViewHelper.getInstance().setLoading(false, statusView)
        StatusViewHelper.getInstance().setNoData(true, statusView)
    }

    @Subscriber
    fun onDaySelected(event: CalendarSelectEvent) {
        showDay(event.weather)
    }

    private fun showDay(day: D45WeatherX) {
        detail.text = "${day.getDateDesc(1)}  ${day.getWeatherStatus(false) ?: ""}  ${day.tempScopeValue}"
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun showMessage(message: String) {
    }

    override fun launchActivity(intent: Intent) {
        startActivity(intent)
    }

    override fun killMyself() {
        finish()
    }

    override fun showLoading() {
    }

    override fun hideLoading() {
    }
}
