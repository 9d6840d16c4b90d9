/*
 * Shows a full-screen alarm over the lock screen that vibrates and plays the alarm sound until the
 * user stops or snoozes it or playback completes. The alarm's settings arrive in the launching
 * intent as a JSON AlarmBean plus a city name. onCreate configures the window and views, and
 * onResume starts playback through AlarmServiceManager with a shared listener whose completion
 * callback finishes the activity. The isStop flag links the buttons to onDestroy: a teardown
 * without a button press schedules a five-minute snooze by saving the bean in the "fiveTime"
 * preference list and calling AlarmReceiver.schedule. An ad is loaded into the flyAd container
 * alongside the alarm.
 */
package com.module.alarm.mvp.activity

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Vibrator
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.comm.ads.lib.AdLibService
import com.comm.ads.lib.bean.AdCommModel
import com.comm.ads.lib.bean.AdRequestParams
import com.comm.ads.lib.listener.AdListener
import com.comm.common_res.helper.AnimUtils
import com.comm.common_sdk.widget.AdRelativeLayoutContainer
import com.component.statistic.plus.NPStatistic
import com.module.alarm.receiver.AlarmReceiver
import com.pelvivel.jk.weabxzl.R
import com.service.alarm.bean.AlarmBean
import com.service.alarm.listen.VideoLister
import unnamed.AlarmServiceManager
import unnamed.ClickUtils2
import unnamed.DateUtils2
import unnamed.DelayedTaskHelper
import unnamed.DeviceUtils2
import unnamed.GsonUtils
import unnamed.LogUtils
import unnamed.PreferenceHelper
import unnamed.StatusBarHelper
import java.util.ArrayList
import java.util.Calendar

class AlarmOutsidActivity : AppCompatActivity() {

    /**
     * Set to true by the stop and snooze buttons and cleared by onResume; onDestroy snoozes the
     * alarm while it is still false.
     */
    var isStop = false
    private var vibrator: Vibrator? = null
    var cityName: String? = null
    val TAG = "xzbAlarmOutSide"
    /**
     * Passed to every start and stop call on AlarmServiceManager. When the sound completes, it
     * cancels vibration and finishes; because no button set isStop, the following onDestroy
     * schedules a snooze.
     */
    private val videoLister = object : VideoLister {
        override fun videoPalyEnd() {
        }

        override fun onVoiceCompletion() {
            Log.d(TAG, "->onVoiceCompletion()->soundCount=${soundCount}")
            LogUtils.d("dongOutsid", "onVoiceCompletion")
            if (vibrator != null) vibrator?.cancel()
            finish()
        }
    }
    /**
     * Starts at 1 and is raised only by the delayed weather-voice runnable; it is otherwise only
     * logged.
     */
    private var soundCount = 1
    var alarmBean: AlarmBean? = null
    /**
     * Kept so the stop and snooze paths can remove it from DelayedTaskHelper before it runs.
     */
    private var delyPlayWeatherRunnable: Runnable? = null

    @SuppressLint("InvalidWakeLockTag")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setWindow(window)
        setContentView(R.layout.alarm_view_show_top)

        // initData looks up views, so it must run after setContentView.
        initData()

