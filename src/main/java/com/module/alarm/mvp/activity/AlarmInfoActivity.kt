/*
 * Lists the stored weather alarms and opens AlarmActivity either to edit one or to add a new one.
 * All the work happens in onResume: the "alarmData" JSON is parsed again, and a new AlarmAdpater
 * is built and attached each time. Because of this, anything AlarmActivity saved or deleted shows
 * once the user returns. initData does nothing.
 */
package com.module.alarm.mvp.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.comm.common_sdk.base.activity.BaseBusinessPresenterActivity
import com.pelvivel.jk.weabxzl.R
import com.jess.arms.di.component.AppComponent
import com.module.alarm.mvp.adapter.AlarmAdpater
import com.module.alarm.mvp.presenter.AlarmPresenter
import com.service.alarm.bean.AlarmBean
import kotlinx.android.synthetic.main.activty_alarm_all.*
import unnamed.ClickUtils
import unnamed.GsonUtils
import unnamed.PreferenceHelper
import unnamed.StatusBarHelper

/**
 * ================================================
 * Description:闹钟列表
 *
 */
class AlarmInfoActivity : BaseBusinessPresenterActivity<AlarmPresenter>() {
    /**
     * Replaced only when the stored text is non-empty and parses. Otherwise the previous list is
     * shown, which at first is empty.
     */
    var listData: MutableList<AlarmBean>? = ArrayList()
    var adpater: AlarmAdpater? = null

    private fun initAlarmData() {
        StatusBarHelper.setTranslucentForView(this, 0, alarm_all_title_view)
        StatusBarHelper.setLightMode(this)
        alarm_all_title_view.setTitleText("天气闹钟")
        alarm_all_title_view.setBgColor(R.color.public_color_transparent)
        if (!TextUtils.isEmpty(PreferenceHelper.getInstance().getString("alarmData", ""))) {
            // A parse failure is swallowed, leaving listData as it was.
            try {
                listData = GsonUtils.getInstance().fromJsonList(PreferenceHelper.getInstance().getString("alarmData", ""), AlarmBean::class.java)
            } catch (e: Exception) {

            }
        }
        // A row click passes that bean as the "alarmBean" extra. AlarmActivity then finds the
        // stored entry again by its id when saving or deleting.
        adpater = AlarmAdpater(this, listData) { position: Int ->
            if (!ClickUtils.isFastClick()) {
                val intent = Intent(this@AlarmInfoActivity, AlarmActivity::class.java)
                intent.putExtra("alarmBean", listData!![position])
                startActivity(intent)
            }
        }
        alarm_all_recyclerview.layoutManager = LinearLayoutManager(this)
        alarm_all_recyclerview.adapter = adpater
        // Starting without an extra makes AlarmActivity treat the alarm as new.
        alarm_all_title_add.setOnClickListener(View.OnClickListener {
            if (ClickUtils.isFastClick()) {
                return@OnClickListener
            }
            val intent = Intent(this@AlarmInfoActivity, AlarmActivity::class.java)
            startActivity(intent)
        })
    }

    /**
     * Reloading on every resume picks up changes made in AlarmActivity.
     */
    override fun onResume() {
        super.onResume()
        initAlarmData()
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activty_alarm_all
    }

    override fun initData(savedInstanceState: Bundle?) {

    }

    override fun setupActivityComponent(appComponent: AppComponent) {

    }

}
