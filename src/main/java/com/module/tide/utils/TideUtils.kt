/*
 * Formats tide data and drives the tide trend display. The reference time is the stored server
 * time, or the device clock if none is stored. tideTrendDeal scans the hourly points after that
 * time to find the next turning point, writes a rising or falling message with a countdown, and
 * after 300 ms scrolls the chart to the part of the day already passed.
 */
package com.module.tide.utils

import android.annotation.SuppressLint
import android.os.Handler
import android.widget.TextView
import com.comm.tide.service.HourDataBean
import com.module.tide.wight.TideIndexHorizontalScrollView
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import unnamed.DateUtils2
import unnamed.PreferenceHelper

object TideUtils {
    /**
     * 获取下次涨/退潮提醒的时间
     */
    private fun getNextTimeRemind(nextMPortBean: HourDataBean): String {
        //系统服务时间
        val systemServiceTime: Long = getSystemServiceTimeLong()
        //高点/低点的时间(单位:秒)
        val highLowPointTime: Long = (nextMPortBean.issueTime - systemServiceTime) / 1000
        var nextTimeRemind = ""
        // A point at or before the reference time gives an empty string. For example, 5400 s gives
        // "1小时30分钟", and 1500 s gives "25分钟".
        if (highLowPointTime > 0) {
            val hour: Long = highLowPointTime / 3600
            val min: Long = (highLowPointTime - hour * 3600) / 60
            if (hour > 0) {
                nextTimeRemind = "$hour" + "小时" + min + "分钟"
            } else {
                nextTimeRemind = "$min" + "分钟"
            }
        }
        return nextTimeRemind
    }

    /**
     * Parses a yyyy-MM-dd HH:mm:ss string in the default locale into epoch milliseconds, or
     * returns null if parsing fails.
     */
    private fun getStringToDate(time: String): Long? {
        val sdf =
            SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        val date: Date?
        try {
            date = sdf.parse(time)
            return date?.time
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return null
    }

    fun getSystemServiceTimeLong(): Long {
        //-1表示未成功获取服务器时间，取本机时间
        var systemServiceTime =
            PreferenceHelper.getInstance().getLong("service_time", -1)
        if (systemServiceTime == -1L) {
            systemServiceTime = System.currentTimeMillis()
        }
        return systemServiceTime
    }

    fun retainDecimal(value: Double): String {
        // Formats in the default locale, so the decimal separator can vary; 1.26 becomes "1.3m".
        return String.format("%.1f", value) + "m"
    }



    /**
     * 将当前的时间，转换成 指定格式时间
     */
    fun tideCurrentTimeChange(longTime: Long): String {
        return DateUtils2.getMmDdByDate(
            Date(longTime)
        ) + " " + DateUtils2.xq_referred(
            Date(longTime)
        ) + " " + DateUtils2.getHhMmByDate(
            Date(longTime)
        )
    }

    /**
     * 数据处理
     * @param tvRemind 处理提醒
     * @param scrollView 高度 和 滑动的位置
     * @param hourData 数据
     */
    @SuppressLint("LogNotTimber")
    fun tideTrendDeal(
        tvRemind: TextView,
        scrollView: TideIndexHorizontalScrollView,
        hourData: List<HourDataBean>
    ) {
        var nextHighLowBean: HourDataBean? = null
        val systemServiceTimeLong: Long = TideUtils.getSystemServiceTimeLong()
        var index = 0
        var upOrDown = 0  //1:涨,2：落

        // The first point is skipped because the direction test needs a predecessor. The first
        // future point sets the direction, and later points extend the run while the height keeps
        // moving that way.
        for (hourDataBean in hourData) {
            val height = hourDataBean.height
            if (hourDataBean.issueTime > systemServiceTimeLong && index != 0) {
                //找出第一个满足条件
                if (upOrDown == 0) {
                    upOrDown = if (height > hourData[index - 1].height) 1 else 2
                    nextHighLowBean = hourDataBean
                } else if (upOrDown == 1) { //找出比前一个saoData大的,并将nextHighLow指向它的引用,当后一个比前一个小,后面的就不找了
                    // Example: a past 1.0 followed by future points 1.2, 1.5, 1.4 sets rising at
                    // 1.2, moves to 1.5 and stops at 1.4, so 1.5 is reported. An equal height also
                    // ends the run.
                    if (nextHighLowBean!!.height < height) {
                        nextHighLowBean = hourDataBean
                    } else {
                        break
                    }
                } else if (upOrDown == 2) { //找出比前一个saoData小的,并将nextHighLow指向它的引用,当后一个比前一个大,后面的就不找了
                    if (nextHighLowBean!!.height > height) {
                        nextHighLowBean = hourDataBean
                    } else {
                        break
                    }
                }
            }
            index++
        }
        // When no future point follows an earlier one, neither the text nor the scroll changes.
        if (nextHighLowBean == null) return
        val nextHighLowTide = String.format("%.1f", nextHighLowBean.height)

        val nextTimeRemind: String = getNextTimeRemind(nextHighLowBean)

        if (upOrDown == 1) {
            val result: String =
                "正在涨潮，" + nextTimeRemind + "后涨至高点，将达" + nextHighLowTide + "米"
            tvRemind.text = result
        } else if (upOrDown == 2) {
            val result: String =
                "正在退潮，" + nextTimeRemind + "后降至低点，将达" + nextHighLowTide + "米"
            tvRemind.text = result
        }
        // Runs on the current thread's Looper and scrolls to width × seconds since midnight ÷
        // 86400. At 06:00 with a 2000 px chart, x is 500.
        Handler().postDelayed({
            val str: String = DateUtils2.parseYyyyMmDd(Date(systemServiceTimeLong))
            val startTime: Long = getStringToDate("$str 00:00:00") ?: return@postDelayed
            val timeCha: Long = (systemServiceTimeLong - startTime)/1000
            val dayProportion: Float = timeCha / (1440 * 60f)
            scrollView.smoothScrollTo((scrollView.tideSingleLineChartViewWidth * dayProportion).toInt(), 0);
        },300)
    }
}
