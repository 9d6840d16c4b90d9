/*
 * Binds the air quality row of the fifteen-day detail list: it fills AirQualityItemView from the
 * bean, makes the view clickable and records show statistics. A tap opens the air quality page
 * only for today's entry, but click statistics are recorded for any day.
 */
package com.jaldatec.module.weather.modules.weatherdetail.mvp.fragment.mvp.holder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.comm.common_res.holder.CommItemHolder;
import com.component.statistic.DayPageStatisticUtil;
import com.component.statistic.plus.NPStatisticHelper;
import com.jaldatec.module.weather.modules.weatherdetail.bean.Detail15AqiItemBean;
import com.jaldatec.module.weather.modules.weatherdetail.mvp.fragment.mvp.ui.view.AirQualityItemView;
import com.pelvivel.jk.weabxzl.R2;

import java.util.List;

import unnamed.AirQualityUtils;
import unnamed.AqiNavigator;

/**
 * @Description: 15天天气预报详情页面 空气质量 holder
 */

public class Detail15AqiItemHolder extends CommItemHolder<Detail15AqiItemBean> {
    @BindView(R2.id.view_air_quality)
    public AirQualityItemView airQualityItemView;
    @BindView(R2.id.layout_root_view)
    public FrameLayout mLayoutRoot;

    @BindView(R2.id.rl_first_guide_layout)
    public RelativeLayout firstGuideLayout;

    public Detail15AqiItemHolder(@NonNull View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bindData(final Detail15AqiItemBean bean, List<Object> payloads) {
        super.bindData(bean, payloads);
        if (bean == null || itemView == null) {
            return;
        }
        // Content is refilled only on a full bind. A bind with payloads keeps the current view
        // content but still resets the click listener and records a show.
        if (payloads == null || payloads.isEmpty()) {
            airQualityItemView.bindItem(bean.isToday, bean);
        }

        airQualityItemView.setOnClickListener(view -> {
            if (mContext == null || bean == null) {
                return;
            }
            //查看空气质量
            if (bean.isToday) {
                AqiNavigator.open(mContext, "0", bean.areaCode);
            }
            // The click statistic uses the AQI level of bean.value, while the show statistic below
            // uses its status.
            NPStatisticHelper.airQualityClick(AirQualityUtils.getAqiLevel(bean.value));
            DayPageStatisticUtil.airqualityClick();
        });

        DayPageStatisticUtil.airqualityShow();
        NPStatisticHelper.airqualityShowShow(AirQualityUtils.getAqiStatus(bean.value));
    }
}
