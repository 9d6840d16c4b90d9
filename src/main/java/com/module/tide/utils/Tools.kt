/*
 * Extension functions that format an hourly tide point for display: its issue time as hour and
 * minute, and its height through retainDecimal.
 */
package com.module.tide.utils

import com.comm.tide.service.HourDataBean
import java.util.Date
import unnamed.DateUtils2

//时间数据转换
 fun HourDataBean.getDateDesc(): String {
      return DateUtils2.getHhMmByDate(Date(issueTime))
}
//潮汐高度数据转换
 fun HourDataBean.getTemperatureDesc(): String {
        return TideUtils.retainDecimal(height)
}
