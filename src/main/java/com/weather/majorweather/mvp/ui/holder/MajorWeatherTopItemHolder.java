/*
 * Top row of the page. A full bind, with no payloads, reports the show event and rebuilds the
 * container's content from the bean's data. A bind that carries payloads does nothing here beyond
 * the base class's handling.
 */
package com.weather.majorweather.mvp.ui.holder;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.comm.common_res.holder.CommItemHolder;
import com.component.statistic.plus.NPStatisticHelper;
import com.weather.majorweather.bean.WeatherTopHolderBean;
import com.weather.majorweather.helper.ItemViewHelper;
import com.quatatec.majorWeather.databinding.MajorItemHolderNotRadiusBinding;

import java.util.List;

public class MajorWeatherTopItemHolder extends CommItemHolder<WeatherTopHolderBean> {

    public final MajorItemHolderNotRadiusBinding bindView;

    public MajorWeatherTopItemHolder(@NonNull MajorItemHolderNotRadiusBinding itemView) {
        super(itemView.getRoot());
        bindView = itemView;
    }

    @Override
    public void bindData(WeatherTopHolderBean data, List<Object> payloads) {
        super.bindData(data, payloads);
        if (data == null) {
            return;
        }
        // Example: notifyItemChanged(pos) rebuilds the view and reports the event, while
        // notifyItemChanged(pos, payload) skips both.
        if (payloads == null || payloads.isEmpty()) {
            NPStatisticHelper.showEvent("45day_show");
            ViewGroup view = ItemViewHelper.Companion.get().provideTopWeatherView(mContext, data.getDataBean());
            bindView.layoutContainer.removeAllViews();
            bindView.layoutContainer.addView(view);
        }
    }
}
