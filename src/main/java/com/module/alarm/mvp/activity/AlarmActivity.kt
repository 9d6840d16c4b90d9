/*
 * Edits one weather alarm or creates a new one, keeping all alarms as a JSON list under the
 * "alarmData" preference. initData loads that list, takes the alarm to edit from the "alarmBean"
 * extra, shows an inline hour-and-minute wheel whose changes keep `time` current, then wires the
 * buttons. The repeat popup replaces mAlarmBean with its result. Confirming in the success popup
 * calls setAlarmTimeData, which merges mAlarmBean into the list by id, stores it and calls
 * AlarmReceiver.schedule. Delete removes the entry with the same id, stores the list and calls the
 * same scheduler. Both paths then finish the activity.
 */
package com.module.alarm.mvp.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.comm.common_sdk.base.activity.BaseBusinessPresenterActivity
import com.pelvivel.jk.weabxzl.R
import com.jess.arms.di.component.AppComponent
import com.jess.arms.integration.EventBusManager
import com.module.alarm.mvp.presenter.AlarmPresenter
import com.module.alarm.popw.AlarmDeletePopup
import com.module.alarm.popw.AlarmSucessPopup
import com.module.alarm.popw.AlarmTopPopup
import com.module.alarm.receiver.AlarmReceiver
import com.service.alarm.bean.AlarmBean
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import kotlinx.android.synthetic.main.activity_alarm.*
import razerdp.basepopup.BasePopupWindow
import unnamed.AlarmCallback
import unnamed.ClickUtils
import unnamed.DateHelper
import unnamed.DateUtils
import unnamed.DensityUtils
import unnamed.GsonUtils
import unnamed.PreferenceHelper
import unnamed.StatusBarHelper
import unnamed.TaskEventBean
import unnamed.TimeSelectorBuilder

/**
 * ================================================
 * Description:修改闹钟
 *
 */
