/*
 * Shows D45WeatherX day entries in a list, one row per day with the date, a date description, the
 * weather status and icon, and the temperature range. Only item type 1 is registered, so an entry
 * reporting any other type has no layout here.
 */
package com.jaldatec.module.weather.modules.weatherdetail.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.comm.common_res.entity.D45WeatherX;
import com.pelvivel.jk.weabxzl.R;

import java.util.List;

public class HomeRvWeatherInnerAdapter extends BaseMultiItemQuickAdapter<D45WeatherX, BaseViewHolder> {

    public Context mContext;
    public HomeRvWeatherInnerAdapter(List<D45WeatherX> data, Context context) {
        super(data);
        this.mContext = context;
        addItemType(1, R.layout.vp_rv_weather_item);
    }

    @Override
    public void convert(BaseViewHolder helper, D45WeatherX item) {
        // A null entry leaves the recycled row as it was instead of failing.
        if (item == null) {
            return;
        }
        helper.setText(R.id.tv_date, item.getCurrentDateForNormal());
        helper.setText(R.id.tv_dateinfo, item.getDateDesc(3));
        helper.setText(R.id.tv_weather, item.getWeatherStatus());
        helper.setImageResource(R.id.iv_weather, item.getWeatherIcon());
        helper.setText(R.id.tv_wendu, item.getTempScopeValue());
        // Taps on the row container reach the child-click listener the caller sets on this
        // adapter.
        helper.addOnClickListener(R.id.ll_item);
    }
}
