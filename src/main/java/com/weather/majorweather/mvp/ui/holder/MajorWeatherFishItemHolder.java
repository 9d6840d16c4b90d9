/*
 * Fishing row. At construction it installs a view built by the helper with no data. Each bind with
 * a bean reports a show event and swaps in a new view built from the bean's data.
 */
package com.weather.majorweather.mvp.ui.holder;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.comm.common_res.holder.CommItemHolder;
import com.component.statistic.plus.NPStatisticHelper;
import com.component.statistic.plus.item.MeteorologyItem;
import com.weather.majorweather.bean.WeatherAnglingHolderBean;
import com.weather.majorweather.helper.ItemViewHelper;
import com.quatatec.majorWeather.databinding.MajorItemHolderRadiusBinding;

import java.util.List;

public class MajorWeatherFishItemHolder extends CommItemHolder<WeatherAnglingHolderBean> {

    public final MajorItemHolderRadiusBinding bindView;

    public MajorWeatherFishItemHolder(@NonNull MajorItemHolderRadiusBinding itemView) {
        super(itemView.getRoot());
        bindView = itemView;
        // Built with null data so the row has content before its first bind.
        ViewGroup view = ItemViewHelper.Companion.get().provideAnglingSiteView(mContext, null);
        bindView.layoutContainer.removeAllViews();
        bindView.layoutContainer.addView(view);
    }

    @Override
    public void bindData(WeatherAnglingHolderBean data, List<Object> payloads) {
        super.bindData(data, payloads);
        if (data == null) {
            return;
        }
        try {
            NPStatisticHelper.meteorologyShow(MeteorologyItem.FISHING);
            ViewGroup view = ItemViewHelper.Companion.get().provideRefreshAnglingSiteView(mContext, data.getDataBean());
            // A null result keeps whatever view is already in the container.
            if (view != null) {
                bindView.layoutContainer.removeAllViews();
                bindView.layoutContainer.addView(view);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