class AlarmActivity : BaseBusinessPresenterActivity<AlarmPresenter>() {
    /**
     * Alarms loaded from preferences in initData. It stays empty when nothing is stored, and it is
     * the list that save and delete rewrite.
     */
    var listData: MutableList<AlarmBean> = ArrayList()
    /**
     * The alarm being edited. Null means a new alarm, and setAlarmTimeData then creates one with
     * repeat "one".
     */
    var mAlarmBean: AlarmBean? = null
    var alarmTopPopup: AlarmTopPopup? = null
    /**
     * Set once setAlarmTimeData matches an id in the list and never reset, so it only covers the
     * single save that comes before finish.
     */
    var isReplace = false
    /**
     * Text that gets saved. It starts from the current time, then is overwritten by an edited
     * alarm's stored time and by every wheel change.
     */
    var time: String = ""
    /**
     * When true, saving posts a "weather_alarm" TaskEventBean before finishing.
     */
    var isTask: Boolean = false
    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_alarm
    }

    override fun initData(savedInstanceState: Bundle?) {
        time = DateUtils.getHH(Date())
        StatusBarHelper.setTranslucentForView(this, 0, alarm_title_view)
        alarm_title_view.setTitleText("添加天气闹钟")
        alarm_title_view.setLeftTitleColor(R.color.white)
        alarm_title_view.backImageView.setColorFilter(resources.getColor(R.color.white))
        alarm_title_view.setBgColor(R.color.public_color_transparent)
        // With no stored text, listData stays the empty ArrayList, so a save writes a one-element
        // list.
        if (!TextUtils.isEmpty(PreferenceHelper.getInstance().getString("alarmData", ""))) {
            listData = GsonUtils.getInstance().fromJsonList(PreferenceHelper.getInstance().getString("alarmData", ""), AlarmBean::class.java)
        }
        if (intent.getSerializableExtra("alarmBean") != null) {
            mAlarmBean = intent.getSerializableExtra("alarmBean") as AlarmBean
        }
        // A boolean extra is boxed, so it is non-null through getSerializableExtra whenever it was
        // put; only then is it read as a boolean.
        if (intent.getSerializableExtra("isTask") != null) {
            isTask = intent.getBooleanExtra("isTask", false)
        }
        // Only the first repeat entry drives the label.
        if (mAlarmBean != null && mAlarmBean!!.getRepeatTimes() != null
                && mAlarmBean!!.getRepeatTimes().size > 0) {
            ringType.text = DateHelper.getInstance().getRepeatTypeText(mAlarmBean!!.getRepeatTimes()[0])
        }
        // Delete is shown only when editing. A new alarm instead gets 27dp side margins on the
        // commit button.
        if (mAlarmBean != null) {
            alarm_delete.visibility = View.VISIBLE
            switchButton.isChecked = mAlarmBean!!.isShock
        } else {
            val layoutParams: ViewGroup.LayoutParams? = alarm_commit.layoutParams
            // The commit button must sit in a LinearLayout, or this cast throws.
            val params: LinearLayout.LayoutParams = layoutParams as LinearLayout.LayoutParams
            params.setMargins(DensityUtils.dp2px(this, 27f), 0, DensityUtils.dp2px(this, 27f), 0)
            alarm_commit.layoutParams = params
        }

        // The wheel is drawn into flySelect rather than a dialog. Its select callback does
        // nothing, so only the change listener feeds `time`.
        val pvTime = TimeSelectorBuilder(this) { _, _ -> }.setDialog(false).setDecorView(
                flySelect).setType(booleanArrayOf(false, false, false, true, true, false)).setBgColor(resources.getColor(android.R.color.transparent)).setTitleBgColor(
                resources.getColor(android.R.color.transparent)).setTextColorCenter(resources.getColor(R.color.white)).setLineSpacingMultiplier(1.1f).setDividerColor(
                resources.getColor(android.R.color.transparent)).setItemVisibleCount(5).setTextColorOut(resources.getColor(R.color.whitle_30)).setAlphaGradient(true).setCyclic(false).setCenterLabel(
                true).setOutSideCancelable(true).setItemHeight(DensityUtils.dp2px(this, 43f))
                .setLayoutRes(R.layout.alarm_pickerview_time) { v: View? -> }.setTimeSelectChangeListener { date ->
                    time = DateUtils.getHH(date)
                }
        if (mAlarmBean != null) {
            if (!TextUtils.isEmpty(mAlarmBean!!.getTimes())) {
                // The stored text must match HH:mm, or parse throws. The wheel then starts at that
                // hour and minute, and `time` keeps the stored text as is.
                val sdf: SimpleDateFormat = SimpleDateFormat("HH:mm")
                val date: Date = sdf.parse(mAlarmBean!!.getTimes())
                val calendar: Calendar = Calendar.getInstance()
                calendar.time = date
                pvTime.setDate(calendar)
                time = mAlarmBean!!.getTimes()
            }
        }
        pvTime.build().show(false)
        onclick()
    }


    private fun onclick() {
        repeatTimes.setOnClickListener {
            // Built once on first click with mAlarmBean as it was then, and reused on later
            // clicks.
            if (alarmTopPopup == null) {
                alarmTopPopup = AlarmTopPopup(this@AlarmActivity, rlyTop, object : AlarmCallback {
                    override fun alarmItem(isSuncess: Boolean, alarmBean: AlarmBean?) {
                        if (isSuncess) {
                            // A successful result replaces mAlarmBean as a whole. A null bean
                            // makes it null, so a later save creates a new alarm. A bean carrying
                            // a stored id replaces that entry.
                            mAlarmBean = alarmBean
                            if (mAlarmBean != null && mAlarmBean!!.getRepeatTimes() != null && mAlarmBean!!.getRepeatTimes().size > 0) {
                                ringType.text = DateHelper.getInstance().getRepeatTypeText(mAlarmBean!!.getRepeatTimes()[0])
                            }
                        }
                    }
                }, mAlarmBean)
            }

            alarmTopPopup!!.setShowPopupWindow(rlyTop)
        }

        alarm_commit.setOnClickListener {
            if (ClickUtils.isFastClick()) {
                return@setOnClickListener
            }
            // Saving happens only when the popup calls sucess; its argument is not checked.
            val window: BasePopupWindow = AlarmSucessPopup(this@AlarmActivity,
                    object : AlarmCallback {
                        override fun sucess(sucess: Boolean) {
                            setAlarmTimeData(listData)
                            if (isTask) {
                                EventBusManager.getInstance().post(TaskEventBean("weather_alarm"))
                            }
                            finish()
                        }

                    })
            window.setPopupGravity(Gravity.CENTER)
            // Touches outside cannot dismiss it, so the user must answer the popup.
            window.setOutSideDismiss(false)
            window.showPopupWindow()
        }

        alarm_delete.setOnClickListener {
            val mAlarmDeletePopup: AlarmDeletePopup = AlarmDeletePopup(this@AlarmActivity,
                    object : AlarmCallback {
                        override fun delete() {
                            // mAlarmBean is non-null here because delete is only visible when
                            // editing. The loop returns right after removing, so it never iterates
                            // over the shrunk list. If no id matches, nothing is stored and the
                            // activity stays open.
                            for (i in listData.indices) {
                                val alarmBeanIn = listData[i]
                                if (alarmBeanIn.getId() == mAlarmBean!!.getId()) {
                                    listData.remove(alarmBeanIn)
                                    PreferenceHelper.getInstance().putString("alarmData", GsonUtils.getInstance().toJson(listData))
                                    AlarmReceiver.schedule(this@AlarmActivity)
                                    finish()
                                    return
                                }
                            }
                        }

                    })
            mAlarmDeletePopup.showPopupWindow()
        }
    }

    /**
     * 保存闹钟设置
     * [List]
     */
    fun setAlarmTimeData(list: MutableList<AlarmBean>) {
        // Runs on save. It fills mAlarmBean from `time` and the shock switch, always marks it
        // open, and then either replaces each entry with the same id or appends it with a fresh
        // id.
        if (mAlarmBean == null) {
            mAlarmBean = AlarmBean()
            mAlarmBean!!.setRepeatTimes("one")
        }
        mAlarmBean!!.setTimes(time)
        mAlarmBean!!.open = true
        mAlarmBean!!.setShock(switchButton.isChecked)
        for (i in list.indices) {
            val alarmBeanIn = list[i]
            // Every entry with a matching id is replaced, not only the first.
            if (alarmBeanIn.getId() == mAlarmBean!!.getId()) {
                //用修改后的闹钟替换原有数据
                list[i] = mAlarmBean!!
                isReplace = true
            }
        }
        // For example, stored ids 0, 2 and 5 give 6, and an empty list gives 0.
        if (!isReplace) {
            // A new id is one above the highest stored id, so no stored alarm has it.
            mAlarmBean!!.setId((list.maxOfOrNull { it.getId() } ?: -1) + 1)
            list.add(mAlarmBean!!)
        }
        // The whole list is written before AlarmReceiver.schedule is called with this activity.
        PreferenceHelper.getInstance().putString("alarmData", GsonUtils.getInstance().toJson(list))
        AlarmReceiver.schedule(this)
    }

    override fun setupActivityComponent(appComponent: AppComponent) {

    }
}
