/*
 * Rebuilds a row of text columns on each bind. It clears the old columns, hides the card when
 * there are no hours, and adds one centred three-line TextView (time, AQI, level) for each hour,
 * up to the first 24 entries.
 */
package com.jaldatec.module.weather.modules.airquality.mvp.ui.holder;

import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.comm.common_res.holder.CommItemHolder;
import com.jaldatec.module.weather.main.bean.Hours72Bean;
import com.jaldatec.module.weather.modules.bean.AirQuality24HoursBean;
import com.pelvivel.jk.weabxzl.R;

import java.util.List;

import unnamed.AirQualityUtils;

/**
 * The AQI of the next hours: one column per hour, its time, AQI and level.
 */
public class AirQuality24HoursHolder extends CommItemHolder<AirQuality24HoursBean> {
    public final LinearLayout listView;

    public AirQuality24HoursHolder(@NonNull View itemView, Fragment fragment) {
        super(itemView, fragment);
        listView = itemView.findViewById(R.id.air_24hours_list);
    }

    @Override
    public void bindData(AirQuality24HoursBean bean, List<Object> payloads) {
        // Clearing first keeps a recycled holder from stacking columns from an earlier bind.
        listView.removeAllViews();
        List<Hours72Bean.HoursEntity> hours = bean == null ? null : bean.mHours72ItemBean;
        itemView.setVisibility(hours == null || hours.isEmpty() ? View.GONE : View.VISIBLE);
        if (hours == null) {
            return;
        }
        // Capped at 24: a list of 72 hours gives 24 columns, and a list of 10 gives 10.
        for (int i = 0; i < Math.min(24, hours.size()); i++) {
            Hours72Bean.HoursEntity hour = hours.get(i);
            TextView column = new TextView(mContext);
            column.setGravity(Gravity.CENTER);
            // The padding is in pixels, so it does not scale with screen density.
            column.setPadding(12, 8, 12, 8);
            column.setText(String.format("%s\n%s\n%s", hour.time, AirQualityUtils.formatAqiValue(hour.aqi),
                    AirQualityUtils.getAqiLevelText(hour.aqi)));
            listView.addView(column);
        }
    }
}
