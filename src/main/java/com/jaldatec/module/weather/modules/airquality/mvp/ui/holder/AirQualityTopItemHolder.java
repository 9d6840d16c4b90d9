package com.jaldatec.module.weather.modules.airquality.mvp.ui.holder;

import android.view.View;

import androidx.annotation.NonNull;

import com.comm.common_res.holder.CommItemHolder;
import com.jaldatec.module.weather.databinding.ZxAirQualityAqiDetailBinding;
import com.jaldatec.module.weather.modules.bean.AirQualityRealTimeBean;
import com.jaldatec.module.weather.modules.bean.RealAqiBean;

import java.util.List;

import unnamed.AirQualityUtils;

/**
 * The air quality page's top card: the AQI now, its level and publish time, the advice, and the
 * six pollutants (PM2.5, PM10, SO2, NO2, CO, O3).
 */
public class AirQualityTopItemHolder extends CommItemHolder<AirQualityRealTimeBean> {
    public final ZxAirQualityAqiDetailBinding binding;

    public AirQualityTopItemHolder(@NonNull View itemView) {
        super(itemView);
        binding = ZxAirQualityAqiDetailBinding.bind(itemView);
    }

    @Override
    public void bindData(AirQualityRealTimeBean bean, List<Object> payloads) {
        RealAqiBean aqi = bean == null ? null : bean.realtimeBean;
        boolean hasData = aqi != null;
        binding.textNoDataTop.setVisibility(hasData ? View.GONE : View.VISIBLE);
        binding.llAqiDetail.setVisibility(hasData ? View.VISIBLE : View.GONE);
        if (!hasData) {
            return;
        }
        binding.tvAqiNumber.setText(AirQualityUtils.formatAqiValue(aqi.getAirAqi()));
        binding.tvKongqiGrade.setText(AirQualityUtils.getAqiLevelText(aqi.getAirAqi()));
        binding.tvFabuTime.setText(aqi.publishTime == null ? "" : aqi.publishTime + "发布");
        binding.airPropose.setText(aqi.suggest == null ? "" : aqi.suggest);
        double[] values = aqi.getPollutants();
        android.widget.TextView[] views = {binding.tvValue0, binding.tvValue1, binding.tvValue2,
                binding.tvValue3, binding.tvValue4, binding.tvValue5};
        for (int i = 0; i < views.length; i++) {
            // CO is given to one decimal (mg/m3), the others as whole numbers (μg/m3)
            views[i].setText(i == 4 ? String.valueOf(values[i]) : String.valueOf(Math.round(values[i])));
        }
    }
}
