/*
 * Binds D45RainDayInfo items into horizontal list cells showing date, weather icon, description
 * and temperature. Each cell is sized so about five and a half fit across the screen, the last
 * cell handles its divider differently and the first gets a left margin; tapping a cell opens the
 * day detail page.
 */
package com.weather.module_days.mvp.adapter

import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.comm.common_res.entity.D45RainDayInfo
import com.comm.common_res.helper.WeatherDataHelper
import com.pelvivel.jk.weabxzl.R
import java.util.Date
import unnamed.AppContextHolder
import unnamed.ClickUtils2
import unnamed.DateUtils2
import unnamed.DensityUtils

class WeatherRainAdapter(data: List<D45RainDayInfo>?) :
    BaseQuickAdapter<D45RainDayInfo, BaseViewHolder>(R.layout.item_list_rain_horizontal, data) {

    override fun convert(helper: BaseViewHolder?, item: D45RainDayInfo?) {
        if (item == null) return
        //重构item，给每个item分配宽度
        val marginLeft = DensityUtils.dp2px(AppContextHolder.getContext(), 25f)
        // Width is (screen width minus 25dp) / 5.5, truncated: on a 1080px screen where 25dp is
        // 75px, (1080 - 75) / 5.5 = 182.7, so the cell is 182px wide.
        val layoutParams = RecyclerView.LayoutParams(((DensityUtils.screenWidth(AppContextHolder.getContext())-marginLeft)/5.5F).toInt(),
            RecyclerView.LayoutParams.WRAP_CONTENT)
        val layoutContainer = helper?.getView<RelativeLayout>(R.id.layout_container)
        layoutContainer?.layoutParams = layoutParams
        helper?.setText(R.id.text_date, DateUtils2.formatDate(Date(item.date)))
        // 天气状态icon
        val dayInfoIcon = item.skycon?.getWeatherBigIcon() ?: R.mipmap.qingtian_day_big
        helper?.setImageResource(R.id.image_icon_weather, dayInfoIcon)
        // 天气状态描述
        helper?.setText(R.id.text_weather_status, item.skycon?.weatherDesc)
        // 天气温度
        helper?.setText(R.id.text_temperature, item.tempScope)
        // With 5 items, position 4 is the last and gets setGone(…, false); every other position
        // sets the divider visible.
        if (helper?.bindingAdapterPosition == data.size - 1) {
            // 最后一个天气item不显示分隔线
            helper.setGone(R.id.view_divider, false)
        }else{
            helper?.setVisible(R.id.view_divider, true)
        }
        helper?.itemView?.setOnClickListener {
            if (ClickUtils2.isFastClick()) return@setOnClickListener
            WeatherDataHelper.get()
                .turnToDayInfoPage(mContext, "${item.date}", "45day_page")
        }

        val layout_container =  helper?.getView<RelativeLayout>(R.id.layout_container)
        // 第一个item左侧留出间距
        val param = layout_container?.layoutParams as RecyclerView.LayoutParams
        if (helper?.bindingAdapterPosition == 0) {
            param.leftMargin = DensityUtils.dip2px(layout_container.context, 5f)
        } else {
            param.leftMargin = 0
        }
        layout_container.layoutParams = param
    }
}
