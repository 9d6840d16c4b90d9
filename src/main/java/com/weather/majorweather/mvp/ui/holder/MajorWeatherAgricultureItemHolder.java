/*
 * Row that shows agriculture content. At construction it places a view from the shared view helper
 * into the container, once. Each bind then reports a show event and asks the helper to refresh
 * that content from the bean's data, passing the page fragment along. The holder itself never
 * replaces the view after construction.
 */
package com.weather.majorweather.mvp.ui.holder;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.comm.common_res.holder.CommItemHolder;
import com.component.statistic.plus.NPStatisticHelper;
import com.component.statistic.plus.item.MeteorologyItem;
import com.weather.majorweather.bean.WeatherAgricultureHolderBean;
import com.weather.majorweather.helper.ItemViewHelper;
import com.quatatec.majorWeather.databinding.MajorItemHolderRadiusBinding;

import java.util.List;

public class MajorWeatherAgricultureItemHolder extends CommItemHolder<WeatherAgricultureHolderBean> {

    public final MajorItemHolderRadiusBinding bindView;
    public final Fragment mFragment;

    public MajorWeatherAgricultureItemHolder(@NonNull MajorItemHolderRadiusBinding itemView, Fragment mFragment) {
        super(itemView.getRoot());
        bindView = itemView;
        ViewGroup view = ItemViewHelper.Companion.get().provideAgricultureView(mContext);
        // Empties the container first so that the row holds only the helper's view.
        bindView.layoutContainer.removeAllViews();
        bindView.layoutContainer.addView(view);
        this.mFragment = mFragment;
    }

    @Override
    public void bindData(WeatherAgricultureHolderBean data, List<Object> payloads) {
        super.bindData(data, payloads);
        // A null bean skips both the event and the refresh, so the previous content stays.
        if (data == null) {
            return;
        }
        NPStatisticHelper.meteorologyShow(MeteorologyItem.AGRICULTURE);
        ItemViewHelper.Companion.get().providerRefreshAgricultureView(data.getDataBean(), mFragment);
    }

}
