/*
 * Recycler item holder that shows a combined calendar and air-quality card. On a full bind with no
 * payloads, bindData shows the card if the remote calendar switch is on or the real-time AQI is
 * positive. It creates the card view once per holder, adds it to the empty container and refreshes
 * it with today's date. Payload binds leave the item as it is.
 */
package com.jaldatec.module.weather.main.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.comm.common_res.config.AppConfigMgr;
import com.comm.common_res.holder.CommItemHolder;
import com.component.statistic.plus.NPStatisticHelper;
import com.jaldatec.module.weather.databinding.ItemLayoutHolderCalendarAirBinding;
import com.jaldatec.module.weather.main.bean.item.CalendarAirItemBean;
import com.jaldatec.module.weather.main.view.HomeCardCalendarAirView;

import java.util.Date;
import java.util.List;

import unnamed.DateUtils2;
import unnamed.LogUtils;

public class CalendarAndAirItemHolder extends CommItemHolder<CalendarAirItemBean> {
    public ItemLayoutHolderCalendarAirBinding mBindingView;
    /**
     * Created lazily on the first visible bind and reused across rebinds of this holder.
     */
    public HomeCardCalendarAirView mHomeCardCalendarAirView;

    public CalendarAndAirItemHolder(@NonNull ItemLayoutHolderCalendarAirBinding itemLayoutHolderCalendarAirBinding) {
        super(itemLayoutHolderCalendarAirBinding.getRoot());
        this.mBindingView = itemLayoutHolderCalendarAirBinding;
    }

    @Override
    public void bindData(CalendarAirItemBean calendarAirItemBean, List list) {
        super.bindData(calendarAirItemBean, list);
        if (calendarAirItemBean == null || itemView == null) {
            return;
        }
        boolean switchCalendar = AppConfigMgr.getSwitchCalendar();
        LogUtils.d("dkk","--------------- 生活指数 bindData");
        // A non-empty payload list means a partial update, which this holder ignores.
        if (list == null || list.isEmpty()) {
            // && binds tighter than ||, so an enabled switch shows the card even with null
            // weather. Example: switch off and aqi 35 gives visible, switch on and aqi 0 gives
            // visible, switch off and no weather gives hidden.
            if (calendarAirItemBean.mRealTimeWeatherBean != null && calendarAirItemBean.mRealTimeWeatherBean.aqi > 0 || switchCalendar) {
                //气象卡片容器布局
                mBindingView.rlItemContainer.setVisibility(View.VISIBLE);
                mBindingView.rlItemContainer.setLayoutParams(getCustomLayoutParams(mBindingView.rlItemContainer));

                if (mHomeCardCalendarAirView == null) {
                    mHomeCardCalendarAirView = new HomeCardCalendarAirView(mContext);
                }
                // Adding only into an empty container stops rebinding from stacking the same card
                // twice.
                if (mBindingView.rlItemContainer.getChildCount() == 0) {
                    mBindingView.rlItemContainer.addView(mHomeCardCalendarAirView, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                }
                // new Date() takes the date at bind time, and the weather bean may be null here
                // when only the switch enabled the card.
                mHomeCardCalendarAirView.setCalendarDate(new Date(), calendarAirItemBean.mRealTimeWeatherBean, switchCalendar, () -> {
                    //记录日历的点击
                    NPStatisticHelper.calendarClick(DateUtils2.getStatisticParam());
                    // The callback type expects a return value, so the lambda returns null after
                    // recording the click.
                    return null;
                });
            } else {
                setViewGone(mBindingView.rlItemContainer);
            }
        }
    }
}