        LogUtils.d("dongOutsid", "onCreate")
    }

    /**
     * Merges bean into fivelist by id: every entry with the same id is replaced, otherwise the
     * bean is appended. For example, with ids [1, 2], a bean with id 2 replaces index 1, while id
     * 3 gives [1, 2, 3]. The list is then saved as JSON under "fiveTime" and
     * AlarmReceiver.schedule is called.
     */
    private fun getFiveTime(bean: AlarmBean, fivelist: MutableList<AlarmBean>) {
        var isSet = false
        if (fivelist.size > 0) {
            for (i in 0..fivelist.size - 1) {
                if (fivelist[i].id == bean.id) {
                    fivelist.set(i, bean)
                    isSet = true
                }
            }
        }
        if (!isSet) {
            fivelist.add(bean)
        }
        LogUtils.d("dongOutsid", "设置1分钟后在响  json=${GsonUtils.init().toJson(fivelist)}")
        PreferenceHelper.getInstance().putString("fiveTime", GsonUtils.init().toJson(fivelist))
        AlarmReceiver.schedule(this)
    }

    fun initData() {
        val root = findViewById<LinearLayout>(R.id.llyout)
        StatusBarHelper.setTranslucentForView(this, 0, root)

        // The bean is parsed only when the extra is non-empty; otherwise alarmBean stays null and
        // setFiveTime later creates a fresh one.
        val bean = intent.getStringExtra("alarmBean")
        LogUtils.d("dongOutsid", "bean=${bean}")
        LogUtils.d("dongOutsid", "CITYNAME=${intent.getStringExtra("cityName")}")
        if (!TextUtils.isEmpty(intent.getStringExtra("alarmBean"))) {
            alarmBean = GsonUtils.init().fromJson(intent.getStringExtra("alarmBean"), AlarmBean::class.java)
        }
        if (intent.getStringExtra("cityName") != null) {
            cityName = intent.getStringExtra("cityName")
        }
        // Vibration requires a parsed bean with isShock set and a device that can vibrate.
        vibrator = getSystemService(VIBRATOR_SERVICE) as Vibrator?
        if (alarmBean != null && alarmBean!!.isShock && vibrator!!.hasVibrator()) {
            // The pattern waits 100 ms, vibrates 2 s, pauses 1 s, vibrates 1 s and pauses 3 s.
            // Repeat index 0 loops it from the start until cancel is called.
            vibrator!!.vibrate(longArrayOf(100, 2000, 1000, 1000, 3000), 0) //振动
        }
        // Rapid repeat taps are dropped via ClickUtils2.isFastClick. isStop is set before finish
        // so onDestroy skips the snooze.
        findViewById<Button>(R.id.alarm_show_stop).setOnClickListener(View.OnClickListener {
            if (ClickUtils2.isFastClick()) {
                return@OnClickListener
            }
            DelayedTaskHelper.removeTask(delyPlayWeatherRunnable)
            AlarmServiceManager.getInstance().stopPlayVideo(this, videoLister)
            isStop = true
            finish()
        })
        // setFiveTime stores the snooze first, and isStop then keeps onDestroy from calling
        // setFiveTime a second time.
        findViewById<TextView>(R.id.alarm_show_five).setOnClickListener(View.OnClickListener {
            if (ClickUtils2.isFastClick()) {
                return@OnClickListener
            }
            setFiveTime()
            isStop = true
            AlarmServiceManager.getInstance().stopPlayVideo(this, videoLister)
            finish()
        })
        // The city line is filled only when the intent carried a city name; otherwise the layout's
        // own text stays.
        if (cityName != null) findViewById<TextView>(R.id.textAlarm).text =
            String.format(resources.getString(R.string.alarm_city_name), cityName)

        // 广告
        loadAd()
    }

    /**
     * Requests an ad for the jike_desktop_alarm position through the AdLibService found via
     * ARouter. If no service is registered, no ad is requested and the container keeps its layout
     * state.
     */
    private fun loadAd() {
        val adRequestParams = AdRequestParams().setActivity(this).setAdPosition("jike_desktop_alarm")

        val adLibService = ARouter.getInstance().navigation(AdLibService::class.java) ?: return
        adLibService.loadAd(adRequestParams, object : AdListener {
            override fun onAdExposed(adCommModel: AdCommModel<*>?) {
            }

            override fun onAdClicked(adCommModel: AdCommModel<*>?) {
            }

            // Close events from the "bxm" source leave the container as it is; any other source
            // scales it away.
            override fun onAdClose(adCommModel: AdCommModel<*>?) {
                if (adCommModel != null && TextUtils.equals(
                        adCommModel.adSource,
                        "bxm"
                    )
                ) {
                    return
                }
                AnimUtils.dismissScale(findViewById<AdRelativeLayoutContainer>(R.id.flyAd))
            }

            // Errors from the "bxm" source are ignored; for other sources the container is hidden
            // if it exists.
            override fun onAdError(adCommModel: AdCommModel<*>?, code: Int, msg: String?) {
                if (adCommModel != null && TextUtils.equals(
                        adCommModel.adSource,
                        "bxm"
                    )
                ) {
                    return
                }
                if (findViewById<AdRelativeLayoutContainer>(R.id.flyAd) == null) {
                    return
                }
                findViewById<AdRelativeLayoutContainer>(R.id.flyAd).visibility = View.GONE
            }

            // A success without an ad view changes nothing. Otherwise the container's old views
            // are replaced by the new ad view, which is made visible and scaled in.
            override fun onAdSuccess(adCommModel: AdCommModel<*>?) {
                if (findViewById<AdRelativeLayoutContainer>(R.id.flyAd) == null) {
                    return
                }
                if (adCommModel == null || adCommModel.adView == null) {
                    return
                }
                findViewById<AdRelativeLayoutContainer>(R.id.flyAd).removeAllViews()
                findViewById<AdRelativeLayoutContainer>(R.id.flyAd).visibility = View.VISIBLE
                findViewById<AdRelativeLayoutContainer>(R.id.flyAd).addView(adCommModel.adView)
                AnimUtils.showScale(findViewById<AdRelativeLayoutContainer>(R.id.flyAd))
            }
        })
    }

    private fun playWeatherVoice() {
        delyPlayWeatherRunnable = Runnable {
            soundCount++
            AlarmServiceManager.getInstance().startPlayVideo(this@AlarmOutsidActivity, videoLister)
            Log.d(TAG, "->playWeatherVoice()->开始播放=$soundCount")

        }
        DelayedTaskHelper.postTask(delyPlayWeatherRunnable)
    }

    /**
     * Takes the time five minutes from now in DateUtils2.getHH form and marks the bean open with
     * that time. It then merges the bean into the stored "fiveTime" list and cancels any pending
     * delayed voice task. With no stored list it starts from an empty one, so the first snooze
     * yields a one-element list.
     */
    private fun setFiveTime() {
        //创建一个日历实例，并初始化为当前系统时间
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.MINUTE, 5)
        var snoozeTime = DateUtils2.getHH(calendar.time)
        if (alarmBean == null) alarmBean = AlarmBean()
        alarmBean!!.isOpen = true
        alarmBean!!.times = snoozeTime
        var fivelist: MutableList<AlarmBean> = ArrayList<AlarmBean>()
        if (!TextUtils.isEmpty(PreferenceHelper.getInstance().getString("fiveTime", ""))) {
            fivelist = GsonUtils.init().fromJsonList(
                PreferenceHelper.getInstance().getString("fiveTime", ""),
                AlarmBean::class.java
            )
        }
        getFiveTime(alarmBean!!, fivelist)
        DelayedTaskHelper.removeTask(delyPlayWeatherRunnable)
        LogUtils.d("dongOutsid", "设置1分钟后在响")
    }

    /**
     * Makes the window fullscreen and, unless DeviceUtils2 reports a restricted device, shows it
     * over the lock screen and dismisses the keyguard. On Lollipop and later, content is laid out
     * under a transparent navigation bar. Any exception is logged, so the activity still opens.
     */
    private fun setWindow(window: Window?) {
        if (window == null) return
        try {
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)

            if (!DeviceUtils2.isRestrictedDevice()) {
                window.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED)
                window.addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD)
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                window.navigationBarColor = Color.TRANSPARENT
            }
        } catch (e: Exception) {
            LogUtils.e("Lock ==> setLockerWindow err====>${e.message}")
        }
    }

    /**
     * Any teardown not preceded by a button press snoozes the alarm, including completion of the
     * sound or the system closing the activity. Playback and vibration are stopped in both cases.
     */
    override fun onDestroy() {
        if (!isStop) {
            LogUtils.d("dongOutsid", "自动播放结束")
            setFiveTime()
        } else {
            LogUtils.d("dongOutsid", "手动停止")
        }
        AlarmServiceManager.getInstance().stopPlayVideo(this, videoLister)
        if (vibrator != null) vibrator?.cancel()
        super.onDestroy()

    }

    /**
     * Ends the desktop_alarm page statistic that onResume starts.
     */
    override fun onPause() {
        super.onPause()
        LogUtils.d("dongOutsid", "onPause")
        NPStatistic.onViewPageEnd("desktop_alarm", "")
    }

    /**
     * Each resume clears isStop and starts playback again, pairing with onStop, which stops
     * playback and vibration.
     */
    override fun onResume() {
        super.onResume()
        LogUtils.d("dongOutsid", "onResume")
        isStop = false
        NPStatistic.onViewPageStart("desktop_alarm")
        AlarmServiceManager.getInstance().startPlayVideo(this@AlarmOutsidActivity, videoLister)
    }

    override fun onStop() {
        super.onStop()
        LogUtils.d("dongOutsid", "onStop")

        AlarmServiceManager.getInstance().stopPlayVideo(this, videoLister)
        if (vibrator != null) vibrator?.cancel()
    }

}
