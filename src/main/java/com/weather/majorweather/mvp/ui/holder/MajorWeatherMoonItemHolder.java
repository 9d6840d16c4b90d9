/*
 * Moon row. Nothing is shown until a bind brings data. That bind reports a show event and replaces
 * the container's content with a new view built from the data.
 */
package com.weather.majorweather.mvp.ui.holder;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.comm.common_res.holder.CommItemHolder;
import com.component.statistic.plus.NPStatisticHelper;
import com.component.statistic.plus.item.MeteorologyItem;
import com.weather.majorweather.bean.WeatherMoonHolderBean;
import com.weather.majorweather.helper.ItemViewHelper;
import com.quatatec.majorWeather.databinding.MajorItemHolderRadiusBinding;

import java.util.List;

public class MajorWeatherMoonItemHolder extends CommItemHolder<WeatherMoonHolderBean> {

    public final MajorItemHolderRadiusBinding bindView;

    public MajorWeatherMoonItemHolder(@NonNull MajorItemHolderRadiusBinding itemView) {
        super(itemView.getRoot());
        bindView = itemView;
    }

    @Override
    public void bindData(WeatherMoonHolderBean data, List<Object> payloads) {
        super.bindData(data, payloads);
        if (data == null) {
            return;
        }
        // Missing data skips the event and keeps the current view.
        if (data.getDataBean() == null) {
            return;
        }
        NPStatisticHelper.meteorologyShow(MeteorologyItem.MOON);
        ViewGroup view = ItemViewHelper.Companion.get().provideWeatherMoonView(mContext, data.getDataBean());

        // A new view is built on each bind, so the old one is removed first.
        bindView.layoutContainer.removeAllViews();
        bindView.layoutContainer.addView(view);
    }
}
