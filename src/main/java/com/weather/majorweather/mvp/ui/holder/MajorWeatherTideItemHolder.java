/*
 * Tide row. At construction it installs, once, a view built with no data. Each bind with data sets
 * the container's bottom layout, reports a show event and asks the helper to refresh the tide
 * data.
 */
package com.weather.majorweather.mvp.ui.holder;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.comm.common_res.config.AppConfigMgr;
import com.comm.common_res.holder.CommItemHolder;
import com.component.statistic.plus.NPStatisticHelper;
import com.component.statistic.plus.item.MeteorologyItem;
import com.weather.majorweather.bean.WeatherTideHolderBean;
import com.weather.majorweather.helper.ItemViewHelper;
import com.quatatec.majorWeather.databinding.MajorItemHolderRadiusBinding;

import java.util.List;

public class MajorWeatherTideItemHolder extends CommItemHolder<WeatherTideHolderBean> {

    public final MajorItemHolderRadiusBinding bindView;

    public MajorWeatherTideItemHolder(@NonNull MajorItemHolderRadiusBinding itemView) {
        super(itemView.getRoot());
        bindView = itemView;
        // Built with null data so the row has content before its first bind.
        ViewGroup view = ItemViewHelper.Companion.get().provideTideView(mContext, null);
        bindView.layoutContainer.removeAllViews();
        bindView.layoutContainer.addView(view);
    }

    @Override
    public void bindData(WeatherTideHolderBean data, List<Object> payloads) {
        super.bindData(data, payloads);
        if (data == null) {
            return;
        }
        if (data.getDataBean() == null) {
            return;
        }
        // The bottom layout is chosen from a config switch on every bind, so a change to the
        // switch takes effect at the next bind. With the switch off, the container gets the
        // no-news bottom layout; with it on, the normal bottom margin.
        if (!AppConfigMgr.getSwitchNewsMeteorology()) {
            setBottomNoNewsLayoutParams(bindView.layoutContainer);
        } else {
            setNormalBottomMargin(bindView.layoutContainer);
        }
        NPStatisticHelper.meteorologyShow(MeteorologyItem.TIDE);
        // The holder keeps the view from the constructor; this refresh call gets only the data,
        // with no view or context.
        ItemViewHelper.Companion.get().provideRefreshTideView(data.getDataBean());
    }
}
