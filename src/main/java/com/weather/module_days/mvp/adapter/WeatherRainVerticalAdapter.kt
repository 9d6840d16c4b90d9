/*
 * Binds D45RainDayInfo items into vertical list rows with date, weather icon, description and
 * temperature, hiding the dashed divider on the last row and opening the day detail page on tap.
 * It does the same binding as WeatherRainAdapter, without the width and margin adjustments.
 */
package com.weather.module_days.mvp.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.comm.common_res.entity.D45RainDayInfo
import com.comm.common_res.helper.WeatherDataHelper
import com.jaldatec.module.weather.modules.widget.DashLineView
import com.pelvivel.jk.weabxzl.R
import java.util.Date
import unnamed.ClickUtils2
import unnamed.DateUtils2

class WeatherRainVerticalAdapter(data:MutableList<D45RainDayInfo>?) :
    BaseQuickAdapter<D45RainDayInfo?, BaseViewHolder?>(
        R.layout.item_list_rain_vertical, data as MutableList<D45RainDayInfo?>?
    ) {
    override fun convert(helper: BaseViewHolder?, item: D45RainDayInfo?) {

        if (item == null) return
        helper?.setText(
            R.id.text_date,
            DateUtils2.formatDate(Date(item.date))
        )
        // 天气状态icon
        val dayInfoIcon = item.skycon?.getWeatherBigIcon()
            ?: R.mipmap.qingtian_day_big
        helper?.setImageResource(R.id.image_icon_weather, dayInfoIcon)
        // 天气状态描述
        helper?.setText(
            R.id.text_weather_status,
            item.skycon?.weatherDesc
        )
        // 天气温度
        helper?.setText(
            R.id.text_temperature,
            item.tempScope
        )

        val viewDivider = helper?.getView<DashLineView>(R.id.view_divider)
        // layoutPosition is compared with data.size - 1, so with 3 rows only position 2 gets GONE;
        // setting VISIBLE otherwise restores the divider on recycled rows.
        if (helper?.layoutPosition == data.size - 1) {
            // 最后一个天气item不显示分隔线
            viewDivider?.setVisibility(View.GONE)
        } else {
            viewDivider?.setVisibility(View.VISIBLE)
        }

        helper?.itemView?.setOnClickListener {
            if (ClickUtils2.isFastClick()) return@setOnClickListener
            WeatherDataHelper.get()
                .turnToDayInfoPage(mContext, "${item.date}", "45day_page")
        }
    }


}
