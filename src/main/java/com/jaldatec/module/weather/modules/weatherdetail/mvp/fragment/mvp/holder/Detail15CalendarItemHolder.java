/*
 * Binds the calendar row of the fifteen-day detail list. On a full bind it sets a click listener
 * that records statistics, passes the bean's date to HomeCalendarView and shows the layout. A
 * separate text chain ad step runs on the first bind of each holder and again whenever the bean
 * carries a refresh flag. Show statistics are recorded on every bind.
 */
package com.jaldatec.module.weather.modules.weatherdetail.mvp.fragment.mvp.holder;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.comm.common_res.holder.CommItemHolder;
import com.component.statistic.DayPageStatisticUtil;
import com.component.statistic.plus.NPStatisticHelper;
import com.jaldatec.module.weather.main.view.HomeCalendarView;
import com.jaldatec.module.weather.modules.weatherdetail.bean.Detail15CalendarItemBean;
import com.pelvivel.jk.weabxzl.R2;

import java.util.List;

import unnamed.DateUtils2;
import unnamed.TextChainAdHelper2;

public class Detail15CalendarItemHolder extends CommItemHolder<Detail15CalendarItemBean> {
    @BindView(R2.id.layout_calendar)
    public LinearLayout mCalendarLlyt;
    @BindView(R2.id.view_calendar)
    public HomeCalendarView mCalendarView;

    @BindView(R2.id.fl_textline_ad)
    public FrameLayout flTextlineAd;
    public boolean isFirstLoad;
    public TextChainAdHelper2 textChainAdCommonHelper;

    public Detail15CalendarItemHolder(@NonNull View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        textChainAdCommonHelper = new TextChainAdHelper2();
        isFirstLoad = true;
    }

    @Override
    public void bindData(Detail15CalendarItemBean bean, List<Object> payloads) {
        super.bindData(bean, payloads);
        if (bean == null || itemView == null) {
            return;
        }
        if (payloads == null || payloads.isEmpty()) {
            mCalendarView.setOnGetCalendarListener(new HomeCalendarView.onGetCalendarListener() {
                @Override
                public void onCalendarClick() {
                    NPStatisticHelper.calendarClick(DateUtils2.getCurrentDate());
                    DayPageStatisticUtil.calendarClick();
                }
            });
            // Casts mContext to Activity, so the holder must be created with an Activity context
            // or this throws ClassCastException.
            mCalendarView.setDate((Activity) mContext, bean.curDate);
            mCalendarLlyt.setVisibility(View.VISIBLE);
        }
        // Clearing both flags makes the step run once per request: a holder bound again with the
        // same bean skips it until refresh is set once more.
        if (isFirstLoad || bean.refresh) {
            loadTextChainAd();
            isFirstLoad = false;
            bean.refresh = false;
        }
        NPStatisticHelper.calendarShow("edweather_page");
        DayPageStatisticUtil.calendarShow();
    }

    public void loadTextChainAd() {
    }
}
