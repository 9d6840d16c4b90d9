/*
 * Rebuilds the advice list on each bind, one TextView per advice entry, and hides the card when
 * the list is null or empty.
 */
package com.jaldatec.module.weather.modules.airquality.mvp.ui.holder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.comm.common_res.entity.weather.LivingEntity;
import com.comm.common_res.holder.CommItemHolder;
import com.jaldatec.module.weather.modules.bean.AirQualityHealthBean;
import com.pelvivel.jk.weabxzl.R;

import java.util.List;

/**
 * The air quality page's health advice: one line per advice, its name, level and details.
 */
public class AirQualityHealthHolder extends CommItemHolder<AirQualityHealthBean> {
    public final LinearLayout listView;

    public AirQualityHealthHolder(@NonNull View itemView) {
        super(itemView);
        listView = itemView.findViewById(R.id.air_health_list);
    }

    @Override
    public void bindData(AirQualityHealthBean bean, List<Object> payloads) {
        // Removes the lines from an earlier bind so a recycled holder shows only the current
        // advice.
        listView.removeAllViews();
        List<LivingEntity> advice = bean == null ? null : bean.healthAdviceBeanList;
        itemView.setVisibility(advice == null || advice.isEmpty() ? View.GONE : View.VISIBLE);
        if (advice == null) {
            return;
        }
        for (LivingEntity living : advice) {
            TextView line = new TextView(mContext);
            // 8 px of vertical padding between lines, in pixels rather than dp.
            line.setPadding(0, 8, 0, 8);
            // The text is the name, a full-width colon, the brief, an ideographic space, then the
            // details; null details print as nothing.
            line.setText(String.format("%s：%s　%s", living.name, living.brief, living.details == null ? "" : living.details));
            listView.addView(line);
        }
    }

    /** The text-chain ad under the advice: the ad services answer no ad here. */
    public void loadTextChainAd() {
    }
}
