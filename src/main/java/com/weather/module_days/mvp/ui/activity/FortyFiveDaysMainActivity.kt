/*
 * Sets up a demo screen that links a horizontal scroll view to a single-line chart, fills four
 * labels with fixed temperature text, and opens FortyFiveDaysActivity from a click handler.
 * initView supplies the layout resource; initData looks its views up by id, so that layout must
 * already be set as the content when initData runs.
 */
package com.weather.module_days.mvp.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.comm.common_sdk.base.activity.BaseBusinessPresenterActivity
import com.comm.fortyfive.FortyFiveDaysService
import com.pelvivel.jk.weabxzl.R
import com.jess.arms.di.component.AppComponent
import com.jess.arms.mvp.IPresenter
import com.weather.module_days.widget.IndexHorizontalScrollView
import com.weather.module_days.widget.SingleLineChartView

class FortyFiveDaysMainActivity : BaseBusinessPresenterActivity<IPresenter?>() {
    override fun initData(savedInstanceState: Bundle?) {
        // The router is initialised before the navigation call on the next line, which asks it for
        // a service.
        ARouter.init(application)
        val fortyFiveDaysService =
            ARouter.getInstance().navigation(FortyFiveDaysService::class.java)
            val mSingleLineChartView = findViewById<SingleLineChartView>(R.id.chartview)
            val mScrollView =
                findViewById<IndexHorizontalScrollView>(R.id.scrollView)
            mScrollView.setTodayChartView(mSingleLineChartView)
            val textFirst = findViewById<TextView>(R.id.text_first)
            val textSecond = findViewById<TextView>(R.id.text_second)
            val textThird = findViewById<TextView>(R.id.text_third)
            val textFourth = findViewById<TextView>(R.id.text_fourth)

            // The template "${22}°" renders as "22°", the same output as the plain literal form
            // used on the two lines below.
            textFirst.text = "${22}°"
            textSecond.text = "18°"
            textThird.text = "14°"
            textFourth.text = "${9}°"

            // Re-measures and redraws the chart after the scroll view has been linked to it.
            mSingleLineChartView.requestLayout()
            mSingleLineChartView.invalidate();


    }

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_main
    }

    override fun setupActivityComponent(appComponent: AppComponent) {
    }

    /**
     * Takes a View argument, the signature a layout onClick attribute needs for a handler method.
     */
    fun turn45Days(view: View) {
        startActivity(Intent(this, FortyFiveDaysActivity::class.java))
    }
}
