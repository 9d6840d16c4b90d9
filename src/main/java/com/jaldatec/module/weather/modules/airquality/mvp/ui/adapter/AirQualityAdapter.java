/*
 * Extends the weather detail list adapter with four air quality rows. View types 9 to 12 get their
 * own layouts and holders, and every other type falls back to the parent adapter. The health and
 * 15-day holders are kept in fields when created so onLoadRefreshData can reach them later. The
 * position holder is told to replace its map each time it is attached.
 */
package com.jaldatec.module.weather.modules.airquality.mvp.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.comm.common_res.holder.CommItemHolder;
import com.jaldatec.module.weather.modules.airquality.mvp.ui.holder.AirQuality15DayAqiHolder;
import com.jaldatec.module.weather.modules.airquality.mvp.ui.holder.AirQualityHealthHolder;
import com.jaldatec.module.weather.modules.airquality.mvp.ui.holder.AirQualityPositionHolder;
import com.jaldatec.module.weather.modules.airquality.mvp.ui.holder.AirQualityTopItemHolder;
import com.jaldatec.module.weather.modules.bean.CommonAirQualityBean;
import com.jaldatec.module.weather.modules.weatherdetail.mvp.fragment.mvp.adapter.WeatherDetailTypeAdapter;
import com.pelvivel.jk.weabxzl.R;

import java.util.List;

import unnamed.ClickDebouncer;

public class AirQualityAdapter extends WeatherDetailTypeAdapter {

    /**
     * Each field points at the most recently created holder of its type. It stays null until that
     * row is first created, and only the latest instance is kept if the list creates more than
     * one.
     */
    public AirQuality15DayAqiHolder airQuality15DayHolder;
    public  AirQualityHealthHolder airQualityHealthHolder;

    public AirQualityAdapter(Activity activity, Fragment fragment, List<CommonAirQualityBean> datas) {
        super(activity, fragment, datas);
    }

    public void onLoadRefreshData() {
        // Skips the reload when ClickDebouncer reports a rapid repeat for the 2000L interval, so
        // back-to-back refreshes do not call loadTextChainAd twice.
        if (ClickDebouncer.isRapidClick(2000L)) {
            return;
        }

        if (airQuality15DayHolder != null) {
            airQuality15DayHolder.loadTextChainAd();
        }

        if (airQualityHealthHolder != null) {
            airQualityHealthHolder.loadTextChainAd();
        }
    }

    @Override
    public CommItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        CommItemHolder viewHolder = null;
        if (viewType == 9) {
            View aqiDetailView = LayoutInflater.from(parent.getContext()).inflate(R.layout.zx_air_quality_aqi_detail, parent, false);
            viewHolder = new AirQualityTopItemHolder(aqiDetailView);
        }else if (viewType == 10) {
            View airQualityHealthView = LayoutInflater.from(parent.getContext()).inflate(R.layout.zx_air_quality_health, parent, false);
            airQualityHealthHolder = new AirQualityHealthHolder(airQualityHealthView);
            viewHolder = airQualityHealthHolder;
        } else if (viewType == 11) {
            View dailyChartView = LayoutInflater.from(parent.getContext()).inflate(R.layout.jk_layout_item_air_quality_15day, parent, false);
            airQuality15DayHolder = new AirQuality15DayAqiHolder(dailyChartView);
            viewHolder = airQuality15DayHolder;
        } else if (viewType == 12) {
            View dailyChartView = LayoutInflater.from(parent.getContext()).inflate(R.layout.zx_air_quality_position, parent, false);
            viewHolder = new AirQualityPositionHolder(dailyChartView,mFragment);
        }

        // A null holder means a type outside 9 to 12, which the parent adapter builds.
        if (viewHolder != null) {
            return viewHolder;
        } else {
            return super.onCreateViewHolder(parent, viewType);
        }
    }


    @Override
    public void onViewAttachedToWindow(@NonNull CommItemHolder holder) {
        super.onViewAttachedToWindow(holder);

        // Runs on every attach, including when a recycled position row scrolls back into view. A
        // failing map replacement is printed and does not stop the list.
        if (holder instanceof AirQualityPositionHolder) {
            try {
                ((AirQualityPositionHolder) holder).onMapReplace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
