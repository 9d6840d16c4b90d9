/*
 * Tab row. Each bind with a bean hands its data to the tab indicator, together with 20 dp
 * converted to pixels for the current screen density.
 */
package com.weather.majorweather.mvp.ui.holder;

import androidx.annotation.NonNull;

import com.comm.common_res.holder.CommItemHolder;
import com.weather.majorweather.bean.WeatherTabHolderBean;
import com.quatatec.majorWeather.databinding.MajorItemHolderTabBinding;

import java.util.List;

import unnamed.DensityUtils;

public class MajorWeatherTabItemHolder extends CommItemHolder<WeatherTabHolderBean> {

    public final MajorItemHolderTabBinding bindView;

    public MajorWeatherTabItemHolder(@NonNull MajorItemHolderTabBinding itemView) {
        super(itemView.getRoot());
        bindView = itemView;
    }

    @Override
    public void bindData(WeatherTabHolderBean data, List<Object> payloads) {
        super.bindData(data, payloads);
        // A null bean leaves the indicator as it was.
        if (data == null) {
            return;
        }
        bindView.layoutTabIndicator.setTabData(data.getDataBean(), DensityUtils.dipToPx(mContext, 20.0F));
    }
}
