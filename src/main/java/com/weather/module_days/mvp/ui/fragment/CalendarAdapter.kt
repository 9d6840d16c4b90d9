/*
 * Binds the cells of a 45-day calendar grid, where item type 0 is an empty cell and type 1 is a
 * day cell backed by D45WeatherX. A day cell's title is read from the text cached in
 * dataHelper.dateMap, keyed by the date in milliseconds; on a cache miss, setCalendarText asks
 * CalendarManager for that date's festivals and writes the chosen text both to the view and to the
 * cache. The icon, weather status and a selected or normal background come straight from the item.
 */
package com.weather.module_days.mvp.ui.fragment

import android.text.TextUtils
import android.widget.TextView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.comm.common_res.entity.D45WeatherX
import com.daldato.calendar.CalendarManager
import com.daldato.calendar.data.bean.FestivalBean
import com.pelvivel.jk.weabxzl.R
import unnamed.FortuneCallback
import java.util.Date

class CalendarAdapter(data: List<MultiItemEntity>) :
    BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(data) {
    /**
     * dateMap is written by setCalendarText and read in convert, so once a date's title is
     * resolved, later binds skip the festival lookup.
     */
    val dataHelper: DataHelper = DataHelper.get()

    init {
        // Type 0 cells get only this layout, because convert binds nothing for them.
        addItemType(0, R.layout.item_calendar_empty)
        addItemType(1, R.layout.item_calendar_days)
    }

    /**
     * Title priority is the traditional festival, then the solar term, then defaultDate. For
     * example, an empty chuantong and a non-empty solarTerm24 show the solar term. Both the
     * success and failure callbacks cache their result, so each date is looked up until one
     * callback has fired.
     */
    private fun setCalendarText(date: Long, titleView: TextView, defaultDate: String) {
        try {
            CalendarManager.getFestivals(
                mContext, Date(date),
                object : FortuneCallback<FestivalBean> {
                    override fun onSuccess(festivalBean: FestivalBean?) {
                        var content: String? = null
                        content = if (!TextUtils.isEmpty(festivalBean?.chuantong)) {
                            festivalBean?.chuantong
                        } else {
                            if (!TextUtils.isEmpty(festivalBean?.solarTerm24)) {
                                festivalBean?.solarTerm24
                            } else {
                                null
                            }
                        }
                        if (!TextUtils.isEmpty(content)) {
                            titleView.setText(content)
                            // content was just checked to be non-empty, so the non-null assertion
                            // holds here.
                            dataHelper.dateMap[date] = content!!
                        } else {
                            titleView.setText(defaultDate)
                            dataHelper.dateMap[date] = defaultDate
                        }
                    }

                    override fun onFail(code: String?, message: String?) {
                        titleView.setText(defaultDate)
                        dataHelper.dateMap[date] = defaultDate
                    }
                }
            )
        } catch (e: Exception) {
            // If getFestivals throws, nothing is cached, so the next bind of this date tries the
            // lookup again.
            e.printStackTrace()
        }
    }

    override fun convert(helper: BaseViewHolder, item: MultiItemEntity) {
        if (item.getItemType() == 1) {
            val weather = item as D45WeatherX
            val date = weather.date
                // A cache hit sets the title at once, with no callback.
                if (dataHelper.dateMap.containsKey(date)) {
                    helper.setText(R.id.text_date, dataHelper.dateMap[date])
                } else {
                    setCalendarText(date, helper.getView(R.id.text_date), weather.getDateDesc(2))
                }
            helper.setImageResource(R.id.image_icon_weather, weather.getWeatherIcon())
            helper.setText(R.id.text_weather_status, weather.getWeatherStatus(false))
            // Comparing with true sends any value other than true to the normal background.
            if (weather.isSelected == true) {
                helper.setBackgroundRes(
                    R.id.layout_item_calendar,
                    R.drawable.bg_forty_item_calendar_selected
                )
            } else {
                helper.setBackgroundRes(
                    R.id.layout_item_calendar,
                    R.drawable.bg_forty_item_calendar_normal
                )
            }
        }
    }
}
