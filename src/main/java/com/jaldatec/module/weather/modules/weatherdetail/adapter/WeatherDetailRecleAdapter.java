/*
 * Renders hourly DayWeatherBean entries in rows of one layout, registered as type 0. Each row
 * shows the hour label, the weather image, the temperature with a degree suffix, the sky condition
 * text and an air-quality label whose background depends on the AQI level.
 */
package com.jaldatec.module.weather.modules.weatherdetail.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jaldatec.module.weather.modules.bean.DayWeatherBean;
import com.pelvivel.jk.weabxzl.R;

import java.util.List;

import unnamed.AirQualityUtils;

public class WeatherDetailRecleAdapter extends BaseMultiItemQuickAdapter<DayWeatherBean, BaseViewHolder> {

    public WeatherDetailRecleAdapter(List<DayWeatherBean> data) {
        super(data);
        addItemType(0, R.layout.hour_wendu_item_detail);
    }

    @Override
    public void convert(BaseViewHolder helper, DayWeatherBean item) {
        // The row labelled "现在" (now) gets the highlight color. Every other row is set back to
        // white, because a recycled view still carries the color from its previous row.
        if ("现在".equals(item.getDate())){
            helper.setTextColor(R.id.tv_hour, mContext.getResources().getColor(R.color.nowColor));
        }else {
            helper.setTextColor(R.id.tv_hour, mContext.getResources().getColor(R.color.white));
        }
        helper.setText(R.id.tv_hour, item.getDate());
        helper.setBackgroundRes(R.id.iv_weather, item.getWeatherImg());
        helper.setText(R.id.tv_wendu, item.getValue() + mContext.getResources().getString(R.string.du));
        helper.setText(R.id.tv_stastus, AirQualityUtils.getSkyconDesc(item.getSkycon()));
        helper.setText(R.id.tv_youliang, AirQualityUtils.getAqiLevelText(Double.valueOf(item.getAqi())));
        TextView textView = helper.getView(R.id.tv_youliang);
        // The same AQI value picks the background drawable, so the label text and its color come
        // from one level.
        textView.setBackground(mContext.getResources().getDrawable(AirQualityUtils.getAqiBackgroundRes(Double.valueOf(item.getAqi()))));

    }

}
