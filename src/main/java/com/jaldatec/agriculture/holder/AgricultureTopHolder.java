/*
 * Fills the header row of the agriculture page with current weather: temperature, description,
 * icon, wind, pressure, humidity and air quality. Views are found once in the constructor, and
 * bindData copies each bean field into its view.
 */
package com.jaldatec.agriculture.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.comm.common_res.holder.CommItemHolder;
import com.jaldatec.agriculture.bean.AgricultureTopBean;
import com.pelvivel.jk.weabxzl.R;

import java.util.List;

public class AgricultureTopHolder extends CommItemHolder<AgricultureTopBean> {
    public TextView wenduView;
    public TextView weatherDescView;
    public ImageView icon;

    public TextView windLevelView;
    public TextView windView;
    public TextView pressureView;
    public TextView pressure_hpa;
    public TextView humidityView;
    public TextView airQualityView;

    public AgricultureTopHolder(@NonNull View itemView) {
        super(itemView);

        wenduView = itemView.findViewById(R.id.agriculture_top_wendu);
        weatherDescView = itemView.findViewById(R.id.agriculture_top_weather);
        icon = itemView.findViewById(R.id.agriculture_top_icon);

        windLevelView = itemView.findViewById(R.id.agriculture_top_wind_level);

        windView = itemView.findViewById(R.id.agriculture_top_wind);

        pressureView = itemView.findViewById(R.id.agriculture_top_pressure);

        pressure_hpa = itemView.findViewById(R.id.agriculture_top_pressure_hpa);

        humidityView = itemView.findViewById(R.id.agriculture_top_humidity);

        airQualityView = itemView.findViewById(R.id.agriculture_top_airquality);
    }

    @Override
    public void bindData(AgricultureTopBean bean, List<Object> payloads) {
        super.bindData(bean, payloads);

        if (bean == null) {
            return;
        }
        // Each field is written only when it is non-empty, so an empty or null value leaves the
        // text that the layout or an earlier bind put there.
        if (!TextUtils.isEmpty(bean.wenDu)) {
            wenduView.setText(bean.wenDu);
        }

        if (!TextUtils.isEmpty(bean.weather)) {
            weatherDescView.setText(bean.weather);
        }

        // A resId of 0 skips the load and keeps the current image; otherwise Glide shows
        // weizhitianqi_big while loading and if the load fails.
        if (bean.resId != 0) {
            Glide.with(mContext).load(bean.resId).placeholder(R.mipmap.weizhitianqi_big)
                    .error(R.mipmap.weizhitianqi_big).into(icon);
        }

        if (!TextUtils.isEmpty(bean.wind)) {
            windView.setText(bean.wind);
        }

        if (!TextUtils.isEmpty(bean.windLevel)) {
            windLevelView.setText(bean.windLevel);
        }

        if (!TextUtils.isEmpty(bean.pressure)) {
            pressureView.setText(bean.pressure);
            // The hPa unit label is shown only alongside a pressure value and is never hidden
            // again here, so it stays visible on later binds that have no pressure.
            pressure_hpa.setVisibility(View.VISIBLE);
        }

        if (!TextUtils.isEmpty(bean.humidity)) {
            humidityView.setText(bean.humidity);
        }

        if (!TextUtils.isEmpty(bean.airQuality)) {
            airQualityView.setText(bean.airQuality);
        }

    }
}
